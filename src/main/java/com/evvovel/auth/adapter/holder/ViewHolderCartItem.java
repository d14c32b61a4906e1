/*
 * Binds a cart line that shows the product name, a line total, an optional struck-through original
 * total and a rounded product image. The line total is unit price times quantity, using the
 * discounted unit price when one is present. The struck-through figure appears only when that
 * discount differs from the regular price. Both amounts are formatted as euros whatever the item
 * data holds.
 */
package com.evvovel.auth.adapter.holder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataCartItem;
import com.evvovel.booking.utils.SizeUtils;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.utils.NumberUtils;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderCartItem extends ViewHolder {

    private final SimpleDraweeView image;
    private final TextView text, price, price_strike;

    public ViewHolderCartItem(@NonNull View itemView) {
        super(itemView);

        text = itemView.findViewById(R.id.text);
        price = itemView.findViewById(R.id.price);
        price_strike = itemView.findViewById(R.id.price_strike);
        image = itemView.findViewById(R.id.image);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataGenericElement, HomeAdapter homeAdapter) {
        super.bind(adapterDataGenericElement, homeAdapter);

        if (adapterDataGenericElement instanceof AdapterDataCartItem) {
            AdapterDataCartItem data = ((AdapterDataCartItem) adapterDataGenericElement);

            text.setText(data.getValue().getName());

            // Every branch below overwrites this zero.
            double temp_price = 0;

            // With no discount the regular total is shown in black: price 12.5 and quantity 2 give
            // 25.0.
            if (data.getValue().getDiscountedPrice() == null) {
                temp_price = data.getValue().getPrice() * data.getValue().getQuantity();
                // Visibility and colour are set in every branch because a recycled row may still
                // carry the red, struck-through state of an earlier item.
                price_strike.setVisibility(View.GONE);
                price.setTextColor(StaticCache.getInstance(mContext).uala_black);
            }else {
                temp_price = data.getValue().getDiscountedPrice() * data.getValue().getQuantity();
                // Compared with equals, so a discount equal to the regular price counts as none
                // and the row stays black.
                if (!data.getValue().getDiscountedPrice().equals(data.getValue().getPrice())) {
                    price_strike.setVisibility(View.VISIBLE);
                    // Example: price 20, discount 15 and quantity 2 strike through 40 and show 30
                    // in red.
                    SpannableStringBuilder temp = new SpannableStringBuilder(NumberUtils.getCurrency(data.getValue().getPrice() * data.getValue().getQuantity(),"eur"));
                    temp.setSpan(new StrikethroughSpan(), 0, temp.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    price_strike.setText(temp);
                    price.setTextColor(StaticCache.getInstance(mContext).uala_red);
                } else {
                    price_strike.setVisibility(View.GONE);
                    price.setTextColor(StaticCache.getInstance(mContext).uala_black);
                }
            }

            price.setText(NumberUtils.getCurrency(temp_price,"eur"));
            price.setTypeface(FontKb.getInstance().RegularFont());

            // Each bind builds a new hierarchy with centre-crop scaling and 3dp radii on all four
            // corners before the image URI is set on it.
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(image.getResources())
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .setRoundingParams(RoundingParams.fromCornersRadii(SizeUtils.dipToPixels(mContext, 3), SizeUtils.dipToPixels(mContext, 3), SizeUtils.dipToPixels(mContext, 3), SizeUtils.dipToPixels(mContext, 3)))
                    .build();
            image.setHierarchy(hierarchy);
            image.setImageURI(data.getValue().getMainImage());

        }
    }

}
