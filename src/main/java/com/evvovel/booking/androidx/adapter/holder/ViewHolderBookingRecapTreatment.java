/*
 * Renders one treatment line of a booking recap. It has three parts: a styled label with the
 * treatment name, staff member and optional minimum-customer badge; a price with an optional
 * struck-through list price; and a line naming the applied subscription-bundle or VIP-card
 * promotions. bind subscribes the holder, as lifecycle owner, to two LiveData on the element's
 * value. Changes to the current promo rerun setPrice, and changes to the booking result rerun
 * setPromo. The two updates are independent, so each one rewrites only its own views.
 */
package com.evvovel.booking.androidx.adapter.holder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.AdapterDataBookingRecapTreatment;
import com.evvovel.booking.fragment.data.PromoResult;
import com.evvovel.booking.net.RESTClient.model.result.booking.AppliableAppliedMarketingPromotion;
import com.evvovel.booking.net.RESTClient.model.result.booking.BookingResult;
import com.evvovel.booking.utils.CustomTypefaceSpan;
import com.evvovel.booking.utils.NumberUtils;
import com.evvovel.booking.utils.StaticCache;
import com.evvovel.common.component.CustomerCountView;
import com.evvovel.common.component.CustomerCountViewSpan;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.List;

public class ViewHolderBookingRecapTreatment extends ViewHolderWithLifecycle {

    private final TextView text;
    private final TextView price;
    /**
     * Holds the original price with a strikethrough, shown only when no promo is active and the
     * discounted price differs from the list price.
     */
    private final TextView price_strike;
    private final TextView promo;
    /**
     * Shown or hidden as a whole by setPromo, while promo holds the text inside it.
     */
    private final View promoContainer;

    public ViewHolderBookingRecapTreatment(@NonNull View itemView) {
        super(itemView);

        text = (TextView) itemView.findViewById(R.id.row_booking_recap_treatment_text);
        price = (TextView) itemView.findViewById(R.id.row_booking_recap_treatment_price);
        price_strike = (TextView) itemView.findViewById(R.id.row_booking_recap_treatment_price_strike);
        promo = (TextView) itemView.findViewById(R.id.promo);
        promoContainer = itemView.findViewById(R.id.promoContainer);

    }

    /**
     * Price fonts are reset on every bind. The observers are registered only for
     * AdapterDataBookingRecapTreatment elements, so other element types get no updates.
     */
    @Override
    public void bind(AdapterDataGenericElement object, HomeAdapter homeAdapter) {
        super.bind(object, homeAdapter);

        price.setTypeface(FontKb.getInstance().LightFont());
        price_strike.setTypeface(FontKb.getInstance().LightFont());
        if (object instanceof AdapterDataBookingRecapTreatment) {
            AdapterDataBookingRecapTreatment item = ((AdapterDataBookingRecapTreatment) object);

            // Each promo emission, including a null one, rebuilds both the price and the label
            // text through setPrice.
            item.getValue().getCurrentPromoLD().observe(this, new Observer<PromoResult>() {
                @Override
                public void onChanged(PromoResult promoResult) {
                    setPrice(item, promoResult);
                }
            });

            // Booking result emissions drive the promotion line only and never touch the price
            // views.
            item.getValue().getBookingResultLD().observe(this, new Observer<BookingResult>() {
                @Override
                public void onChanged(BookingResult bookingResult) {
                    setPromo(bookingResult);
                }
            });
        }
    }

    /**
     * A null booking result returns without changes, so the promo line keeps whatever the last
     * non-null result produced.
     */
    private void setPromo(BookingResult bookingResult) {
        if (bookingResult != null) {
            SpannableStringBuilder promoText = new SpannableStringBuilder();
            List<String> appliedPromosNames = new ArrayList<String>();
            // Only promotions flagged as a subscription bundle or a VIP card are named; other
            // applied promotions are skipped. A null promotion list leaves the name list empty.
            if (bookingResult.getAppliedMarketingPromotions() != null) {
                for (AppliableAppliedMarketingPromotion applietAppliedMarketingPromotion : bookingResult.getAppliedMarketingPromotions()) {
                    if (applietAppliedMarketingPromotion.getMarketingPromotion().getSubscriptionBundle() ||
                            applietAppliedMarketingPromotion.getMarketingPromotion().getVipCard()) {
                        appliedPromosNames.add(applietAppliedMarketingPromotion.getMarketingPromotion().getName());
                    }
                }
            }
            // The names are joined with ", " in bold, followed by a space and a suffix in the
            // regular font. For example, two names "A" and "B" give "A, B" plus the
            // R.string.applicati text, while a single name uses R.string.applicato.
            if (appliedPromosNames.size() > 0) {
                promoText.append(TextUtils.join(", ", appliedPromosNames));
                promoText.setSpan(new CustomTypefaceSpan(FontKb.getInstance().BoldFont()), 0, promoText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The start is taken before the space is appended, so the regular-font span covers
                // both the space and the suffix.
                int start = promoText.length();
                promoText.append(" ");
                if (appliedPromosNames.size() > 1) {
                    promoText.append(mContext.getString(R.string.applicati));
                } else {
                    promoText.append(mContext.getString(R.string.applicato));
                }
                promoText.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), start, promoText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                promoContainer.setVisibility(View.VISIBLE);
            } else {
                promoContainer.setVisibility(View.GONE);
            }
            // When nothing qualifies, promoText is still empty here, so the text is cleared as the
            // container is hidden.
            promo.setText(promoText);
        }
    }

    /**
     * Builds the whole price area and label from the element's booking data. Its display rule
     * depends on whether promoResult carries an active promo.
     */
    private void setPrice(AdapterDataBookingRecapTreatment item, PromoResult promoResult) {
        String currencyIsoCode = item.getValue().getCurrencyIsoCode();
        String treatmentName = item.getValue().getAppointmentBooking().getTreatment().getName();

        String treatmentStaffMember = item.getValue().getAppointmentBooking().getTreatment().getStaffMember();
        CustomerCountViewSpan customerCountViewSpan = null;
        // A badge is built only when the venue treatment exists and its minimum customer count is
        // above 1. A count of 3 gives a badge reading "3"; a null count or a count of 1 gives no
        // badge.
        if (item.getValue().getVenueTreatment() != null) {
            if (item.getValue().getVenueTreatment().getMinCustomersCount() != null && item.getValue().getVenueTreatment().getMinCustomersCount() > 1) {
                CustomerCountView customerCountView = new CustomerCountView(mContext);
                customerCountView.setText(String.valueOf(item.getValue().getVenueTreatment().getMinCustomersCount()));
                customerCountViewSpan = new CustomerCountViewSpan(customerCountView, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        double priceToShow;
        // With an active promo, the full list price is shown and the strike view is hidden.
        // Without one, the discounted price is shown.
        if (promoResult != null && promoResult.getPromo() != null) {
            priceToShow = item.getValue().getAppointmentBooking().getTreatment().getPrice();
            price_strike.setVisibility(View.GONE);
        } else {
            priceToShow = item.getValue().getAppointmentBooking().getTreatment().getDiscountedPrice();
            // The comparison uses equals on the two price values. For example, a price of 50 with
            // a discounted price of 40 shows 40 with 50 struck through, while equal prices hide
            // the strike view.
            if (!item.getValue().getAppointmentBooking().getTreatment().getDiscountedPrice().equals(item.getValue().getAppointmentBooking().getTreatment().getPrice())) {
                price_strike.setVisibility(View.VISIBLE);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(NumberUtils.getCurrency(item.getValue().getAppointmentBooking().getTreatment().getPrice(), currencyIsoCode));
                spannableStringBuilder.setSpan(new StrikethroughSpan(), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                price_strike.setText(spannableStringBuilder);
            } else {
                price_strike.setVisibility(View.GONE);
            }
        }
        price.setText(NumberUtils.getCurrency(priceToShow, currencyIsoCode));

        // The treatment name gets the regular font at 18sp in black. All three spans cover exactly
        // the name's characters.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(treatmentName);
        spannableStringBuilder.setSpan(new CustomTypefaceSpan("", FontKb.getInstance().RegularFont()), 0, +spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(18F, mContext)), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // len marks where the staff suffix starts, so its spans (light font, 13sp, grey) cover
        // only the appended "with staff" text and the staff member's name.
        int len = spannableStringBuilder.length();
        spannableStringBuilder.append(mContext.getString(R.string.booking_fragment_confirm_withstaff)).append(treatmentStaffMember);
        spannableStringBuilder.setSpan(new CustomTypefaceSpan("", FontKb.getInstance().LightFont()), len, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(13F, mContext)), len, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_grey), len, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Two spaces are appended, but the badge span is set on the last one only, leaving the
        // first as a gap between the label and the badge.
        if (customerCountViewSpan != null) {
            spannableStringBuilder.append("  ");
            spannableStringBuilder.setSpan(customerCountViewSpan, spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        text.setText(spannableStringBuilder);
    }

}
