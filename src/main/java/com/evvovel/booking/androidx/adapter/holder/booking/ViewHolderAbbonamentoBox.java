/*
 * Fills a recycled list row from an AdapterDataAbbonamentoBox. The row shows the item's name, an
 * optional description, a struck-through total of the included resources' original prices, the
 * selling price, a savings percentage, and one tag per included resource inside a FlowLayout. The
 * constructor looks up the child views once. bind runs on every reuse: it first clears the tag
 * container and resets the fonts, then reads everything from casted.getValue().getValue() and the
 * currency code stored beside it. Any other data type leaves the row with its tags cleared and no
 * new content.
 */
package com.evvovel.booking.androidx.adapter.holder.booking;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataAbbonamentoBox;
import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.FormattedIncludedResource;
import com.evvovel.booking.utils.FlowLayout;
import com.evvovel.booking.utils.NumberUtils;
import com.evvovel.booking.utils.TreatmentBundleTag;
import com.evvovel.booking.utils.TreatmentBundleTagValue;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderAbbonamentoBox extends ViewHolder {

    private final TextView title;
    private final TextView description;
    private final TextView risparmi;
    private final View risparmi_box;
    private final TextView priceDiscount;
    private final TextView price;
    private final FlowLayout treatmentsContainer;
    private final TextView abbonamento;

    public ViewHolderAbbonamentoBox(View v) {
        super(v);

        abbonamento = v.findViewById(R.id.abbonamento);
        title = v.findViewById(R.id.title);
        description = v.findViewById(R.id.description);
        risparmi = v.findViewById(R.id.risparmi);
        risparmi_box = v.findViewById(R.id.risparmi_box);
        priceDiscount = v.findViewById(R.id.priceDiscount);
        price = v.findViewById(R.id.price);
        treatmentsContainer = v.findViewById(R.id.treatmentsContainer);
    }

    @Override
    public void bind(final AdapterDataGenericElement data, HomeAdapter adapter) {
        super.bind(data, adapter);
        // Tags from an earlier bind of this recycled holder are removed first; without this step
        // the loop at the end would add new tags after the old ones.
        treatmentsContainer.removeAllViews();
        title.setTypeface(FontKb.getInstance().SemiboldFont());
        price.setTypeface(FontKb.getInstance().MediumFont());
        priceDiscount.setTypeface(FontKb.getInstance().RegularFont());
        abbonamento.setTypeface(FontKb.getInstance().MediumFont());
        description.setTypeface(FontKb.getInstance().RegularFont());
        risparmi.setTypeface(FontKb.getInstance().BoldFont());

        if (data instanceof AdapterDataAbbonamentoBox) {
            AdapterDataAbbonamentoBox casted = (AdapterDataAbbonamentoBox)data;

            title.setText(casted.getValue().getValue().getName());
            // Row taps go to the listener carried by the outer value of the model, not to the
            // inner item.
            itemView.setOnClickListener(casted.getValue().getOnClickListener());

            // Sums the original prices in cents over all included resources, and a null original
            // price adds nothing. For example, 4000, null and 6000 give 10000.
            int originalPrice = 0;
            for (FormattedIncludedResource i : casted.getValue().getValue().getFormattedIncludedResources()) {
                if (i.getOriginalPriceCents() != null) {
                    originalPrice += i.getOriginalPriceCents();
                }
            }

            // A null description, or one that is empty after trimming, hides the view. Otherwise
            // the text is set and the view is made visible again, which matters because the holder
            // may have hidden it for a previous item.
            if (casted.getValue().getValue().getDescription() == null
                    || casted.getValue().getValue().getDescription().trim().equalsIgnoreCase("")) {
                description.setVisibility(View.GONE);
            } else {
                description.setText(casted.getValue().getValue().getDescription());
                description.setVisibility(View.VISIBLE);
            }

            // Cents are divided by 100.0 before formatting, so 10000 shows as 100 units of the
            // item's currency. The strike-through flag is OR-ed into the existing flags so that
            // other paint flags stay set.
            priceDiscount.setText(NumberUtils.getCurrency(originalPrice / 100.0, casted.getValue().getCurrencyIsoCode()));
            priceDiscount.setPaintFlags(priceDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            price.setText(NumberUtils.getCurrency(casted.getValue().getValue().getSellingPriceCents() /100.0,  casted.getValue().getCurrencyIsoCode()));

            // Savings are 100 minus the selling price as a rounded share of the original. Example:
            // selling 7000 over original 10000 gives 70, so savings are 30%. With an original of 0
            // no division is made and savings count as 0%.
            int risparmiPercentage = originalPrice == 0 ? 100 : (int) Math.round((casted.getValue().getValue().getSellingPriceCents() / (double) originalPrice) * 100);
            risparmiPercentage = 100 - risparmiPercentage;
            String risparmiPercetageString = risparmiPercentage+"%";
            risparmi.setText(mContext.getString(R.string.risparmi) + " " + risparmiPercetageString);

            // Only a positive saving shows the struck-through original and the savings box. A zero
            // or negative saving removes the original from the layout but only makes the box
            // INVISIBLE, so the box keeps its space.
            if(risparmiPercentage > 0){
                priceDiscount.setVisibility(View.VISIBLE);
                risparmi_box.setVisibility(View.VISIBLE);
            } else {
                priceDiscount.setVisibility(View.GONE);
                risparmi_box.setVisibility(View.INVISIBLE);
            }

            // Adds one tag per included resource, in list order. Each tag gets the resource's
            // names joined with ", ", its possible redemption count, and a flag that is true only
            // for the last entry; with three resources, only i = 2 passes true.
            for (int i = 0; i < casted.getValue().getValue().getFormattedIncludedResources().size(); i++) {
                TreatmentBundleTag treatmentTag = new TreatmentBundleTag(mContext);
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
