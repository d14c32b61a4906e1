/*
 * Shows a subscription-bundle row for a booking and keeps it in step with the item's BookingResult
 * LiveData; nothing is drawn until that LiveData delivers a value to the observer set in bind. On
 * each value the observer decides three things: whether the row is shown (an appliable
 * subscription-bundle promotion whose id is among the item's vip card ids), whether the check is
 * filled (such a promotion is also applied), and whether the choice icon appears (at least two
 * appliable subscription bundles of any id). It then calls updateText to write the title and usage
 * subtitle. Row clicks and check clicks go to two separate listeners from the item.
 */
package com.evvovel.booking.androidx.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.gson.internal.LinkedTreeMap;
import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.data.MPBarRowValue;
import com.evvovel.booking.androidx.adapter.model.AdapterDataSubscriptionBarRow;
import com.evvovel.booking.net.RESTClient.model.result.booking.AppliableAppliedMarketingPromotion;
import com.evvovel.booking.net.RESTClient.model.result.booking.BookingResult;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.List;

public class ViewHolderSubscriptionBarRow extends ViewHolderWithLifecycle {

    public final TextView text;
    public final TextView subtitle;
    public final View check_fill;
    public final View check_empty;
    public final View check_container;
    public final View container;
    public final View select_mp_icon;
    /**
     * Last BookingResult received by the observer; it is only read inside onChanged right after
     * being set.
     */
    private BookingResult currentBookingResult;
    private String currencyIsoCode;

    public ViewHolderSubscriptionBarRow(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        text = itemView.findViewById(R.id.text);
        subtitle = itemView.findViewById(R.id.subtitle);
        check_fill = itemView.findViewById(R.id.check_fill);
        check_empty = itemView.findViewById(R.id.check_empty);
        check_container = itemView.findViewById(R.id.check_container);
        select_mp_icon = itemView.findViewById(R.id.select_mp_icon);
    }

    @Override
    public void bind(AdapterDataGenericElement element, HomeAdapter homeAdapter) {
        super.bind(element,homeAdapter);

        if (element instanceof AdapterDataSubscriptionBarRow) {
            AdapterDataSubscriptionBarRow item = (AdapterDataSubscriptionBarRow) element;
            currencyIsoCode = item.getValue().getCurrencyIsoCode();

            item.getValue().getBookingResult().observe(this, new Observer<BookingResult>() {
                @Override
                public void onChanged(BookingResult bookingResult) {
                    currentBookingResult = bookingResult;

                    // Both flags start false, so a null result or null lists hide the row and show
                    // the empty check.
                    boolean show_container = false;
                    boolean mark_as_selected = false;
                    // Each list is null-checked on its own, as the applied one may be missing when
                    // the appliable one is present.
                    if (bookingResult != null && bookingResult.getAppliableMarketingPromotions() != null) {
                        for (AppliableAppliedMarketingPromotion app_am : bookingResult.getAppliableMarketingPromotions()) {
                            // Every appliable promotion is checked against every vip card id, so
                            // the work grows with the product of the two list sizes.
                            for (Integer vipCard : item.getValue().getVipCards()) {
                                // Only subscription-bundle promotions whose id is in getVipCards() make the
                                // row visible; several matches give the same result.
                                if (app_am.getMarketingPromotion() != null &&
                                        app_am.getMarketingPromotion().getSubscriptionBundle() != null &&
                                        app_am.getMarketingPromotion().getSubscriptionBundle() &&
                                        app_am.getMarketingPromotion().getId().equals(vipCard)) {
                                    show_container = true;
                                }
                            }
                        }

                        // Applied promotions set only the check state; on their own they do not
                        // make the row visible.
                        if (bookingResult.getAppliedMarketingPromotions() != null)
                        for (AppliableAppliedMarketingPromotion app_am : bookingResult.getAppliedMarketingPromotions()) {
                            for (Integer vipCard : item.getValue().getVipCards()) {
                                if (app_am.getMarketingPromotion() != null &&
                                        app_am.getMarketingPromotion().getSubscriptionBundle() != null &&
                                        app_am.getMarketingPromotion().getSubscriptionBundle() &&
                                        app_am.getMarketingPromotion().getId().equals(vipCard)) {
                                    mark_as_selected = true;
                                }
                            }
                        }

                    }

                    if (show_container) {
                        container.setVisibility(View.VISIBLE);
                    } else {
                        container.setVisibility(View.GONE);
                    }

                    if (mark_as_selected) {
                        check_fill.setVisibility(View.VISIBLE);
                        // INVISIBLE rather than GONE keeps the hidden check view's space, so
                        // switching between filled and empty does not shift the layout.
                        check_empty.setVisibility(View.INVISIBLE);
                    } else {
                        check_fill.setVisibility(View.INVISIBLE);
                        check_empty.setVisibility(View.VISIBLE);
                    }


                    // updateText is skipped for a null result, so the title and subtitle keep
                    // their earlier content.
                    if (currentBookingResult != null) {
                        updateText(currentBookingResult, item.getValue().getVipCards());
                    }

                    // Counts every appliable subscription-bundle promotion, not just those matching
                    // getVipCards().
                    List<AppliableAppliedMarketingPromotion> selectable_subscriptions = new ArrayList<>();
                    if (bookingResult != null && bookingResult.getAppliableMarketingPromotions() != null) {
                        for (AppliableAppliedMarketingPromotion app_am : bookingResult.getAppliableMarketingPromotions()) {
                            if (app_am.getMarketingPromotion() != null &&
                                    app_am.getMarketingPromotion().getSubscriptionBundle() != null &&
                                    app_am.getMarketingPromotion().getSubscriptionBundle()) {
                                selectable_subscriptions.add(app_am);
                            }
                        }
                    }

                    // Example: two appliable subscription bundles show the choice icon; one or
                    // none hide it.
                    if (selectable_subscriptions.size() > 1) {
                        select_mp_icon.setVisibility(View.VISIBLE);
                    } else {
                        select_mp_icon.setVisibility(View.GONE);
                    }

                }
            });

            itemView.setOnClickListener(item.getValue().getOnClickListener());
            // The check area has its own toggle listener, so taps on it are handled apart from the
            // row listener.
            check_container.setOnClickListener(item.getValue().getToggleOnClickListener());
        }
    }

    /**
     * Picks the promotion to describe by matching the vip card ids; unlike the observer, it does
     * not check the subscription-bundle flag. When several promotions match, the last match in
     * list order wins. An applied match takes precedence over an appliable one, and when neither
     * matches the views are left as they were apart from the typefaces.
     */
    private void updateText(BookingResult bookingResult, List<Integer> vipCards) {

        AppliableAppliedMarketingPromotion target_applied = null;
        AppliableAppliedMarketingPromotion target_appliable = null;

        if (bookingResult != null && bookingResult.getAppliableMarketingPromotions() != null) {
            for (AppliableAppliedMarketingPromotion app_am : bookingResult.getAppliableMarketingPromotions()) {
                for (Integer vipCard : vipCards) {
                    if (app_am.getMarketingPromotion() != null &&
                            app_am.getMarketingPromotion().getId() != null &&
                            app_am.getMarketingPromotion().getId().equals(vipCard)) {

                        target_appliable = app_am;
                    }
                }
            }

            if (bookingResult.getAppliedMarketingPromotions() != null)
            for (AppliableAppliedMarketingPromotion app_am : bookingResult.getAppliedMarketingPromotions()) {
                for (Integer vipCard : vipCards) {
                    if (app_am.getMarketingPromotion() != null &&
                            app_am.getMarketingPromotion().getId() != null &&
                            app_am.getMarketingPromotion().getId().equals(vipCard)) {
                        target_applied = app_am;
                    }
                }
            }
        }

        if (target_applied != null) {
            List<String> sales = new ArrayList<>();
            // Details are read as a raw Gson list of maps, where JSON numbers arrive as Double,
            // hence the casts and the truncating intValue. Example: treatment Cut with
            // redemptions_count_used 2.0 and redemptions_count_possible 5.0 gives "Cut 2/5", and
            // two entries give a subtitle like "(Cut 2/5, Color 0/3)".
            for (LinkedTreeMap o : (ArrayList<LinkedTreeMap>) target_applied.getMarketingPromotion().getDetails()) {
                String treatment = (String) o.get("treatment");
                Integer combo_total = ((Double) o.get("redemptions_count_possible")).intValue();
                Integer combo_used = ((Double) o.get("redemptions_count_used")).intValue();
                sales.add(treatment + " " + combo_used + "/" + combo_total);
            }

            // The subtitle is made visible again here since the multi-card branch may have hidden
            // it on an earlier call.
            text.setText(target_applied.getMarketingPromotion().getName());
            subtitle.setText("(" + TextUtils.join(", ", sales) + ")");
            subtitle.setVisibility(View.VISIBLE);

        } else if (target_appliable != null) {

            // With two or more vip cards and none applied, the title becomes a generic prompt
            // carrying vipCards.size() as its count, so three cards give "(3 " plus the second
            // string and ")". The subtitle is hidden in this case.
            if (vipCards.size() > 1) {
                text.setText(mContext.getString(R.string.usa_un_abbonamento) + " (" + vipCards.size() + " " + mContext.getString(R.string.disponibili) + ")");
                subtitle.setVisibility(View.GONE);

            } else {
                List<String> sales = new ArrayList<>();
                // With a single vip card the appliable promotion is described the same way as an
                // applied one.
                for (LinkedTreeMap o : (ArrayList<LinkedTreeMap>) target_appliable.getMarketingPromotion().getDetails()) {
                    String treatment = (String) o.get("treatment");
                    Integer combo_total = ((Double) o.get("redemptions_count_possible")).intValue();
                    Integer combo_used = ((Double) o.get("redemptions_count_used")).intValue();
                    sales.add(treatment + " " + combo_used + "/" + combo_total);
                }

                text.setText(target_appliable.getMarketingPromotion().getName());
                subtitle.setText("(" + TextUtils.join(", ", sales) + ")");
                subtitle.setVisibility(View.VISIBLE);
            }
        }

        // Typefaces are reset on every call, including when no promotion matched.
        text.setTypeface(FontKb.getInstance().RegularFont());
        subtitle.setTypeface(FontKb.getInstance().RegularFont());

    }
}
