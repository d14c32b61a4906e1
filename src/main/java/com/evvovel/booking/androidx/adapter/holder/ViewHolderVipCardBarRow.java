/*
 * Shows a booking row for the vip cards listed by its item, redrawn each time the item's LiveData
 * of BookingResult changes while the holder, which serves as lifecycle owner, is active. Each
 * change checks the appliable and applied promotion lists against the row's vip card ids. A
 * vip-card match among the appliable promotions shows the row, and a match among the applied ones
 * fills the check. updateText then builds the label, and the select icon appears when more than
 * one vip-card promotion is appliable. Clicks on the row and on the check area go to listeners
 * that the item supplies.
 */
package com.evvovel.booking.androidx.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.google.gson.internal.LinkedTreeMap;
import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.AdapterDataVipCardBarRow;
import com.evvovel.booking.net.RESTClient.model.result.booking.AppliableAppliedMarketingPromotion;
import com.evvovel.booking.net.RESTClient.model.result.booking.BookingResult;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.utils.NumberUtils;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.List;

public class ViewHolderVipCardBarRow extends ViewHolderWithLifecycle {

    public final TextView text;
    public final View container, check_container, check_fill, check_empty, select_mp_icon;
    /**
     * Last value from the observer, stored before any null check, so it can be null.
     */
    private BookingResult currentBookingResult;
    /**
     * Read at bind and used later by updateText to format amounts.
     */
    private String currencyIsoCode;

    public ViewHolderVipCardBarRow(@NonNull View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        text = (TextView) itemView.findViewById(R.id.text);
        check_fill = itemView.findViewById(R.id.check_fill);
        check_empty = itemView.findViewById(R.id.check_empty);
        check_container = itemView.findViewById(R.id.check_container);
        select_mp_icon = itemView.findViewById(R.id.select_mp_icon);
    }

    @Override
    public void bind(AdapterDataGenericElement adb, HomeAdapter homeAdapter) {
        super.bind(adb, homeAdapter);

        if(adb instanceof AdapterDataVipCardBarRow){
            AdapterDataVipCardBarRow item = (AdapterDataVipCardBarRow) adb;
            currencyIsoCode = item.getValue().getCurrencyIsoCode();
            // The holder is the lifecycle owner, so the callback runs on each change while it is
            // active, and again with the latest value when it becomes active.
            item.getValue().getBookingResult().observe(this, new Observer<BookingResult>() {
                @Override
                public void onChanged(BookingResult bookingResult) {

                    currentBookingResult = bookingResult;

                    // Used as 0/1 flags: i marks a vip-card match among the appliable promotions
                    // and k one among the applied ones. The loops don't break, so a later match
                    // only sets the same flag again.
                    int i = 0;
                    int k = 0;

                    if(bookingResult != null && bookingResult.getAppliableMarketingPromotions() != null) {
                        for (AppliableAppliedMarketingPromotion app : bookingResult.getAppliableMarketingPromotions()) {
                            for(Integer vipcard : item.getValue().getVipCards()) {
                                // A match needs a non-null promotion, a set vip-card flag and an
                                // id equal to one of the row's vip card ids.
                                if(app.getMarketingPromotion() != null && app.getMarketingPromotion().getVipCard() != null && app.getMarketingPromotion().getVipCard() && app.getMarketingPromotion().getId().equals(vipcard)){
                                    i = 1;
                                }
                            }
                        }
                        // The applied list is null-checked on its own, as it may be missing when
                        // the appliable one is present.
                        if(bookingResult.getAppliedMarketingPromotions() != null)
                        for (AppliableAppliedMarketingPromotion app : bookingResult.getAppliedMarketingPromotions()) {
                            for(Integer vipcard : item.getValue().getVipCards()) {
                                if(app.getMarketingPromotion() != null && app.getMarketingPromotion().getVipCard() != null && app.getMarketingPromotion().getVipCard() && app.getMarketingPromotion().getId().equals(vipcard)){
                                    k = 1;
                                }
                            }
                        }
                    }

                    // The container is hidden when nothing matched, including when the result or
                    // its appliable list is null.
                    if(i == 1){
                        container.setVisibility(View.VISIBLE);
                    }else{
                        container.setVisibility(View.GONE);
                    }

                    // Example: with vip card ids [7] and an applied promotion of id 7 whose
                    // vip-card flag is true, k becomes 1 and the filled check shows.
                    if(k == 1) {
                        check_fill.setVisibility(View.VISIBLE);
                        check_empty.setVisibility(View.INVISIBLE);
                    }else{
                        check_fill.setVisibility(View.INVISIBLE);
                        check_empty.setVisibility(View.VISIBLE);
                    }

                    // On a null result the label keeps the text it had before.
                    if(currentBookingResult != null) {

                        updateText(currentBookingResult, item.getValue().getVipCards());

                    }

                    // This list takes every vip-card promotion in the appliable list, whatever its
                    // id, so the count can include cards outside this row. With two such
                    // promotions the icon shows, and with one or none it is hidden.
                    List<AppliableAppliedMarketingPromotion> filteredApplied = new ArrayList<>();
                    if(bookingResult != null && bookingResult.getAppliableMarketingPromotions() != null) {
                        for(AppliableAppliedMarketingPromotion mp : bookingResult.getAppliableMarketingPromotions()){
                            if(mp.getMarketingPromotion() != null && mp.getMarketingPromotion().getVipCard() != null && mp.getMarketingPromotion().getVipCard()){
                                filteredApplied.add(mp);
                            }
                        }
                    }

                    if(filteredApplied.size() > 1){
                        select_mp_icon.setVisibility(View.VISIBLE);
                    }else{
                        select_mp_icon.setVisibility(View.GONE);
                    }

                }
            });

            // Both listeners are set again on every bind, which replaces those of the previous
            // item.
            itemView.setOnClickListener(item.getValue().getOnClickListener());

            check_container.setOnClickListener(item.getValue().getToggleOnClickListener());

        }

    }

    /**
     * Keeps the last appliable promotion (selectedM) and the last applied one (selectedA) whose id
     * is in vipcardList, without checking the vip-card flag. An applied match wins over an
     * appliable one.
     */
    private void updateText(BookingResult bookingResult, List<Integer> vipcardList){

        AppliableAppliedMarketingPromotion selectedM = null;
        AppliableAppliedMarketingPromotion selectedA = null;
        if(bookingResult != null) {

            if(bookingResult.getAppliableMarketingPromotions() != null)
            for (AppliableAppliedMarketingPromotion mp : bookingResult.getAppliableMarketingPromotions()) {
                for(Integer vipcard : vipcardList) {
                    if (mp.getMarketingPromotion() != null && mp.getMarketingPromotion().getId() != null &&  mp.getMarketingPromotion().getId().equals(vipcard)) {
                        selectedM = mp;
                    }
                }
            }

            if(bookingResult.getAppliedMarketingPromotions() != null)
            for (AppliableAppliedMarketingPromotion mp : bookingResult.getAppliedMarketingPromotions()) {
                for(Integer vipcard : vipcardList) {
                    if (mp.getMarketingPromotion() != null && mp.getMarketingPromotion().getId() != null && mp.getMarketingPromotion().getId().equals(vipcard)) {
                        selectedA = mp;
                    }
                }
            }

        }

        if(selectedA != null){
            // The untyped details object is read as a map, and the amount is a Double as Gson
            // parses untyped JSON numbers. Dividing by 100 turns cents into units: 2500 becomes
            // 25.0.
            Double redemption_amount_possible_cents = (Double) ((LinkedTreeMap<String, Object>) selectedA.getMarketingPromotion().getDetails()).get("redemption_amount_possible_cents");
            text.setText(mContext.getString(R.string.vip_card) + " #" + selectedA.getMarketingPromotion().getCode() + " (" + NumberUtils.getCurrency(redemption_amount_possible_cents / 100, currencyIsoCode) + " " + mContext.getString(R.string.disponibili) + ")");
        }else if(selectedM != null){
            // With several vip card ids the label shows their count instead of an amount. For ids
            // [3, 8, 9] it reads "(3 ...)".
            if(vipcardList.size() > 1){
                text.setText(mContext.getString(R.string.usa_una_vip_card) + " (" +  + (vipcardList.size()) + " " + mContext.getString(R.string.disponibili) + ")");
            }else{
                Double redemption_amount_possible_cents = (Double) ((LinkedTreeMap<String, Object>) selectedM.getMarketingPromotion().getDetails()).get("redemption_amount_possible_cents");
                text.setText(mContext.getString(R.string.usa_credito_vip_card) + " (" + NumberUtils.getCurrency(redemption_amount_possible_cents / 100, currencyIsoCode) + ")");
            }
        }
        // When neither list matched, the text stays as it was, but the typeface is still set.
        text.setTypeface(FontKb.getInstance().RegularFont());
    }
}
