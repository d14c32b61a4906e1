/*
 * Shows the currently chosen payment method as one row with an icon, a label and an optional
 * change button, and keeps it current from two LiveData sources on the row's value. bind attaches
 * two observers to this holder as lifecycle owner. One redraws the icon and label when the payment
 * method changes. The other shows or hides the change button. updateText picks the icon and text
 * for each method. For a newly entered card it takes the brand from the card number, and for a
 * saved card from the stored brand. For the confirm method it hides the whole container.
 */
package com.evvovel.booking.androidx.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.data.PaymentBarRowValue;
import com.evvovel.booking.androidx.adapter.model.AdapterDataPaymentBarRow;
import com.evvovel.booking.component.data.CardBrand;
import com.evvovel.booking.component.data.PaymentMethodValue;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderPaymentBarRow extends ViewHolderWithLifecycle
{
    private final TextView text;
    private final ImageView icon;
    /**
     * Shown only while the change-enabled LiveData holds true; its click listener comes from the
     * bound row value.
     */
    private final View changeButton;
    private final View container;

    public ViewHolderPaymentBarRow( View root )
    {
        super( root );
        this.container = root.findViewById( R.id.container );
        this.text = (TextView) root.findViewById( R.id.text );
        this.icon = (ImageView) root.findViewById( R.id.icon );
        TextView changeText = (TextView) root.findViewById( R.id.change_text );
        this.changeButton = root.findViewById( R.id.change_button );

        // Fonts are applied once here, not on each bind: light for the label and semibold for the
        // change caption.
        text.setTypeface( FontKb.getInstance().LightFont() );
        changeText.setTypeface( FontKb.getInstance().SemiboldFont() );
    }

    @Override
    public void bind( final AdapterDataGenericElement elem, final HomeAdapter homeAdapter )
    {
        super.bind( elem, homeAdapter );

        if( elem instanceof AdapterDataPaymentBarRow )
        {
            // Either observer can run as soon as it is attached if its LiveData already holds a
            // value and the holder is active, so the row may be drawn from current state without a
            // separate first pass.
            final AdapterDataPaymentBarRow data = (AdapterDataPaymentBarRow) elem;
            ( (PaymentBarRowValue) data.getValue() ).getPaymentMethodValue().observe( this, new Observer<PaymentMethodValue>()
            {
                @Override
                public void onChanged( PaymentMethodValue paymentMethodValue )
                {
                    // A null payment method leaves the row showing whatever it drew last.
                    if( paymentMethodValue == null )
                        return;

                    updateText( paymentMethodValue );
                }
            } );

            ( (PaymentBarRowValue) data.getValue() ).getChangeEnabled().observe( this, new Observer<Boolean>()
            {
                @Override
                public void onChanged( Boolean changeEnabled )
                {
                    // A null flag counts as disabled, so the button stays hidden until the
                    // LiveData holds true.
                    if( changeEnabled == null || !changeEnabled )
                        changeButton.setVisibility( View.GONE );
                    else
                        changeButton.setVisibility( View.VISIBLE );
                }
            } );
            changeButton.setOnClickListener( data.getValue().getOnClickListener() );
        }
    }

    /**
     * Sets the icon and label for each method and restores the container to VISIBLE for every
     * method but confirm; a method matched by no case leaves everything as it was.
     */
    private void updateText( PaymentMethodValue paymentMethodValue )
    {
        switch ( paymentMethodValue.getPaymentMethod() )
        {
            case credit_card:

                container.setVisibility( View.VISIBLE );

                if( paymentMethodValue.getNewCreditCard() != null )
                {
                    // A newly entered card has no stored brand, so Stripe's
                    // CardBrand.fromCardNumber detects it from the number and its display name is
                    // mapped into the app's CardBrand; the number is then shown unchanged after
                    // the brand name.
                    final CardBrand cardBrand = CardBrand.fromString( com.stripe.android.model.CardBrand.Companion.fromCardNumber( paymentMethodValue.getNewCreditCard().getNumber() ).getDisplayName() );

                    icon.setImageResource( cardBrand.toDrawable() );
                    text.setText( cardBrand.cardName() + " " + paymentMethodValue.getNewCreditCard().getNumber() );
                }
                else if( paymentMethodValue.getCreditCard() != null && paymentMethodValue.getCreditCard().getCardBrand() != null )
                {
                    final CardBrand cardBrand = CardBrand.fromString( paymentMethodValue.getCreditCard().getCardBrand() );

                    icon.setImageResource( cardBrand.toDrawable() );

                    // A stored number containing an uppercase X is cut to its last four
                    // characters, e.g. XXXX-XXXX-XXXX-4242 becomes ****-4242. A number of four
                    // characters or fewer is kept whole, and a number without X is shown as
                    // stored.
                    if(paymentMethodValue.getCreditCard().getCardNumber().contains( "X" ))
                    {
                        String cardNumber = paymentMethodValue.getCreditCard().getCardNumber();

                        if(cardNumber.length() > 4)
                            cardNumber = "****-" + cardNumber.substring( cardNumber.length() - 4);

                        text.setText( cardBrand.cardName() + " " + cardNumber );
                    }
                    else
                        text.setText( cardBrand.cardName() + " " + paymentMethodValue.getCreditCard().getCardNumber() );
                }
                else
                {
                    // Neither a new card nor a saved card with a brand: show the generic card icon
                    // and an add-card prompt.
                    icon.setImageResource( R.drawable.card_payment_selection );
                    text.setText( R.string.aggiungi_carta_di_credito );
                }

                break;

            case paypal:

                container.setVisibility( View.VISIBLE );

                icon.setImageResource( R.drawable.paypal_payment_icon );
                text.setText( R.string.online_checkout_payment_method_paypal );
                break;

            case cash:

                container.setVisibility( View.VISIBLE );

                icon.setImageResource( R.drawable.cash_icon_grey );
                text.setText( R.string.dialog_booking_confirm_payment_selector_venue_title );
                break;

            case google_pay:

                container.setVisibility( View.VISIBLE );

                icon.setImageResource( R.drawable.google_pay_small );
                text.setText( R.string.google_pay );
                break;

            case confirm:

                container.setVisibility( View.GONE );
                // Resource id 0 clears the image, so no icon from an earlier method is left behind
                // when the container is shown again.
                icon.setImageResource( 0 );
                text.setText( "" );
                break;
        }
    }
}
