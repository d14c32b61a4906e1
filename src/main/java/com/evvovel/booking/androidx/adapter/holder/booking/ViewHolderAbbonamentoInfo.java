/*
 * Builds the same subscription card as ViewHolderAbbonamentoBox, but from an
 * AdapterDataAbbonamentoInfo and in a ViewHolderWithLifecycle. It fills the name, the
 * struck-through total of original prices, the selling price and the savings, and adds one
 * TreatmentBundleTagSheet per included resource. It sets no click listener and has no description
 * view. bind clears old tags and resets fonts before reading from casted.getValue().getValue();
 * any other data type gets only that reset.
 */
package com.evvovel.booking.androidx.adapter.holder.booking;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataAbbonamentoInfo;
import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.FormattedIncludedResource;
import com.evvovel.booking.utils.FlowLayout;
import com.evvovel.booking.utils.NumberUtils;
import com.evvovel.booking.utils.TreatmentBundleTagSheet;
import com.evvovel.booking.utils.TreatmentBundleTagValue;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderAbbonamentoInfo extends ViewHolderWithLifecycle {

    private final TextView title;
    private final TextView risparmi;
    private final View risparmi_box;
    private final TextView priceDiscount;
    private final TextView price;
    private final FlowLayout treatmentsContainer;
    private final TextView abbonamento;

    public ViewHolderAbbonamentoInfo(View v) {
        super(v);

        abbonamento = v.findViewById(R.id.abbonamento);
        title = v.findViewById(R.id.title);
        risparmi = v.findViewById(R.id.risparmi);
        risparmi_box = v.findViewById(R.id.risparmi_box);
        priceDiscount = v.findViewById(R.id.priceDiscount);
        price = v.findViewById(R.id.price);
        treatmentsContainer = v.findViewById(R.id.treatmentsContainer);
    }

    @Override
    public void bind(final AdapterDataGenericElement data, HomeAdapter adapter) {
        super.bind(data, adapter);
        // Clears tags left from the previous item bound to this recycled holder, so the loop at
        // the end starts from an empty container.
        treatmentsContainer.removeAllViews();
        title.setTypeface(FontKb.getInstance().SemiboldFont());
        price.setTypeface(FontKb.getInstance().RegularFont());
        priceDiscount.setTypeface(FontKb.getInstance().RegularFont());
        abbonamento.setTypeface(FontKb.getInstance().MediumFont());
        risparmi.setTypeface(FontKb.getInstance().BoldFont());

        if (data instanceof AdapterDataAbbonamentoInfo) {
            AdapterDataAbbonamentoInfo casted = (AdapterDataAbbonamentoInfo)data;

            title.setText(casted.getValue().getValue().getName());

            // Total of the included resources' original prices in cents, skipping null entries.
            // For example, 2500 and 3500 give 6000, the figure the savings below are measured
            // against.
            int originalPrice = 0;
            for (FormattedIncludedResource i : casted.getValue().getValue().getFormattedIncludedResources()) {
                if (i.getOriginalPriceCents() != null) {
                    originalPrice += i.getOriginalPriceCents();
                }
            }

            // Both prices are stored in cents and are divided by 100.0 before currency formatting,
            // so 6000 shows as 60 units. The strike-through flag is added to the existing paint
            // flags rather than replacing them.
            priceDiscount.setText(NumberUtils.getCurrency(originalPrice / 100.0, casted.getValue().getCurrencyIsoCode()));
            priceDiscount.setPaintFlags(priceDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            price.setText(NumberUtils.getCurrency(casted.getValue().getValue().getSellingPriceCents() /100.0,  casted.getValue().getCurrencyIsoCode()));

            // Savings are 100 minus the rounded selling share of the original, e.g. 4500 over 6000
            // is 75, giving 25%. With an original of 0 the savings are 0.
            int risparmiPercentage = originalPrice == 0 ? 100 : (int) Math.round((casted.getValue().getValue().getSellingPriceCents() / (double) originalPrice) * 100);
            risparmiPercentage = 100 - risparmiPercentage;
            String risparmiPercetageString = risparmiPercentage+"%";
            risparmi.setText(mContext.getString(R.string.risparmi) + " " + risparmiPercetageString);

            // The original price and savings box appear only for a positive saving. Otherwise the
            // original is GONE and the box is INVISIBLE, keeping its space in the layout.
            if(risparmiPercentage > 0){
                priceDiscount.setVisibility(View.VISIBLE);
                risparmi_box.setVisibility(View.VISIBLE);
            } else {
                priceDiscount.setVisibility(View.GONE);
                risparmi_box.setVisibility(View.INVISIBLE);
            }

            // One sheet tag per included resource, carrying its names joined by ", ", its possible
            // redemption count, and a flag that is true only on the final iteration.
            for (int i = 0; i < casted.getValue().getValue().getFormattedIncludedResources().size(); i++) {
                TreatmentBundleTagSheet treatmentTag = new TreatmentBundleTagSheet(mContext);
                treatmentTag.setLayoutParams(new FlowLayout.LayoutParams(
                        SizeUtils.dipToPixelsInt(mContext, 0),
                        SizeUtils.dipToPixelsInt(mContext,5.5f)));

                FormattedIncludedResource extract = casted.getValue().getValue().getFormattedIncludedResources().get(i);

                String names = TextUtils.join(", ", extract.getNames());

                treatmentTag.setData(new TreatmentBundleTagValue(names,extract.getRedemptionsCountPossible(), i+1 == casted.getValue().getValue().getFormattedIncludedResources().size()));
                treatmentsContainer.addView(treatmentTag);
            }
        }
    }
}
