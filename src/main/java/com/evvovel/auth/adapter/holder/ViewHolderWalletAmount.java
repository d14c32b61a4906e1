/*
 * Shows a wallet balance row with a title and no history link. The residual amount is formatted in
 * the currency of the wallet's country.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataWalletAmount;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.model.domainData.Country;
import com.evvovel.common.utils.NumberUtils;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderWalletAmount extends ViewHolder {
    private final TextView title;
    private final TextView amount;

    public ViewHolderWalletAmount(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.row_wallet_title);
        amount = itemView.findViewById(R.id.row_wallet_amount);
    }

    @Override
    public void bind(AdapterDataGenericElement item, HomeAdapter homeAdapter) {
        super.bind(item, homeAdapter);
        if (item instanceof AdapterDataWalletAmount){
            AdapterDataWalletAmount data = (AdapterDataWalletAmount) item;

            // Starts at "eur" and takes the ISO code of each country whose id equals the wallet's
            // country id, so the last match wins and no match keeps the default.
            String currencyCode = "eur";
            for(Country c : data.getValue().getDomainDataResult().getCountries()){
                if (c.getId().equals(data.getValue().getWalletResponse().getCountryId()))
                {
                    currencyCode = c.getCurrencyIsoCode();
                }
            }

            // Residual cents are divided by 100D before formatting, so 999 cents becomes 9.99.
            amount.setText(NumberUtils.getCurrency(Double.valueOf(data.getValue().getWalletResponse().getResidualAmountCents() / 100D), currencyCode));
            amount.setTypeface(FontKb.getInstance().MediumFont());
            title.setTypeface(FontKb.getInstance().SemiboldFont());
        }
    }
}
