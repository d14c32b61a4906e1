/*
 * Binds a selectable VIP card row. The click listener comes from the item, and the selected or
 * unselected icon depends on whether the card's promotion id matches the current selection. A
 * subtitle lists how many redemptions of each treatment have been used.
 */
package com.evvovel.booking.androidx.adapter.holder.booking;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataSubscriptionSelection;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.List;

public class ViewHolderSubscriptionSelection extends ViewHolderWithLifecycle {

    private final TextView title, subtitle;
    private final View icon_selected, icon_not_selected, separator;

    public ViewHolderSubscriptionSelection(View itemView) {
        super(itemView);

        separator = itemView.findViewById(R.id.separator);
        title = (TextView) itemView.findViewById(R.id.title);
        subtitle = (TextView) itemView.findViewById(R.id.subtitle);
        icon_selected = itemView.findViewById(R.id.icon_selected);
        icon_not_selected = itemView.findViewById(R.id.icon_not_selected);
    }

    @Override
    public void bind(AdapterDataGenericElement element, final HomeAdapter adapter) {

        super.bind(element, adapter);

        title.setTypeface(FontKb.getInstance().RegularFont());
        subtitle.setTypeface(FontKb.getInstance().RegularFont());

        if(element instanceof AdapterDataSubscriptionSelection) {
            AdapterDataSubscriptionSelection item = (AdapterDataSubscriptionSelection) element;

            itemView.setOnClickListener(item.getValue().getOnClickListener());

            // Both icons depend on the same equals comparison of the promotion id, so exactly one
            // of them is visible.
            icon_not_selected.setVisibility(item.getValue().getVipCard().getMarketingPromotion().getId().equals(item.getValue().getSelected()) ? View.GONE : View.VISIBLE);
            icon_selected.setVisibility(item.getValue().getVipCard().getMarketingPromotion().getId().equals(item.getValue().getSelected()) ? View.VISIBLE : View.GONE);

            title.setText(item.getValue().getVipCard().getMarketingPromotion().getName());

            List<String> ar = new ArrayList<>();
            // details is read as raw Gson maps, where JSON numbers arrive as Double, which is why
            // the values are cast to Double and then reduced with intValue.
            ArrayList<LinkedTreeMap> details = (ArrayList<LinkedTreeMap>) item.getValue().getVipCard().getMarketingPromotion().getDetails();
            for(LinkedTreeMap map : details){
                String name = (String) map.get("treatment");
                int possible = ((Double) map.get("redemptions_count_possible")).intValue();
                int done = ((Double) map.get("redemptions_count_used")).intValue();

                // Each entry becomes "name used/possible", so a treatment with 2 of 5 redemptions
                // used gives "Massage 2/5".
                ar.add(name + " " + done + "/" + possible);
            }

            // Entries are joined with ", " inside parentheses; empty details produce "()".
            subtitle.setText("(" + TextUtils.join(", ", ar) + ")");

            if(item.getValue().isSeparator()){
                separator.setVisibility(View.VISIBLE);
            }
            else {
                // INVISIBLE hides the separator but keeps its space, so a row keeps the same
                // height with or without it.
                separator.setVisibility(View.INVISIBLE);
            }
        }
    }
}
