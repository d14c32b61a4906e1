/*
 * Shows a purchase confirmation screen for a marketing promotion in one of three layouts, chosen
 * by an integer type: 0 gift card, 1 VIP card, 2 subscription. onCreate takes the promotion, its
 * marketing details, the type and the venue from the fragment arguments; the @State fields and
 * Bridge keep them when the fragment is recreated. initView binds the views, sets fonts, shows the
 * matching box and fills in the validity date, the price and the included-treatment tags. The PDF
 * and email buttons of every box call pdf() and email(), which send the promotion id to the REST
 * client behind a progress dialog. On success they open the PDF URL or show an email-sent modal,
 * and any failure posts a message to ErrorKb.errorSubject.
 */
package com.evvovel.booking.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.livefront.bridge.Bridge;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.booking.R;
import com.evvovel.booking.net.RESTClient.APIClientManager;
import com.evvovel.booking.net.RESTClient.model.result.GiftCardPdfResult;
import com.evvovel.booking.net.RESTClient.model.result.MarketingPromotionsResult;
import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.FormattedIncludedResource;
import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.GetMarketingPromotionsResult;
import com.evvovel.booking.utils.FlowLayout;
import com.evvovel.booking.utils.NumberUtils;
import com.evvovel.booking.utils.TreatmentBundleTag;
import com.evvovel.booking.utils.TreatmentBundleTagValue;
import com.evvovel.common.kb.ErrorKb;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.model.singlevenue.SingleVenueResult;
import com.evvovel.common.net.ResultsListener;
import com.evvovel.common.ui.loader.NoTextProgressDialog;

import icepick.State;
import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.fragment.BaseFragment;

import org.apache.commons.lang3.time.FastDateFormat;

/**
 * BaseFragment inflates getLayoutResourceId and passes the view to initView. This class fills that
 * view from the state fields.
 */
public class GiftCardSuccessFragment extends BaseFragment{

    @State
    MarketingPromotionsResult marketingPromotionsResult;
    @State
    GetMarketingPromotionsResult getMarketingPromotionsResult;
    /**
     * Selects the visible box in initView (0 gift, 1 VIP, 2 subscription); any other value leaves
     * all three boxes as the layout defines them. It also picks the price source: 1 uses the
     * redeemable amount and every other value uses the selling price.
     */
    @State
    int type;
    @State
    SingleVenueResult venue;


    /**
     * These are argument keys read once in onCreate: ARG_VALUE fills marketingPromotionsResult,
     * ARG_VALUE_2 fills getMarketingPromotionsResult, ARG_TYPE fills type and ARG_VENUE fills
     * venue.
     */
    public static final String ARG_VALUE = "ARG_VALUE";
    public static final String ARG_VALUE_2 = "ARG_VALUE_2";
    public static final String ARG_TYPE = "ARG_TYPE";

    public static final String ARG_VENUE = "ARG_VENUE";


    private TextView title;

    private View gift_box;
    private TextView gift_card_title;
    private TextView gift_card_price;
    private TextView validity;
    private TextView validity_subtitle;
    private TextView pdf_text;
    private TextView email_text;
    private View pdf;
    private View email;

    private TextView receipt_title;
    private TextView subtotal_title;
    private TextView subtotal_text;
    private TextView total_title;
    private TextView total_text;

    private TextView paid_title;
    private TextView paid_text;

    private View vip_box;
    private TextView vip_card_title;
    private TextView vip_card_price;
    private TextView vip_validity;
    private TextView vip_validity_subtitle;
    private TextView vip_pdf_text;
    private TextView vip_email_text;
    private View vip_pdf;
    private View vip_email;

    private FlowLayout treatmentsContainer;

    private View subscription_box;
    private TextView subscription_card_title;
    private View subscription_email;
    private TextView subscription_email_text;
    private View subscription_pdf;
    private TextView subscription_pdf_text;
    private TextView subscription_title;
    private TextView subscription_validity_subtitle;
    private TextView subscription_venue;


    private View closeButton;

    /**
     * df parses ISO-8601 timestamps with a seconds field and a zone offset such as +01:00; df2
     * turns the parsed Date into day/month/year for display.
     */
    private FastDateFormat df = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ssXXX");
    private FastDateFormat df2 = FastDateFormat.getInstance("dd/MM/yyyy");

    /**
     * Every price on this screen is formatted with this fixed currency code.
     */
    private String currencyIsoCode = "eur";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bridge restores the @State fields before the argument check, so arguments that are still
        // present override the restored values.
        Bridge.restoreInstanceState(this, savedInstanceState);

        // Clearing the arguments after reading leaves an empty bundle behind. A recreated fragment
        // then fails this size check and keeps the values Bridge restored, rather than resetting
        // to the original arguments.
        if(getArguments() != null && getArguments().keySet() != null && getArguments().keySet().size() > 0){
            marketingPromotionsResult = getArguments().getParcelable(ARG_VALUE);
            getMarketingPromotionsResult = getArguments().getParcelable(ARG_VALUE_2);
            // getInt returns 0 when ARG_TYPE is missing, and 0 selects the gift box.
            type = getArguments().getInt(ARG_TYPE);
            venue = getArguments().getParcelable(ARG_VENUE);
            getArguments().clear();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the @State fields into outState so the Bridge.restoreInstanceState call in
        // onCreate can read them back.
        Bridge.saveInstanceState(this, outState);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_booking_fragment_gift_card_success;
    }

    @Override
    protected void initView(final View view) {
        // Every view is looked up here before the type switch and listeners below, which
        // dereference them.
        super.initView(view);
        gift_box = view.findViewById(R.id.gift_box);
        vip_box = view.findViewById(R.id.vip_box);

        closeButton = view.findViewById(R.id.close);

        title = view.findViewById(R.id.title);
        title.setTypeface(FontKb.getInstance().SemiboldFont());

        gift_card_title = view.findViewById(R.id.gift_card_title);
        gift_card_title.setTypeface(FontKb.getInstance().SemiboldFont());
        gift_card_price = view.findViewById(R.id.gift_card_price);
        gift_card_price.setTypeface(FontKb.getInstance().SemiboldFont());
        validity = view.findViewById(R.id.validity);
        validity.setTypeface(FontKb.getInstance().SemiboldFont());
        validity_subtitle = view.findViewById(R.id.validity_subtitle);
        validity_subtitle.setTypeface(FontKb.getInstance().RegularFont());

        pdf_text = view.findViewById(R.id.pdf_text);
        pdf_text.setTypeface(FontKb.getInstance().SemiboldFont());
        email_text = view.findViewById(R.id.email_text);
        email_text.setTypeface(FontKb.getInstance().SemiboldFont());
        pdf = view.findViewById(R.id.pdf);
        email = view.findViewById(R.id.email);

        receipt_title = view.findViewById(R.id.receipt_title);
        receipt_title.setTypeface(FontKb.getInstance().RegularFont());
        subtotal_title = view.findViewById(R.id.subtotal_title);
        subtotal_title.setTypeface(FontKb.getInstance().LightFont());
        subtotal_text = view.findViewById(R.id.subtotal_text);
        subtotal_text.setTypeface(FontKb.getInstance().LightFont());
        total_title = view.findViewById(R.id.total_title);
        total_title.setTypeface(FontKb.getInstance().SemiboldFont());
        total_text = view.findViewById(R.id.total_text);
        total_text.setTypeface(FontKb.getInstance().SemiboldFont());

        paid_title = view.findViewById(R.id.paid_title);
        paid_title.setTypeface(FontKb.getInstance().MediumFont());
        paid_text = view.findViewById(R.id.paid_text);
        paid_text.setTypeface(FontKb.getInstance().MediumFont());

        vip_card_title = view.findViewById(R.id.vip_card_title);
        vip_card_title.setTypeface(FontKb.getInstance().SemiboldFont());
        vip_card_price = view.findViewById(R.id.vip_card_price);
        vip_card_price.setTypeface(FontKb.getInstance().SemiboldFont());
        vip_validity = view.findViewById(R.id.vip_validity);
        vip_validity.setTypeface(FontKb.getInstance().SemiboldFont());
        vip_validity_subtitle = view.findViewById(R.id.vip_validity_subtitle);
        vip_validity_subtitle.setTypeface(FontKb.getInstance().RegularFont());

        vip_pdf_text = view.findViewById(R.id.vip_pdf_text);
        vip_pdf_text.setTypeface(FontKb.getInstance().SemiboldFont());
        vip_email_text = view.findViewById(R.id.vip_email_text);
        vip_email_text.setTypeface(FontKb.getInstance().SemiboldFont());
        vip_pdf = view.findViewById(R.id.vip_pdf);
        vip_email = view.findViewById(R.id.vip_email);

        treatmentsContainer = view.findViewById(R.id.treatmentsContainer);

        subscription_box = view.findViewById(R.id.subscription_box);
        subscription_card_title = view.findViewById(R.id.subscription_card_title);
        subscription_card_title.setTypeface(FontKb.getInstance().MediumFont());
        subscription_email = view.findViewById(R.id.subscription_email);
        subscription_email_text = view.findViewById(R.id.subscription_email_text);
        subscription_email_text.setTypeface(FontKb.getInstance().SemiboldFont());
        subscription_pdf = view.findViewById(R.id.subscription_pdf);
        subscription_pdf_text = view.findViewById(R.id.subscription_pdf_text);
        subscription_pdf_text.setTypeface(FontKb.getInstance().SemiboldFont());
        subscription_title = view.findViewById(R.id.subscription_title);
        subscription_title.setTypeface(FontKb.getInstance().SemiboldFont());
        subscription_validity_subtitle = view.findViewById(R.id.subscription_validity_subtitle);
        subscription_validity_subtitle.setTypeface(FontKb.getInstance().RegularFont());
        subscription_venue = view.findViewById(R.id.subscription_venue);
        subscription_venue.setTypeface(FontKb.getInstance().SemiboldFont());

        /* SUBSCRIPTION */
        if(getMarketingPromotionsResult != null) subscription_title.setText(getMarketingPromotionsResult.getName());
        // When venue is null, the subscription venue text keeps whatever the layout set.
        if(venue != null) subscription_venue.setText(venue.getName());

        // Only one of the three boxes is made visible. All three are set explicitly so no box
        // keeps its layout visibility for types 0–2.
        if(type == 0){
            gift_box.setVisibility(View.VISIBLE);
            vip_box.setVisibility(View.GONE);
            subscription_box.setVisibility(View.GONE);
        }else if(type == 1){
            gift_box.setVisibility(View.GONE);
            vip_box.setVisibility(View.VISIBLE);
            subscription_box.setVisibility(View.GONE);
        }else if(type == 2){
            gift_box.setVisibility(View.GONE);
            vip_box.setVisibility(View.GONE);
            subscription_box.setVisibility(View.VISIBLE);
        }

        // The close button hides the keyboard before navigating back.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInputBase();
                goBack();
            }
        });

        // The PDF and email buttons of all three boxes call the same pdf() and email() helpers.
        // These act on marketingPromotionsResult whatever the type is.
        pdf.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                pdf();
            }
        });

        email.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                email();
            }
        });

        vip_pdf.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                pdf();
            }
        });

        vip_email.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                email();
            }
        });

        subscription_pdf.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                pdf();
            }
        });

        subscription_email.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                email();
            }
        });

        // Reformats calculatedValidTo from df's ISO form to df2's dd/MM/yyyy. Any exception, from
        // parsing or from reaching the value, leaves validatyS empty.
        String validatyS = "";
        try {
            validatyS = df2.format(df.parse(marketingPromotionsResult.getCalculatedValidTo()));
        } catch (Exception e) {}

        // An empty date shows only the first validity string. Otherwise the text becomes
        // "<valid_to_1> (<valid_to_2> dd/MM/yyyy)". Only the gift and VIP validity lines are set
        // here.
        if(validatyS.equals("")){
            validity.setText(getString(R.string.gift_card_valid_to_1));
            vip_validity.setText(getString(R.string.gift_card_valid_to_1));
        }else{
            validity.setText(getString(R.string.gift_card_valid_to_1) + " (" + getString(R.string.gift_card_valid_to_2)  + " " + validatyS + ")");
            vip_validity.setText(getString(R.string.gift_card_valid_to_1) + " (" + getString(R.string.gift_card_valid_to_2)  + " " + validatyS + ")");
        }

        String price;

        // The amounts come in cents and are divided as doubles. For example, 2550 cents becomes
        // 25.5, which is passed to getCurrency with "eur". Type 1 uses the redeemable amount;
        // every other type uses the selling price.
        if(type == 1){//Vip
            price = NumberUtils.getCurrency(((double)marketingPromotionsResult.getRedemptionAmountPossibleCents() / 100), currencyIsoCode);
        }else{
            price = NumberUtils.getCurrency(((double)marketingPromotionsResult.getSellingPriceCents() / 100), currencyIsoCode);
        }

        // The same price string fills both card boxes and all three receipt lines, so subtotal,
        // total and paid always match.
        gift_card_price.setText(price);
        vip_card_price.setText(price);

        subtotal_text.setText(price);
        total_text.setText(price);

        paid_text.setText(price);

        // Existing tags are removed first so that running initView again for a new view does not
        // duplicate them.
        treatmentsContainer.removeAllViews();
        if(getMarketingPromotionsResult != null){
            for(int i = 0; i < getMarketingPromotionsResult.getFormattedIncludedResources().size(); i++){
                TreatmentBundleTag tag = new TreatmentBundleTag(getContext());
                // 5.5dp is converted to whole pixels for the current display and passed as the
                // second FlowLayout.LayoutParams argument.
                int margin = SizeUtils.dipToPixelsInt(getContext(), 5.5f);
                tag.setLayoutParams(new FlowLayout.LayoutParams(0, margin));
                FormattedIncludedResource f = getMarketingPromotionsResult.getFormattedIncludedResources().get(i);
                // Each tag gets the resource names joined with ", ", the number of possible
                // redemptions and a flag that is true only for the last item. With 3 resources the
                // flag is false at i=0 and i=1 and true at i=2.
                TreatmentBundleTagValue v = new TreatmentBundleTagValue(TextUtils.join(", ", f.getNames()), f.getRedemptionsCountPossible(), ((i+1)==getMarketingPromotionsResult.getFormattedIncludedResources().size()));
                tag.setData(v);
                treatmentsContainer.addView(tag);
            }
        }
    }

    /**
     * Asks the server to email the gift card for this promotion id. The recipient is the giftee
     * email when set, otherwise the last logged-in user's email. The success handler repeats the
     * same choice to tell the modal which address was used.
     */
    private void email(){
        isReady(new ActivityContextCallable() {
            @Override
            public void call(Activity activity, final Context context) {
                // The dialog stays up until one of the callbacks dismisses it; exceptions from
                // dismiss are swallowed so the callback carries on.
                final NoTextProgressDialog d = NoTextProgressDialog.show(context, null, null);

                APIClientManager.getInstance(context).giftCardSendEmail(marketingPromotionsResult.getId(), marketingPromotionsResult.getGifteeEmail() != null ? marketingPromotionsResult.getGifteeEmail() : UserSingleton.getInstance(context).getLastLogin().getUser().getEmail(), new ResultsListener<Void>() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        try {
                            d.dismiss();
                        } catch (Exception ex) {

                        }

                        // The error message is posted inside isReady, which supplies the Context
                        // used to resolve the string.
                        isReady(new ActivityContextCallable() {
                            @Override
                            public void call(Activity activity, Context context) {
                                ErrorKb.errorSubject.onNext(context.getString(com.evvovel.auth.R.string.problemi_di_comunicazione));
                            }
                        });
                    }

                    @Override
                    public void onSuccess(Void aVoid) {
                        try {
                            d.dismiss();
                        } catch (Exception ex) {

                        }
                        isReady(new ActivityContextCallable() {
                            @Override
                            public void call(Activity activity, final Context context) {
                                // ARG_EMAIL carries the address to the
                                // giftCardEmailSuccessFragment modal.
                                Bundle b = new Bundle();
                                b.putString("ARG_EMAIL", marketingPromotionsResult.getGifteeEmail() != null ? marketingPromotionsResult.getGifteeEmail() : UserSingleton.getInstance(context).getLastLogin().getUser().getEmail());
                                modalFragment(R.id.giftCardEmailSuccessFragment, b);
                            }
                        });
                    }
                });
            }
        });

    }

    /**
     * Requests the gift card PDF for the promotion id and shows a progress dialog until the
     * callback runs. On success it opens the returned pdfPath with an ACTION_VIEW intent, so the
     * system picks the app that handles that URI.
     */
    private void pdf(){
        isReady(new ActivityContextCallable() {
            @Override
            public void call(Activity activity, final Context context) {
                final NoTextProgressDialog d = NoTextProgressDialog.show(context, null, null);

                APIClientManager.getInstance(context).giftCardDownloadPdf(marketingPromotionsResult.getId(), new ResultsListener<GiftCardPdfResult>() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        try {
                            d.dismiss();
                        } catch (Exception ex) {

                        }

                        isReady(new ActivityContextCallable() {
                            @Override
                            public void call(Activity activity, Context context) {
                                ErrorKb.errorSubject.onNext(context.getString(com.evvovel.auth.R.string.problemi_di_comunicazione));
                            }
                        });
                    }

                    @Override
                    public void onSuccess(final GiftCardPdfResult giftCardPdfResult) {
                        try {
                            d.dismiss();
                        } catch (Exception ex) {

                        }
                        isReady(new ActivityContextCallable() {
                            @Override
                            public void call(Activity activity, Context context) {
                                // A null result is treated like a failed call and posts the same
                                // communication-error message.
                                if(giftCardPdfResult != null) {
                                    // Exceptions from parsing the path or from startActivity, such
                                    // as when no app handles the URI, are swallowed and no message
                                    // is shown.
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(giftCardPdfResult.getPdfPath()));
                                        startActivity(intent);
                                    } catch (Exception e) {

                                    }
                                }else{
                                    ErrorKb.errorSubject.onNext(context.getString(com.evvovel.auth.R.string.problemi_di_comunicazione));
                                }

                            }
                        });
                    }
                });
            }
        });
    }
}
