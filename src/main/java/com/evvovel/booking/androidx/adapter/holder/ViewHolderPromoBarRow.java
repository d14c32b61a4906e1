/*
 * Shows a promo-code row. It either invites the user to add a code or, when a valid promotion is
 * applied, shows the code and the discount it gives on the booking total. Two LiveData sources
 * feed it: the current promo result, which carries a promotion and a booking together, and a
 * booking result on its own. Each observer updates the cached booking and promotion fields and
 * then calls updateText with both. This way a price change recomputes the discount against the
 * last known promotion. The discount is the total minus the discounted total, formatted in the
 * row's currency.
 */
package com.evvovel.booking.androidx.adapter.holder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.data.PromoBarRowValue;
import com.evvovel.booking.androidx.adapter.model.AdapterDataPromoBarRow;
import com.evvovel.booking.fragment.data.PromoResult;
import com.evvovel.booking.net.RESTClient.model.result.PromotionUsabilitiesResult;
import com.evvovel.booking.net.RESTClient.model.result.booking.BookingResult;
import com.evvovel.booking.utils.CustomTypefaceSpan;
import com.evvovel.booking.utils.SizeUtils;
import com.evvovel.booking.utils.StaticCache;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.utils.NumberUtils;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderPromoBarRow extends ViewHolderWithLifecycle
{
    /**
     * The prompt and promo_code_valid_container swap with one VISIBLE and the other INVISIBLE
     * rather than GONE, so each still takes its layout space.
     */
    public final TextView add_promo_code_text;
    public final View promo_code_valid_container;
    public final TextView promo_code_price;
    public final TextView promo_code_text;

    /**
     * The last booking and promotion received from either observer; each update is combined with
     * the other's latest value before redrawing.
     */
    private BookingResult currentBookingResult;
    private PromotionUsabilitiesResult currentPromotionUsabilitiesResult;
    private String currencyIsoCode;

    public ViewHolderPromoBarRow( View root )
    {
        super( root );
        this.add_promo_code_text = (TextView) root.findViewById( R.id.add_promo_code_text );
        this.promo_code_price = (TextView) root.findViewById( R.id.promo_code_price );
        this.promo_code_text = (TextView) root.findViewById( R.id.promo_code_text );
        this.promo_code_valid_container = root.findViewById( R.id.promo_code_valid_container );
    }

    @Override
    public void bind( final AdapterDataGenericElement elem, final HomeAdapter homeAdapter )
    {
        super.bind( elem, homeAdapter );

        if( elem instanceof AdapterDataPromoBarRow )
        {
            final AdapterDataPromoBarRow data = (AdapterDataPromoBarRow) elem;

            // Set before the observers are attached, because updateText reads it and an observer
            // may run as soon as it is attached.
            this.currencyIsoCode = data.getValue().getCurrencyIsoCode();

            ( (PromoBarRowValue) data.getValue() ).getCurrentPromo().observe( this, new Observer<PromoResult>()
            {
                @Override
                public void onChanged( PromoResult promotionUsabilitiesResult )
                {
                    // Without a promo or booking the prompt is shown and the cached promo is
                    // cleared; the cached booking is left as it was.
                    if( promotionUsabilitiesResult == null || promotionUsabilitiesResult.getBookingResult() == null )
                    {
                        currentPromotionUsabilitiesResult = null;
                        add_promo_code_text.setVisibility( View.VISIBLE );
                        promo_code_valid_container.setVisibility( View.INVISIBLE );
                    }
                    else
                    {
                        // A promo result replaces both cached values at once, so its booking
                        // overrides any earlier booking-only update.
                        currentBookingResult = promotionUsabilitiesResult.getBookingResult();
                        currentPromotionUsabilitiesResult = promotionUsabilitiesResult.getPromo();
                        updateText( currentBookingResult, currentPromotionUsabilitiesResult );
                    }
                }
            } );

            ( (PromoBarRowValue) data.getValue() ).getBookingResult().observe( this, new Observer<BookingResult>()
            {
                @Override
                public void onChanged( BookingResult bookingResult )
                {
                    // A null booking is ignored and the row stays as it was.
                    if( bookingResult == null )
                        return;

                    // Only the booking is replaced; the promotion cached from the last promo
                    // result is kept and applied again to the new prices.
                    currentBookingResult = bookingResult;

                    updateText( currentBookingResult, currentPromotionUsabilitiesResult );
                }
            } );

            itemView.setOnClickListener( data.getValue().getOnClickListener() );
        }
    }

    private void updateText( BookingResult bookingResult, PromotionUsabilitiesResult promotionUsabilitiesResult )
    {
        // A promotion counts only if present and marked valid; otherwise the prompt returns and
        // the amount is cleared.
        if( promotionUsabilitiesResult != null && promotionUsabilitiesResult.getValid() )
        {
            add_promo_code_text.setVisibility( View.INVISIBLE );
            promo_code_valid_container.setVisibility( View.VISIBLE );

            promo_code_price.setText( "" );

            double discount = 0;

            // The totals are compared with equals and subtracted only when they differ. For
            // example, a total of 50.0 and a discounted total of 42.5 give a discount of 7.5,
            // shown as a minus sign followed by 7.5 formatted in currencyIsoCode.
            if( !bookingResult.getTotalPrice().equals( bookingResult.getTotalDiscountedPrice() ) )
                discount = bookingResult.getTotalPrice() - bookingResult.getTotalDiscountedPrice();

            // A discount of zero or less, such as a discounted total above the full total, shows
            // no amount but still shows the code.
            if( discount > 0 )
            {
                final SpannableStringBuilder sb = new SpannableStringBuilder();
                sb.append( "-" ).append( NumberUtils.getCurrency( discount, currencyIsoCode ) );
                // Each of the three spans covers the whole string: light typeface, a size of 16sp
                // converted to pixels with the holder's context, and the colour held by
                // StaticCache.
                sb.setSpan( new CustomTypefaceSpan( FontKb.getInstance().LightFont() ), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
                sb.setSpan( new AbsoluteSizeSpan( SizeUtils.spToPixels( 16, mContext ) ), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
                sb.setSpan( new ForegroundColorSpan( StaticCache.getInstance( mContext ).uala_red ), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
                promo_code_price.setText( sb );
            }
            else
            {
                promo_code_price.setText( "" );
                promo_code_price.setTypeface( FontKb.getInstance().LightFont() );
            }

            promo_code_text.setText( promotionUsabilitiesResult.getPromotion().getCode() );
        }
        else
        {
            add_promo_code_text.setVisibility( View.VISIBLE );
            promo_code_valid_container.setVisibility( View.INVISIBLE );
            promo_code_price.setText( "" );
        }
    }
}
