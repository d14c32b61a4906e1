/*
 * Binds one selectable VIP card row. It shows the card code, the available credit and the card's
 * value, marks the row as selected or not, and draws a separator when asked. All content comes
 * from the AdapterDataVipCardSelection value, and a click anywhere on the row goes to that value's
 * listener.
 */
package com.evvovel.booking.androidx.adapter.holder.booking;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.internal.LinkedTreeMap;
import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataVipCardSelection;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.utils.NumberUtils;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderVipCardSelection extends ViewHolderWithLifecycle {
  private final View separator;
  private final TextView title;
  private final TextView subtitle;
  private final View icon_selected;
  private final View icon_not_selected;

  public ViewHolderVipCardSelection(@NonNull View itemView) {
    super(itemView);
    separator = itemView.findViewById(R.id.separator);
    title = itemView.findViewById(R.id.title);
    subtitle = itemView.findViewById(R.id.subtitle);
    icon_selected = itemView.findViewById(R.id.icon_selected);
    icon_not_selected = itemView.findViewById(R.id.icon_not_selected);
  }

  @Override
  public void bind(AdapterDataGenericElement adapterDataGenericElement, HomeAdapter adapter) {
    super.bind(adapterDataGenericElement, adapter);
    title.setTypeface(FontKb.getInstance().RegularFont());
    subtitle.setTypeface(FontKb.getInstance().RegularFont());
    if (adapterDataGenericElement instanceof AdapterDataVipCardSelection) {
      AdapterDataVipCardSelection adata = ((AdapterDataVipCardSelection)adapterDataGenericElement);
      itemView.setOnClickListener(adata.getValue().getOnClickListener());
      // A row counts as selected when the promotion id equals the selected id. Both lines test the
      // same condition, so exactly one of the two icons is visible.
      icon_not_selected.setVisibility(adata.getValue().getVipCard().getMarketingPromotion().getId().equals(adata.getValue().getSelected()) ? View.GONE : View.VISIBLE);
      icon_selected.setVisibility(adata.getValue().getVipCard().getMarketingPromotion().getId().equals(adata.getValue().getSelected()) ? View.VISIBLE : View.GONE);
      title.setText(mContext.getString(R.string.vip_card) + " #" + adata.getValue().getVipCard().getMarketingPromotion().getCode());
      // Gson's LinkedTreeMap holds JSON numbers as Double, so both amounts are read as Double
      // cents and divided by 100d. For example, 2500.0 becomes 25.0 before it is formatted with
      // the row's currency ISO code.
      Double redemption = (Double) ((LinkedTreeMap<String, Object>)adata.getValue().getVipCard().getMarketingPromotion().getDetails()).get("redemption_amount_possible_cents");
      Double selling_price = (Double) ((LinkedTreeMap<String, Object>)adata.getValue().getVipCard().getMarketingPromotion().getDetails()).get("selling_price_cents");
      // The subtitle reads as the available-credit label and the redemption amount, followed by
      // the value label and the selling price in parentheses.
      subtitle.setText(mContext.getString(R.string.credito_disponibile) + " " +
          NumberUtils.getCurrency(redemption / 100d, adata.getValue().getCurrencyIsoCode()) +
          " (" + mContext.getString(R.string.valore) + " " +
          NumberUtils.getCurrency(selling_price / 100d, adata.getValue().getCurrencyIsoCode()) +
          ")"
      );
      if (adata.getValue().isSeparator()){
        separator.setVisibility(View.VISIBLE);
      }else {
        // INVISIBLE rather than GONE keeps the separator's space, so rows with and without a
        // separator keep the same layout height.
        separator.setVisibility(View.INVISIBLE);
      }
    }
  }
}
