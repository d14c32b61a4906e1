/*
 * Compound view that shows the chosen payment method as an icon and a line of text, next to a
 * change button. Every constructor inflates the layout into the view itself and binds the child
 * views. initialize then observes a LiveData of PaymentMethodValue and redraws the icon and text
 * for each non-null value. Button taps go to the handler set with setHandler, and setChangeEnabled
 * shows or hides the button.
 */
package com.evvovel.booking.component.booking.recap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.evvovel.booking.R;
import com.evvovel.booking.component.data.CardBrand;
import com.evvovel.booking.component.data.PaymentMethodValue;
import com.evvovel.common.kb.FontKb;

public class PaymentBarComponent extends RelativeLayout {

    private View changeButton;
    private TextView text;
    private ImageView icon;

    /**
     * Callback for the change button; the bar does nothing else on a tap.
     */
    public interface PaymentBarComponentHandler {
        void changeTap();
    }

    public void setHandler(PaymentBarComponentHandler handler) {
        this.handler = handler;
    }

    /**
     * May stay null or be set after construction; the click listener reads it at tap time, so a
     * handler set later still gets taps, and with none set a tap is ignored.
     */
    private PaymentBarComponentHandler handler;

    public PaymentBarComponent(Context context) {
        super(context);
        this.initControl(context);
    }

    public PaymentBarComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initControl(context);
    }

    public PaymentBarComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initControl(context);
    }

    public PaymentBarComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initControl(context);
    }

    private void initControl(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root attaches the layout's children to the bar, which is why
        // the findViewById calls below search this view.
        layoutInflater.inflate(R.layout.uala_booking_component_paymentbar, this);

        text = findViewById(R.id.text);
        icon = findViewById(R.id.icon);

        TextView changeText = findViewById(R.id.change_text);
        changeButton = findViewById(R.id.change_button);

        // Fonts come from the shared FontKb instance: light for the method text and semibold for
        // the change label.
        text.setTypeface(FontKb.getInstance().LightFont());
        changeText.setTypeface(FontKb.getInstance().SemiboldFont());

        changeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    handler.changeTap();
                }
            }
        });
    }

    /**
     * Call after construction, with an owner that bounds the observation: LiveData delivers only
     * while the owner is at least started and drops the observer when the owner is destroyed. Null
     * values are skipped, so the last method shown stays on screen.
     */
    public void initialize(final LifecycleOwner lifecycleOwner, LiveData<PaymentMethodValue> paymentMethodValue) {

        paymentMethodValue.observe(lifecycleOwner, new Observer<PaymentMethodValue>() {
            @Override
            public void onChanged(PaymentMethodValue paymentMethodValue) {
                if (paymentMethodValue != null) {
                    updateText(paymentMethodValue);
                }
            }
        });
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button also gives up its space in the layout.
     */
    public void setChangeEnabled(boolean changeEnabled) {
        if(changeEnabled){
            changeButton.setVisibility(VISIBLE);
        }else{
            changeButton.setVisibility(GONE);
        }
    }

    /**
     * Picks the icon and text from the payment method. Each case ends in break, and a value with
     * no case here leaves the previous icon and text in place.
     */
    private void updateText(PaymentMethodValue paymentMethodValue) {

        switch (paymentMethodValue.getPaymentMethod()){
            case cash:
                {
                    icon.setImageResource(R.drawable.cash_icon_grey);
                    text.setText(R.string.dialog_booking_confirm_payment_selector_venue_title);
                }
            break;
            case credit_card:
                {
                    // Without a card or a card brand, a generic card icon and empty text are shown
                    // instead.
                    if(paymentMethodValue.getCreditCard() != null && paymentMethodValue.getCreditCard().getCardBrand() != null) {
                        CardBrand cardBrand = CardBrand.fromString(paymentMethodValue.getCreditCard().getCardBrand());
                        icon.setImageResource(cardBrand.toDrawable());

                        // A number that contains X is treated as masked and, when longer than four
                        // characters, cut to its last four after "****-". For example
                        // "XXXXXXXXXXXX4242" shows as the brand name followed by "****-4242",
                        // while "XX42" stays as it is. A number without X is shown in full after
                        // the brand name.
                        if (paymentMethodValue.getCreditCard().getCardNumber().contains("X")) {
                            String cardNumber = paymentMethodValue.getCreditCard().getCardNumber();
                            if(cardNumber.length() > 4)
                                cardNumber = "****-" + cardNumber.substring(cardNumber.length() - 4);
                            text.setText(cardBrand.cardName() + " " + cardNumber);
                        } else {
                            text.setText(cardBrand.cardName() + " " + paymentMethodValue.getCreditCard().getCardNumber());
                        }
                    } else {
                        icon.setImageResource(R.drawable.card_payment_selection);
                        text.setText("");
                    }
                }
            break;
            case paypal:
                {
                    icon.setImageResource(R.drawable.paypal_payment_icon);
                    text.setText(R.string.online_checkout_payment_method_paypal);
                }
            break;

            case google_pay:
                {
                    icon.setImageResource(R.drawable.google_pay_small);
                    text.setText(R.string.google_pay);
                }
            break;
            case confirm:
                // Resource id 0 clears the image, so confirm shows neither an icon nor any text.
                icon.setImageResource(0);
                text.setText("");
            break;
        }
    }
}
