/*
 * Binds one selectable payment option in a list: a selected indicator, a not-selected indicator,
 * an icon and a label. It reads the option's value once per bind and observes nothing, so a new
 * selection state appears only after the adapter rebinds the row. The icon and label follow the
 * same per-method rules as the payment bar row, with three differences: a card with nothing to
 * describe gets an empty label, Google Pay uses a literal label, and confirm does not hide
 * anything. Tapping anywhere on the row runs the option's click listener.
 */
package com.evvovel.booking.androidx.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.AdapterDataPaymentSelection;
import com.evvovel.booking.component.data.CardBrand;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderPaymentSelection extends ViewHolder
{
    public final TextView text;
    public final ImageView icon;
    /**
     * After bind, exactly one of this and icon_not_selected is VISIBLE and the other is GONE.
     */
    public final View icon_selected;
    public final View icon_not_selected;

    public ViewHolderPaymentSelection( View root )
    {
        super( root );
        this.text = (TextView) root.findViewById( R.id.text );
        this.icon = (ImageView) root.findViewById( R.id.icon );
        this.icon_selected = root.findViewById( R.id.icon_selected );
        this.icon_not_selected = root.findViewById( R.id.icon_not_selected );
    }

    @Override
    public void bind( final AdapterDataGenericElement elem, final HomeAdapter homeAdapter )
    {
        super.bind( elem, homeAdapter );

        if( elem instanceof AdapterDataPaymentSelection )
        {
            final AdapterDataPaymentSelection data = (AdapterDataPaymentSelection) elem;

            text.setTypeface( FontKb.getInstance().LightFont() );

            if( data.getValue().isSelected() )
            {
                icon_selected.setVisibility( View.VISIBLE );
                icon_not_selected.setVisibility( View.GONE );
            }
            else
            {
                icon_selected.setVisibility( View.GONE );
                icon_not_selected.setVisibility( View.VISIBLE );
            }

            // Every known method overwrites both icon and label, so a recycled holder keeps
            // nothing from its previous option; a method matched by no case keeps the old ones.
            switch ( data.getValue().getPaymentMethodValue().getPaymentMethod() )
            {
                case credit_card:

                    if( data.getValue().getPaymentMethodValue().getNewCreditCard() != null )
                    {
                        // The brand of a newly entered card is detected from its number through
                        // the Stripe SDK and mapped into the app's CardBrand by its display name.
                        final CardBrand cardBrand = CardBrand.fromString( com.stripe.android.model.CardBrand.Companion.fromCardNumber( data.getValue().getPaymentMethodValue().getNewCreditCard().getNumber() ).getDisplayName() );

                        icon.setImageResource( cardBrand.toDrawable() );
                        text.setText( cardBrand.cardName() + " " + data.getValue().getPaymentMethodValue().getNewCreditCard().getNumber() );
                    }
                    else if( data.getValue().getPaymentMethodValue().getCreditCard() != null && data.getValue().getPaymentMethodValue().getCreditCard().getCardBrand() != null )
                    {
                        final CardBrand cardBrand = CardBrand.fromString( data.getValue().getPaymentMethodValue().getCreditCard().getCardBrand() );

                        icon.setImageResource( cardBrand.toDrawable() );

                        // A number containing an uppercase X is cut to its last four characters
                        // behind a ****- prefix, e.g. XXXX-XXXX-XXXX-1111 gives ****-1111. A
                        // number of four characters or fewer stays whole.
                        if(data.getValue().getPaymentMethodValue().getCreditCard().getCardNumber().contains( "X" ))
                        {
                            String cardNumber = data.getValue().getPaymentMethodValue().getCreditCard().getCardNumber();

                            if(cardNumber.length() > 4)
                                cardNumber = "****-" + cardNumber.substring( cardNumber.length() - 4);

                            text.setText( cardBrand.cardName() + " " + cardNumber );
                        }
                        else
                            text.setText( cardBrand.cardName() + " " + data.getValue().getPaymentMethodValue().getCreditCard().getCardNumber() );
                    }
                    else
                    {
                        // With no card to describe, only the generic card icon is shown and the
                        // label is blanked.
                        icon.setImageResource( R.drawable.card_payment_selection );
                        text.setText( "" );
                    }

                    break;

                case paypal:

                    icon.setImageResource( R.drawable.paypal_payment_icon );
                    text.setText( R.string.online_checkout_payment_method_paypal );
                    break;

                case cash:

                    icon.setImageResource( R.drawable.cash_icon_grey );
                    text.setText( R.string.dialog_booking_confirm_payment_selector_venue_title );
                    break;

                case google_pay:

                    icon.setImageResource( R.drawable.google_pay_small );
                    text.setText( "Google Pay" );
                    break;

                case confirm:

                    // Resource id 0 clears the image, so the confirm option shows neither icon nor
                    // text.
                    icon.setImageResource( 0 );
                    text.setText( "" );
                    break;
            }

            // The listener is replaced on every bind, so a reused holder never keeps the click
            // action of the option it showed before.
            itemView.setOnClickListener( data.getValue().getOnClickListener() );
        }
    }
}
