/*
 * Binds one wallet history entry, a Payment or a Recharge whose common type supplies creation
 * time, amount in cents and a recharge flag. Payments show the venue image and name; recharges
 * show a fixed gift card drawable and their description. Every entry shows its creation date
 * reformatted to day/month/year, plus a signed amount with a green or red indicator chosen by the
 * recharge flag.
 */
package com.evvovel.auth.adapter.holder;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataWalletDetail;
import com.evvovel.auth.net.model.wallet.Payment;
import com.evvovel.auth.net.model.wallet.Recharge;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.utils.NumberUtils;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.text.ParseException;

import org.apache.commons.lang3.time.FastDateFormat;

public class ViewHolderWalletDetail extends ViewHolder {
    private final SimpleDraweeView image;
    private final TextView text;
    private final TextView price;
    private final TextView date;
    private final View light;

    /**
     * Parses the entry's creation timestamp, a date-time with seconds and a zone offset such as
     * +01:00; df2 then renders it as day/month/year.
     */
    private FastDateFormat df = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ssXXX");
    private FastDateFormat df2 = FastDateFormat.getInstance("dd/MM/yyyy");

    public ViewHolderWalletDetail(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.image);
        text = itemView.findViewById(R.id.text);
        price = itemView.findViewById(R.id.price);
        date = itemView.findViewById(R.id.date);
        light = itemView.findViewById(R.id.light);
    }

    @Override
    public void bind(AdapterDataGenericElement item, HomeAdapter homeAdapter) {
        super.bind(item, homeAdapter);
        if (item instanceof AdapterDataWalletDetail){
            AdapterDataWalletDetail data = (AdapterDataWalletDetail) item;

            text.setTypeface(FontKb.getInstance().SemiboldFont());
            price.setTypeface(FontKb.getInstance().SemiboldFont());
            date.setTypeface(FontKb.getInstance().LightFont());

            if (data.getValue().getValue() instanceof Payment){
                Payment value = (Payment) data.getValue().getValue();
                // An image string that cannot be parsed into a URI clears the image with resource
                // 0 rather than keeping the previous entry's picture.
                Uri uri = UriUtil.parseUriOrNull(value.getVenueImage());
                if (uri != null){
                    image.setImageURI(uri);
                }else {
                    image.setImageResource(0);
                }
                text.setText(value.getVenueName());
            }

            if (data.getValue().getValue() instanceof Recharge){
                Recharge value = (Recharge) data.getValue().getValue();
                image.setActualImageResource(R.drawable.gift_card_no_shadow);
                text.setText(value.getDescription());
            }


            // On a parse failure the date stays empty rather than showing the raw string.
            String dateValue = "";
            try {
                dateValue = df2.format(df.parse(data.getValue().getValue().getCreatedAt()));
            } catch (ParseException ignored) {}
            date.setText(dateValue);

            String amount;
            // A null recharge flag is treated like false, giving the red indicator and a minus
            // sign.
            if (data.getValue().getValue().getRecharge() != null && data.getValue().getValue().getRecharge()){
                light.setBackgroundResource(R.drawable.rounded_green);
                amount = "+ ";
            }else {
                light.setBackgroundResource(R.drawable.rounded_red);
                amount = "- ";
            }
            // Cents are divided by 100D and formatted with the item's currency code, so a payment
            // of 350 cents becomes 3.5 after the "- " prefix.
            amount += NumberUtils.getCurrency((data.getValue().getValue().getAmountCents() / 100D), data.getValue().getCurrencyIsoCode());
            price.setText(amount);
        }
    }
}
