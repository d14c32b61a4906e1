/*
 * Shows a wallet summary: the residual balance in the currency of the wallet's country, a title,
 * and a history link. The link appears only when the wallet has payments or recharges, and it
 * fires the item's click listener.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataWallet;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.model.domainData.Country;
import com.evvovel.common.utils.NumberUtils;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderWallet extends ViewHolder {
    private final TextView title;
    private final TextView amount;
    private final TextView storicoText;

    public ViewHolderWallet(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.row_wallet_title);
        amount = itemView.findViewById(R.id.row_wallet_amount);
        storicoText = itemView.findViewById(R.id.row_wallet_storico_text);
    }

    @Override
    public void bind(AdapterDataGenericElement item, HomeAdapter homeAdapter) {
        super.bind(item, homeAdapter);
        if (item instanceof AdapterDataWallet){
            AdapterDataWallet data = (AdapterDataWallet) item;

            // Defaults to "eur". The loop scans every country without stopping, so when several
            // share the wallet's country id the last one's ISO code wins, and with no match the
            // default stays.
            String currencyCode = "eur";
            for(Country c : data.getValue().getDomainDataResult().getCountries()){
                if (c.getId().equals(data.getValue().getWalletResponse().getCountryId()))
                {
                    currencyCode = c.getCurrencyIsoCode();
                }
            }

            // The balance is held in cents; dividing by 100D gives the unit amount, so 1250 cents
            // becomes 12.5.
            amount.setText(NumberUtils.getCurrency(Double.valueOf(data.getValue().getWalletResponse().getResidualAmountCents() / 100D), currencyCode));
            amount.setTypeface(FontKb.getInstance().MediumFont());
            title.setTypeface(FontKb.getInstance().SemiboldFont());
            storicoText.setTypeface(FontKb.getInstance().BoldFont());
            // The listener is attached even when the link is hidden below.
            storicoText.setOnClickListener(data.getValue().getHistoryOnClickListener());
            // A null list counts as empty, so the link is hidden only when both payments and
            // recharges are null or empty.
            if ((data.getValue().getWalletResponse().getPayments() != null && data.getValue().getWalletResponse().getPayments().size() > 0)
                    || (data.getValue().getWalletResponse().getRecharges() != null && data.getValue().getWalletResponse().getRecharges().size() > 0)){
                storicoText.setVisibility(View.VISIBLE);
            }else{
                storicoText.setVisibility(View.GONE);
            }
        }
    }
}
