/*
 * Shows the PayPal checkout button for an order that already exists, inside a WebView, and records
 * the outcome in Glue before navigating back. onCreate reads the client id, order id and currency
 * from the arguments or from restored state. initView then builds an HTML page that loads PayPal's
 * JavaScript SDK with those values. Approval inside the page calls back into Java through the
 * "app" bridge and is marked approved, while the back key or the close button marks it cancelled.
 */
package com.evvovel.booking.androidx.fragment;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.livefront.bridge.Bridge;
import com.evvovel.booking.R;
import com.evvovel.booking.androidx.fragment.support.PayPalState;
import com.evvovel.booking.fragment.glue.Glue;
import com.evvovel.common.kb.UrlKb;

import icepick.State;
import it.matteocorradin.tsupportlibrary.fragment.BaseFragment;

public class PayPalWebViewFragment extends BaseFragment {

    public static final String ARG_CLIENT_ID = "ARG_CLIENT_ID";
    public static final String ARG_ORDER_ID = "ARG_ORDER_ID";
    public static final String ARG_CURRENCY = "ARG_CURRENCY";

    private WebView webView;

    @State String mClientId;
    @State String mOrderId;
    @State String mCurrency;

    public PayPalWebViewFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bridge.restoreInstanceState(this, savedInstanceState);
        // Arguments are read once and then cleared, so after recreation the values restored by
        // Bridge are kept.
        if (getArguments() != null && getArguments().keySet()!=null && getArguments().keySet().size()>0) {
            mClientId = getArguments().getString(ARG_CLIENT_ID);
            mOrderId = getArguments().getString(ARG_ORDER_ID);
            mCurrency = getArguments().getString(ARG_CURRENCY);

            getArguments().clear();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bridge.saveInstanceState(this, outState);
    }

    /*********************************** ABSTRACT METHODS IMPLEMENTATION **************************************************/

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_booking_fragment_paypal_webview;
    }

    @Override
    protected void initView(View self) {
        super.initView(self);
        if (getView() != null) {

            // The root view must be focusable and focused to receive key events, so that the back
            // key reaches this listener.
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // The back key is treated as a cancel, recording the state before leaving.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        cancel();
                        return true;
                    }
                    return false;
                }
            });
        }

        ((View)self.findViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });


        webView = (WebView) self.findViewById(R.id.webview);
        // Remote WebView debugging is switched on only when the app is built as debuggable.
        if ((self.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // JavaScript is required, since the PayPal button and the approval callback are both
        // scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setUseWideViewPort(true);
        // A plain WebViewClient keeps any navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient() {
        });

        // Exposes onApprove to page scripts as app.onApprove().
        webView.addJavascriptInterface(new WebViewJavaScriptInterface(getContext()), "app");

        // The SDK is loaded with the client id, an upper-cased currency and several funding
        // sources disabled. createOrder returns the existing order id, so the button approves that
        // order and does not create a new one. onApprove then calls back into Java.
        String content = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">  <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\" />  <script     src=\"https://www.paypal.com/sdk/js?client-id=" + mClientId + "&currency=" + mCurrency.toUpperCase() + "&disable-funding=credit,card,venmo,sepa,bancontact,eps,giropay,ideal,mybank,p24,sofort\"></script></head><body><p style=\"text-align: center;\"><span style=\"display: inline !important; float: none; background-color: #ffffff; color: #27282d; font-family: 'Open Sans'; font-size: 1rem; font-size-adjust: none; font-stretch: inherit; font-style: inherit; font-variant: inherit; font-weight: inherit; letter-spacing: normal; line-height: 1.25; orphans: 2; text-align: center; text-decoration: none; text-indent: 0px; text-transform: none; -webkit-text-stroke-width: 0px; white-space: normal; word-spacing: 0px;\">" + getString(R.string.paypal_webview_text) + "</span></p><div id=\"paypal-button-container\"></div><script>paypal.Buttons({    createOrder: function() {   return \"" + mOrderId + "\";  }, onApprove: function(data, actions) {app.onApprove();}}).render('#paypal-button-container');</script></body>";

        // Loads the HTML with UrlKb's URL as its base, so the page runs under that origin.
        webView.loadDataWithBaseURL(UrlKb.getUrl(), content, "text/html", "UTF-8", null);

    }

    private void cancel() {
        // The state is set before goBack, so it is already stored in Glue when navigation happens.
        Glue.getInstance().lastPaypalState = PayPalState.cancelled;
        goBack();
    }

    public class WebViewJavaScriptInterface {

        private Context context;

        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Runs when the page reports approval. It records approved in Glue and then leaves the
         * screen.
         */
        @JavascriptInterface
        public void onApprove() {
            Glue.getInstance().lastPaypalState = PayPalState.approved;
            goBack();
        }
    }
}
