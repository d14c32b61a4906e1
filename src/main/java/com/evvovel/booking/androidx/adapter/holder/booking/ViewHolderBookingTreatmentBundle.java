/*
 * Binds one bundle row in a booking list. The row is highlighted when the selected promo's id
 * matches the bundle id, at bind time and again whenever the selection LiveData changes. The title
 * joins the bundle name with its duration. A staff line lists the chosen staff and an edit link,
 * and it is visible only for the selected bundle. The price area shows either a plain "from" price
 * or a discount badge with its weekdays, plus a struck-through original price when today is one of
 * the valid days. Every view is looked up once in the constructor and reconfigured on each bind,
 * so every branch sets the visibility of the views it touches.
 */
package com.evvovel.booking.androidx.adapter.holder.booking;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.data.booking.BookingBundleSelectionValue;
import com.evvovel.booking.androidx.adapter.data.booking.BookingTreatmentSelectionValue;
import com.evvovel.booking.androidx.adapter.data.booking.BookingTreatmentValue;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataBookingTreatmentBundle;
import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.ValidInTimeTable;
import com.evvovel.booking.utils.CustomTypefaceSpan;
import com.evvovel.booking.utils.DateUtils;
import com.evvovel.booking.utils.NumberUtils;
import com.evvovel.booking.utils.SizeUtils;
import com.evvovel.booking.utils.ThreadLocalBookingFormat;
import com.evvovel.common.component.CustomerCountView;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.model.singlevenue.TimeTable;
import com.evvovel.common.model.singlevenue.treatments.StaffMember;
import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

public class ViewHolderBookingTreatmentBundle extends ViewHolderWithLifecycle {

    private final TextView title;
    private final TextView strikethroughPrice;
    private final TextView price;
    private final TextView percentage;
    private final LinearLayout bottomContainer;
    private final View promo;
    private final View topContainer;
    private final View leftSelection;
    private final TextView staff;
    private final View separator;
    private final View background;
    private final View bottomPadding;
    private final View customerCountViewContainer;
    private final CustomerCountView customerCountView;
    private final TextView promoText;
    private final RelativeLayout container;
    private final View flowLayout;
    private final View padding;
    private final View padding2;

    /**
     * Set to true by setSelected when this row's bundle is the selected promo, and to false
     * otherwise.
     */
    private boolean currentState;
    private static final int EXPAND_ANIMATION_DURATION = 250;

    /**
     * Looks up each child view once. A rebound holder reuses these references, so bind must reset
     * any visibility it changes.
     */
    public ViewHolderBookingTreatmentBundle(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        flowLayout = itemView.findViewById(R.id.flow_layout);
        padding = itemView.findViewById(R.id.padding);
        padding2 = itemView.findViewById(R.id.padding2);
        topContainer = itemView.findViewById(R.id.row_booking_treatment_top_container);
        title = itemView.findViewById(R.id.row_booking_treatment_title);
        percentage = itemView.findViewById(R.id.row_booking_treatment_discount_percentage);
        price = itemView.findViewById(R.id.row_booking_treatment_price);
        strikethroughPrice = itemView.findViewById(R.id.row_booking_treatment_strikethrough_price);
        bottomContainer = itemView.findViewById(R.id.row_booking_treatment_bottom_container);
        promo = itemView.findViewById(R.id.row_booking_treatment_promo_container);
        leftSelection = itemView.findViewById(R.id.row_booking_treatment_left_selection);
        bottomPadding = itemView.findViewById(R.id.row_booking_treatment_top_container_bottom_padding);
        customerCountViewContainer =  itemView.findViewById(R.id.customer_count_view_container);
        customerCountView = itemView.findViewById(R.id.customer_count_view);
        promoText = itemView.findViewById(R.id.promo_text);
        separator = itemView.findViewById(R.id.separator);
        background = itemView.findViewById(R.id.background);
        staff = itemView.findViewById(R.id.staff);
    }

    @Override
    public void bind(AdapterDataGenericElement item, HomeAdapter homeAdapter) {
        super.bind(item, homeAdapter);
        title.setTypeface(FontKb.getInstance().RegularFont());
        percentage.setTypeface(FontKb.getInstance().BoldFont());
        promoText.setTypeface(FontKb.getInstance().BoldFont());
        if (item instanceof AdapterDataBookingTreatmentBundle) {
            AdapterDataBookingTreatmentBundle treatmentBundle = (AdapterDataBookingTreatmentBundle) item;
            // selection is null when the bundle has no selection LiveData or the LiveData holds no
            // value. Null means the row is not selected and no staff names are listed.
            BookingBundleSelectionValue selection = treatmentBundle.getValue().getSelectionBundleValue() != null ? treatmentBundle.getValue().getSelectionBundleValue().getValue() : null;
            // Applied before observing so the highlight matches the current value right away,
            // without waiting for the observer.
            setSelected(selection, treatmentBundle.getValue().getBundle().getId());
            if (treatmentBundle.getValue().getSelectionBundleValue() != null) {
                // The holder itself is the lifecycle owner. The observer only updates the
                // highlight: the title variant, staff text and staff visibility stay as built in
                // this bind until the row is bound again.
                treatmentBundle.getValue().getSelectionBundleValue().observe(this, new Observer<BookingBundleSelectionValue>() {
                    @Override
                    public void onChanged(BookingBundleSelectionValue bookingBundleSelectionValue) {
                        setSelected(bookingBundleSelectionValue, treatmentBundle.getValue().getBundle().getId());
                    }
                });
            }

            // A tap anywhere on the row goes to the listener supplied by the item value.
            itemView.setOnClickListener(treatmentBundle.getValue().getOnTapClickListener());

            // Regular title: the name at 16sp in black, then a space and the duration at 13sp in
            // grey. The second set of spans starts at the name's length, so it covers the space
            // and the duration. For example, with name "Relax" and duration "1h" the text is
            // "Relax 1h": [0,5) is large and black, [5,8) small and grey.
            SpannableStringBuilder titleBuilder = new SpannableStringBuilder(treatmentBundle.getValue().getBundle().getName());
            titleBuilder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), 0, titleBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleBuilder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(16, mContext)), 0, titleBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleBuilder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), 0, titleBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleBuilder.append(" ").append(DateUtils.getTreatmentDurationString(treatmentBundle.getValue().getBundleInfoValue().getDuration()));
            titleBuilder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), treatmentBundle.getValue().getBundle().getName().length(), titleBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleBuilder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(13, mContext)), treatmentBundle.getValue().getBundle().getName().length(), titleBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleBuilder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_grey), treatmentBundle.getValue().getBundle().getName().length(), titleBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Same layout as titleBuilder except the name uses the medium font. This variant is
            // used when the bundle is the selected one.
            SpannableStringBuilder titlePromo = new SpannableStringBuilder(treatmentBundle.getValue().getBundle().getName());
            titlePromo.setSpan(new CustomTypefaceSpan(FontKb.getInstance().MediumFont()), 0, titlePromo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titlePromo.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(16, mContext)), 0, titlePromo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titlePromo.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), 0, titlePromo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titlePromo.append(" ").append(DateUtils.getTreatmentDurationString(treatmentBundle.getValue().getBundleInfoValue().getDuration()));
            titlePromo.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), treatmentBundle.getValue().getBundle().getName().length(), titlePromo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titlePromo.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(13, mContext)), treatmentBundle.getValue().getBundle().getName().length(), titlePromo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titlePromo.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_grey), treatmentBundle.getValue().getBundle().getName().length(), titlePromo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The staff line is built as: trimmed label plus a space, then the staff names, then a
            // space and the edit text.
            String withstaff = mContext.getString(R.string.booking_fragment_confirm_withstaff).trim();
            SpannableStringBuilder staffBuilder = new SpannableStringBuilder(withstaff);
            staffBuilder.append(" ");
            staffBuilder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), 0, staffBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            staffBuilder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), 0, staffBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Marks where the names start, so the names get black medium spans while the label
            // stays regular.
            int startStaff = staffBuilder.length();
            List<String> staffMembers = new ArrayList<>();
            // For each treatment in the selection, a non-null staff id is resolved by scanning
            // every staff member of every venue treatment in the selection. A null staff id adds
            // R.string.chiunque instead. Names are deduplicated by display name, so two staff with
            // the same first name appear once.
            if (selection != null && selection.getBookingTreatmentSelectionValueList() != null) {
                for (BookingTreatmentSelectionValue bookingTreatmentSelectionValue : selection.getBookingTreatmentSelectionValueList()) {
                    if (bookingTreatmentSelectionValue.getStaffMemberId() != null) {
                        for (VenueTreatment venueTreatment : selection.getVenueTreatment()) {
                            for (StaffMember staffMember : venueTreatment.getStaffMembers()) {
                                if (staffMember.getId().equals(bookingTreatmentSelectionValue.getStaffMemberId())) {
                                    String staffMemberName = getStaffMember(staffMember);
                                    if (!staffMembers.contains(staffMemberName)) {
                                        staffMembers.add(staffMemberName);
                                    }
                                }
                            }
                        }
                    } else {
                        String staffMemberName = mContext.getString(R.string.chiunque);
                        if (!staffMembers.contains(staffMemberName)) {
                            staffMembers.add(staffMemberName);
                        }
                    }
                }
            }
            // An empty list joins to an empty string, so the label is followed directly by the
            // edit text.
            staffBuilder.append(TextUtils.join(", ", staffMembers));
            staffBuilder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), startStaff, staffBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            staffBuilder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(13, mContext)), 0, staffBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            staffBuilder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().MediumFont()), startStaff, staffBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The edit text gets the green color and the regular font from this offset. The 13sp
            // span then covers the whole line.
            int startModify = staffBuilder.length();
            staffBuilder.append(" ");
            // The modifica string is lowercased and its first letter capitalized.
            staffBuilder.append(StringUtils.capitalize(mContext.getString(R.string.modifica).toLowerCase()));
            staffBuilder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_green), startModify, staffBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            staffBuilder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(13, mContext)), 0, staffBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            staffBuilder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), startModify, staffBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            staff.setText(staffBuilder);
            // Tapping the staff line uses a different listener from the row tap.
            staff.setOnClickListener(treatmentBundle.getValue().getOnTapMoreListener());
            // Requires getPromo() to be non-null whenever a selection exists. The selected bundle
            // gets the medium-font title and a visible staff line; any other bundle gets the
            // regular title and no staff line.
            if (selection != null && selection.getPromo().getId().equals(treatmentBundle.getValue().getBundle().getId())){
                title.setText(titlePromo);
                staff.setVisibility(View.VISIBLE);
            } else {
                title.setText(titleBuilder);
                staff.setVisibility(View.GONE);
            }


            // Plain price: the prefix in light grey, then the original price in black, at 14sp.
            // Prices are in minor units and divided by 100 before formatting with the item's ISO
            // currency code, so 2500 is formatted as 25.0.
            String prefix = mContext.getString(R.string.booking_fragment_what_staff_details_from);
            SpannableStringBuilder builderPrice = new SpannableStringBuilder(prefix);
            builderPrice.setSpan(new CustomTypefaceSpan(FontKb.getInstance().LightFont()), 0, builderPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builderPrice.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_grey), 0, builderPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builderPrice.append(NumberUtils.getCurrency(treatmentBundle.getValue().getBundleInfoValue().getOriginalPrice() / 100.0d, treatmentBundle.getValue().getCurrencyIsoCode()));
            builderPrice.setSpan(new CustomTypefaceSpan(FontKb.getInstance().LightFont()), 0, builderPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builderPrice.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(14, mContext)), 0, builderPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builderPrice.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), prefix.length(), builderPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Without a valid-in time table the row falls through to the plain price state.
            if (treatmentBundle.getValue().getBundle().getValidInTimeTable() != null) {
                // A weekday counts as a valid promo day only if it has a non-null day and at least
                // one range.
                List<Integer> validDays = new ArrayList<>();
                for (ValidInTimeTable timeTable : treatmentBundle.getValue().getBundle().getValidInTimeTable()) {
                    if (timeTable.getRanges() != null && timeTable.getRanges().size() > 0) {
                        if (timeTable.getDay() != null) {
                            validDays.add(timeTable.getDay());
                        }
                    }
                }

                // Plain state, used when no day has ranges or the discount equals the original
                // price. The strikethrough view is INVISIBLE rather than GONE, so it keeps its
                // layout space.
                if (validDays.size() == 0 || treatmentBundle.getValue().getBundleInfoValue().getDiscountPrice() == treatmentBundle.getValue().getBundleInfoValue().getOriginalPrice()) {
                    price.setText(builderPrice);
                    percentage.setVisibility(View.GONE);
                    strikethroughPrice.setVisibility(View.INVISIBLE);

                    flowLayout.setVisibility(View.GONE);
                    padding.setVisibility(View.GONE);
                    padding2.setVisibility(View.VISIBLE);
                    promo.setVisibility(View.GONE);
                } else {
                    // Collects the weekdays of the item's time table. If every one of them is
                    // among the valid days, no weekday names are shown and the badge carries only
                    // the percentage.
                    List<Integer> openings = new ArrayList<>();
                    for (TimeTable time : treatmentBundle.getValue().getTimeTable()) {
                        openings.add(time.getDay());
                    }

                    // Stays true when the promo covers every opening day or today is a valid day.
                    // It decides whether the discounted price is shown.
                    boolean todayValid = true;
                    List<String> days = new ArrayList<>();
                    // The promo is limited to some weekdays: list them, or only today when it is the single valid day
                    if (!validDays.containsAll(openings)) {
                        boolean onlyToday = false;
                        if (validDays.contains(treatmentBundle.getValue().getCurrentDay())) {
                            if (validDays.size() == 1) {
                                // A value of 0 is turned into 7 before it is parsed by
                                // E_FORMATTER, so 0 and 7 give the same short weekday name.
                                Integer day = treatmentBundle.getValue().getCurrentDay() == 0 ? 7 : treatmentBundle.getValue().getCurrentDay();
                                days.add(WordUtils.capitalize(ThreadLocalBookingFormat.E_FORMATTER.parseDateTime(day + "").dayOfWeek().getAsShortText()));
                                onlyToday = true;
                            }
                        } else {
                            todayValid = false;
                        }

                        // Each valid day is listed in time-table order. The day equal to today,
                        // after mapping 0 to 7 on both sides, gets the R.string.oggi_promo suffix
                        // in parentheses. For example, with valid days [1,3] and today 3 there are
                        // two entries and the second carries the suffix. The days are still listed
                        // when today is not valid.
                        if (!onlyToday) {
                            for (Integer day : validDays) {
                                Integer currentDay = treatmentBundle.getValue().getCurrentDay() == 0 ? 7 : treatmentBundle.getValue().getCurrentDay();
                                Integer actualDay = day == 0 ? 7 : day;
                                days.add(WordUtils.capitalize(ThreadLocalBookingFormat.E_FORMATTER.parseDateTime(actualDay + "").dayOfWeek().getAsShortText()) + (actualDay.equals(currentDay) ? (" (" + mContext.getString(R.string.oggi_promo) + ")") : ""));
                            }
                        }
                    }
                    // Rounded share of the original price, subtracted from 100: 1500 of 2000 gives
                    // 75, shown as "- 25%". An original price of 0 shows "- 0%".
                    String percentageText = "- " + (treatmentBundle.getValue().getBundleInfoValue().getOriginalPrice() == 0 ? 0 : 100 - (int) Math.round((double) treatmentBundle.getValue().getBundleInfoValue().getDiscountPrice() / (double) treatmentBundle.getValue().getBundleInfoValue().getOriginalPrice() * 100d)) + "%";


                    // Each day name is prefixed with a space and the whole list is upper-cased, so
                    // the badge reads "- 25%" followed by the day names.
                    StringBuilder daysString = new StringBuilder();
                    for (String day : days) {
                        daysString.append(" ").append(day);
                    }
                    SpannableStringBuilder percentageBuilder = new SpannableStringBuilder();
                    percentageBuilder.append(percentageText);
                    percentageBuilder.append(daysString.toString().toUpperCase());
                    // The percentage is bold and the day names light, all at 11sp in the cached
                    // red color.
                    percentageBuilder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().BoldFont()), 0, percentageText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    percentageBuilder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().LightFont()), percentageText.length(), percentageBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    percentageBuilder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(11, mContext)), 0, percentageBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    percentageBuilder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_red), 0, percentageBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    percentage.setText(percentageBuilder);
                    percentage.setVisibility(View.VISIBLE);
                    // When today is valid, the struck-through original price is shown above the
                    // discounted price. When it is not, the badge still shows the discount but the
                    // price view shows the original price only.
                    if (todayValid) {
                        // The prefix is grey and the amount black, both regular at 11sp. The
                        // strikethrough span covers the whole text, prefix included.
                        SpannableStringBuilder strikethroughBuilder = new SpannableStringBuilder(prefix);
                        strikethroughBuilder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_grey), 0, strikethroughBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        strikethroughBuilder.append(NumberUtils.getCurrency(treatmentBundle.getValue().getBundleInfoValue().getOriginalPrice() / 100.0d, treatmentBundle.getValue().getCurrencyIsoCode()));
                        strikethroughBuilder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), 0, strikethroughBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        strikethroughBuilder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(11, mContext)), 0, strikethroughBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        strikethroughBuilder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), prefix.length(), strikethroughBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        strikethroughBuilder.setSpan(new StrikethroughSpan(), 0, strikethroughBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        SpannableStringBuilder builderPriceVisible = new SpannableStringBuilder(prefix);
                        builderPriceVisible.setSpan(new CustomTypefaceSpan(FontKb.getInstance().LightFont()), 0, builderPriceVisible.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builderPriceVisible.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_grey), 0, builderPriceVisible.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builderPriceVisible.append(NumberUtils.getCurrency(treatmentBundle.getValue().getBundleInfoValue().getDiscountPrice() / 100.0d, treatmentBundle.getValue().getCurrencyIsoCode()));
                        builderPriceVisible.setSpan(new CustomTypefaceSpan(FontKb.getInstance().LightFont()), 0, builderPriceVisible.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builderPriceVisible.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(14, mContext)), 0, builderPriceVisible.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builderPriceVisible.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), prefix.length(), builderPriceVisible.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        strikethroughPrice.setText(strikethroughBuilder);
                        price.setText(builderPriceVisible);
                        strikethroughPrice.setVisibility(View.VISIBLE);
                    } else {
                        price.setText(builderPrice);
                        strikethroughPrice.setVisibility(View.INVISIBLE);
                    }
                    // Discount state: the promo container and flow layout are shown and both
                    // paddings hidden, the reverse of the plain state.
                    promo.setVisibility(View.VISIBLE);

                    flowLayout.setVisibility(View.VISIBLE);
                    padding.setVisibility(View.GONE);
                    padding2.setVisibility(View.GONE);
                }
            } else {
                // Same plain state as above, for bundles with no valid-in time table.
                price.setText(builderPrice);
                percentage.setVisibility(View.GONE);
                strikethroughPrice.setVisibility(View.INVISIBLE);

                flowLayout.setVisibility(View.GONE);
                padding.setVisibility(View.GONE);
                padding2.setVisibility(View.VISIBLE);
                promo.setVisibility(View.GONE);
            }
            // Applied on every bundle bind. The customer count container is INVISIBLE, so it keeps
            // its space without being shown.
            bottomPadding.setVisibility(View.GONE);
            customerCountViewContainer.setVisibility(View.INVISIBLE);

            if (treatmentBundle.getValue().hasSeparator()) {
                separator.setVisibility(View.VISIBLE);
            } else {
                separator.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both the bind and the selection observer call this. The ids are compared with equals, so
     * they match by value. A match gives a light green background and a visible left bar. Anything
     * else gives white and an INVISIBLE bar, which keeps the row's width unchanged.
     */
    private void setSelected(BookingBundleSelectionValue bookingTreatmentSelectionValue, Integer bundleId) {
        if (bookingTreatmentSelectionValue != null && bookingTreatmentSelectionValue.getPromo().getId().equals(bundleId)) {
            currentState = true;
            background.setBackgroundColor(StaticCache.getInstance(mContext).uala_light_green_booking_background);
            leftSelection.setVisibility(View.VISIBLE);
        } else {
            currentState = false;
            background.setBackgroundColor(StaticCache.getInstance(mContext).white);
            leftSelection.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Returns the first name when it has any non-whitespace text. Otherwise the last name is
     * returned as is, so a first name of "  " yields the last name.
     */
    private String getStaffMember(StaffMember staffMember) {
        if (staffMember.getFirstName() == null ||
                (staffMember.getFirstName() != null && staffMember.getFirstName().trim().equals(""))) {
            return staffMember.getLastName();
        } else {
            return staffMember.getFirstName();
        }
    }
}
