/*
 * Shows one cart line: the product name, a line total, and a product image with rounded corners
 * loaded through Fresco. The total is unit price times quantity, using the discounted price when
 * one is set. When that discounted price differs from the list price, the undiscounted total
 * appears struck through and the total turns red. Amounts are formatted in euro by
 * NumberUtils.getCurrency.
 */
package com.evvovel.booking.androidx.adapter.holder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.AdapterDataCartItemRecap;
import com.evvovel.booking.utils.NumberUtils;
import com.evvovel.booking.utils.SizeUtils;
import com.evvovel.booking.utils.StaticCache;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderCartItemRecap extends ViewHolder {
    public ViewHolderCartItemRecap(View itemView) {
        super(itemView);

        text = (TextView)itemView.findViewById(R.id.text);
        price = (TextView)itemView.findViewById(R.id.price);
        price_strike = (TextView)itemView.findViewById(R.id.price_strike);
        image = (SimpleDraweeView)itemView.findViewById(R.id.image);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataGenericElement, final HomeAdapter adapter) {
        super.bind(adapterDataGenericElement, adapter);

        if(adapterDataGenericElement instanceof AdapterDataCartItemRecap) {
            AdapterDataCartItemRecap data = (AdapterDataCartItemRecap) adapterDataGenericElement;

            text.setText(data.getValue().getName());

            double total = 0;

            // No discount: plain total in black, with the struck-through line hidden.
            if(data.getValue().getDiscountedPrice() == null) {
                total = data.getValue().getPrice() * data.getValue().getQuantity();

                price_strike.setVisibility(View.GONE);
                price.setTextColor(StaticCache.getInstance(mContext).uala_black);
            } else {
                // Example: price 20, discounted 15, quantity 2 gives a red 30 beside a struck 40.
                // A discounted price exactly equal to the list price is shown like an undiscounted
                // item.
                total = data.getValue().getDiscountedPrice() * data.getValue().getQuantity();

                if (data.getValue().getDiscountedPrice().equals(data.getValue().getPrice())) {
                    price_strike.setVisibility(View.GONE);
                    price.setTextColor(StaticCache.getInstance(mContext).uala_black);
                } else {
                    price_strike.setVisibility(View.VISIBLE);

                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(NumberUtils.getCurrency(data.getValue().getPrice() * data.getValue().getQuantity(), "eur"));
                    // The span covers the whole formatted string, so the currency symbol and the
                    // digits are both struck.
                    spannableStringBuilder.setSpan(new StrikethroughSpan(), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    price_strike.setText(spannableStringBuilder);

                    price.setTextColor(StaticCache.getInstance(mContext).uala_red);
                }
            }

            price.setText(NumberUtils.getCurrency(total, "eur"));

            price.setTypeface(FontKb.getInstance().RegularFont());

            // A new hierarchy is built on every bind: a centre-cropped image with a 3 dp radius on
            // all four corners, converted to pixels for the current display.
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(image.getResources())
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .setRoundingParams(
                            RoundingParams.fromCornersRadii(
                                    SizeUtils.dipToPixels(mContext, 3),
                                    SizeUtils.dipToPixels(mContext, 3),
                                    SizeUtils.dipToPixels(mContext, 3),
                                    SizeUtils.dipToPixels(mContext, 3)))
                    .build();
            image.setHierarchy(hierarchy);

            // setImageURI starts the load of the main image into the view.
            image.setImageURI(data.getValue().getMainImage());
        }
    }

    private final TextView text;
    private final TextView price;
    private final TextView price_strike;
    private final SimpleDraweeView image;
}
