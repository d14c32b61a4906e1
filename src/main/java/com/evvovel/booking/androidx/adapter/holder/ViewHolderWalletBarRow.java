/*
 * Shows the wallet-credit row of a booking, fed by four LiveData sources from the item: the
 * use-wallet flag, the booking result, the payment method and the maximum wallet usage. Each
 * observer stores its value in a field. Once a booking result has been seen, it calls updateText
 * with all the stored values, so the row shows the latest combination in whatever order the
 * sources emit. The use-wallet flag also switches the check marks. updateText chooses one of five
 * ways to draw the row.
 */
package com.evvovel.booking.androidx.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.AdapterDataWalletBarRow;
import com.evvovel.booking.component.data.PaymentMethodEnum;
import com.evvovel.booking.component.data.PaymentMethodValue;
import com.evvovel.booking.net.RESTClient.model.result.booking.BookingResult;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.utils.NumberUtils;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderWalletBarRow extends ViewHolderWithLifecycle {

    public final TextView text;
    public final TextView price;
    public final View container;
    /**
     * The stored values are shared by the four observers. currentBookingResult is only set from
     * non-null values, so the last real result is kept.
     */
    private BookingResult currentBookingResult;
    private PaymentMethodValue currentPaymentMethodValue;
    private Double currentMaxWalletUsage;
    private boolean currentUseWallet;
    private String currencyIsoCode;
    public final View check_fill, check_empty;

    public ViewHolderWalletBarRow(@NonNull View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        price = (TextView) itemView.findViewById(R.id.price);
        text = (TextView) itemView.findViewById(R.id.text);
        check_fill = itemView.findViewById(R.id.check_fill);
        check_empty = itemView.findViewById(R.id.check_empty);
    }

    @Override
    public void bind(AdapterDataGenericElement adb, HomeAdapter homeAdapter) {
        super.bind(adb, homeAdapter);

        if(adb instanceof AdapterDataWalletBarRow){
            AdapterDataWalletBarRow item = (AdapterDataWalletBarRow) adb;
            currencyIsoCode = item.getValue().getCurrencyIsoCode();

            item.getValue().getUseWallet().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // A null flag counts as false.
                    if(aBoolean != null && aBoolean){
                        currentUseWallet = true;
                        check_fill.setVisibility(View.VISIBLE);
                        check_empty.setVisibility(View.INVISIBLE);
                    }else{
                        currentUseWallet = false;
                        check_fill.setVisibility(View.INVISIBLE);
                        check_empty.setVisibility(View.VISIBLE);
                    }
                    // Until a booking result arrives, only the check marks change and the text
                    // waits.
                    if(currentBookingResult != null) {
                        updateText(currentBookingResult, currentPaymentMethodValue, currentMaxWalletUsage);
                    }
                }
            });

            item.getValue().getBookingResult().observe(this, new Observer<BookingResult>() {
                @Override
                public void onChanged(BookingResult bookingResult) {
                    // A null emission is ignored, which keeps the result stored before.
                    if(bookingResult != null) {
                        currentBookingResult = bookingResult;
                        updateText(currentBookingResult, currentPaymentMethodValue, currentMaxWalletUsage);
                    }
                }
            });

            item.getValue().getPaymentMethodValue().observe(this, new Observer<PaymentMethodValue>() {
                @Override
                public void onChanged(PaymentMethodValue paymentMethodValue) {
                    currentPaymentMethodValue = paymentMethodValue;
                    if(currentBookingResult != null) {
                        updateText(currentBookingResult, currentPaymentMethodValue, currentMaxWalletUsage);
                    }
                }
            });

            item.getValue().getMaxWalletUsage().observe(this, new Observer<Double>() {
                @Override
                public void onChanged(Double maxWalletUsage) {
                    currentMaxWalletUsage = maxWalletUsage;
                    if(currentBookingResult != null) {
                        updateText(currentBookingResult, currentPaymentMethodValue, currentMaxWalletUsage);
                    }
                }
            });

            itemView.setOnClickListener(item.getValue().getOnClickListener());
        }
    }

    /**
     * The cases are checked in order: no payment method or cash, then a positive wallet amount,
     * then wallet use with no amount, then a known maximum, and otherwise a hidden row. The wallet
     * flag is read from currentUseWallet and not passed in.
     */
    private void updateText(BookingResult bookingResult, PaymentMethodValue paymentMethodValue, Double maxwalletusage) {
        if (paymentMethodValue == null || (paymentMethodValue.getPaymentMethod() == PaymentMethodEnum.cash)) {
            container.setVisibility(View.GONE);
            text.setText(R.string.credito_solo_online);
            text.setTypeface(FontKb.getInstance().LightFont());
        } else if (bookingResult.getUsingWalletAmount() > 0) {
            if (currentUseWallet) {
                text.setText(mContext.getString(R.string.usa_credito_wallet));
                price.setText("-" + NumberUtils.getCurrency(bookingResult.getUsingWalletAmount(), currencyIsoCode));
            } else {
                text.setText(mContext.getString(R.string.usa_credito_wallet) + " (" + NumberUtils.getCurrency(bookingResult.getUsingWalletAmount(), currencyIsoCode) + ")");
                price.setText("");
            }
            container.setVisibility(View.VISIBLE);
            text.setTypeface(FontKb.getInstance().RegularFont());
            price.setTypeface(FontKb.getInstance().LightFont());
        } else if (currentUseWallet) {
            container.setVisibility(View.GONE);
            text.setText(R.string.no_credito_wallet);
            price.setText("");
            text.setTypeface(FontKb.getInstance().LightFont());
        } else if(maxwalletusage != null){
            container.setVisibility(View.VISIBLE);
            text.setText(mContext.getString(R.string.usa_credito_wallet) + " (" + NumberUtils.getCurrency(maxwalletusage, currencyIsoCode) + ")");
            price.setText("");
            text.setTypeface(FontKb.getInstance().RegularFont());
        }else{
            container.setVisibility(View.GONE);
            text.setText(R.string.no_credito_wallet);
            price.setText("");
            text.setTypeface(FontKb.getInstance().LightFont());
        }
    }

}
