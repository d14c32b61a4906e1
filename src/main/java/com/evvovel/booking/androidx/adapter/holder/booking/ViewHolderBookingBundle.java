/*
 * Fills a booking row for a bundle from an AdapterDataBookingBundle. The title combines the bundle
 * name with its duration, and the price line starts with a fixed prefix string. When the bundle
 * has a discount limited to certain weekdays, the row also shows a red percentage badge with day
 * labels and can show a struck-through original price. bind reads the bundle, its BundleInfoValue
 * (prices in cents and duration), the model's TimeTable list and the current day. Each branch sets
 * the visibility of both the badge and the strikethrough view, so a recycled row keeps nothing
 * from its previous item.
 */
package com.evvovel.booking.androidx.adapter.holder.booking;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.data.booking.BookingTreatmentValue;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataBookingBundle;
import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.ValidInTimeTable;
import com.evvovel.booking.utils.CustomTypefaceSpan;
import com.evvovel.booking.utils.DateUtils;
import com.evvovel.booking.utils.NumberUtils;
import com.evvovel.booking.utils.SizeUtils;
import com.evvovel.booking.utils.ThreadLocalBookingFormat;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.model.singlevenue.TimeTable;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

public class ViewHolderBookingBundle extends ViewHolder {

    private final TextView percentage, price, title, strikethroughPrice, bundle;

    public ViewHolderBookingBundle(View v) {
        super(v);
        title = v.findViewById(R.id.row_booking_treatment_title);
        percentage = v.findViewById(R.id.row_booking_treatment_discount_percentage);
        price = v.findViewById(R.id.row_booking_treatment_price);
        strikethroughPrice = v.findViewById(R.id.row_booking_treatment_strikethrough_price);
        bundle = v.findViewById(R.id.bundle);
    }

    @Override
    public void bind(AdapterDataGenericElement data, HomeAdapter adapter) {
        super.bind(data, adapter);
        title.setTypeface(FontKb.getInstance().RegularFont());
        percentage.setTypeface(FontKb.getInstance().BoldFont());
        bundle.setTypeface(FontKb.getInstance().MediumFont());

        if (data instanceof AdapterDataBookingBundle) {
            AdapterDataBookingBundle casted = (AdapterDataBookingBundle)data;

            // Row taps go to the tap listener supplied by the model.
            itemView.setOnClickListener(casted.getValue().getOnTapClickListener());

            SpannableStringBuilder builder = new SpannableStringBuilder(casted.getValue().getBundle().getName());
            builder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), 0, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(16, mContext)), 0, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), 0,
                    builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(" ").append(DateUtils.getTreatmentDurationString(casted.getValue().getBundleInfoValue().getDuration()));

            builder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), casted.getValue().getBundle().getName().length(), builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(13, mContext)), casted.getValue().getBundle().getName().length(), builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_grey), casted.getValue().getBundle().getName().length(), builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The title is the bundle name in medium 16sp black, followed by a space and the
            // duration. The later spans start at the name's length, so they restyle only the space
            // and the duration, to regular 13sp grey.
            SpannableStringBuilder titleBuilder = new SpannableStringBuilder(casted.getValue().getBundle().getName());
            titleBuilder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().MediumFont()), 0, titleBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            titleBuilder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(16, mContext)), 0, titleBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            titleBuilder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), 0, titleBuilder.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            titleBuilder.append(" ").append(DateUtils.getTreatmentDurationString(casted.getValue().getBundleInfoValue().getDuration()));

            titleBuilder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), casted.getValue().getBundle().getName().length(), titleBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            titleBuilder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(13, mContext)), casted.getValue().getBundle().getName().length(), titleBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            titleBuilder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_grey), casted.getValue().getBundle().getName().length(), titleBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            title.setText(titleBuilder);

            // This prefix starts every price line built below. Its length marks where the black
            // span for the amount begins in each builder.
            String previousString = mContext.getString(R.string.booking_fragment_what_staff_details_from);

            // Default price line: the prefix in light grey, then the original price in cents
            // divided by 100.0, with the whole line at 14sp and only the amount recoloured black.
            // It is shown whenever no discounted price replaces it.
            SpannableStringBuilder priceBuilder = new SpannableStringBuilder(previousString);
            priceBuilder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().LightFont()), 0, priceBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceBuilder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_grey), 0, priceBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceBuilder.append(NumberUtils.getCurrency(casted.getValue().getBundleInfoValue().getOriginalPrice()/100.0,  casted.getValue().getCurrencyIsoCode()));
            priceBuilder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().LightFont()), 0, priceBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceBuilder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(14, mContext)), 0, priceBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceBuilder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), previousString.length(), priceBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            // With no validity table, the badge and strikethrough are hidden and the plain price
            // is shown.
            if (casted.getValue().getBundle().getValidInTimeTable() != null) {
                // Valid days come only from validity entries that have a non-null day and at least
                // one range; entries without ranges do not count.
                List<Integer> days = new ArrayList<>();
                for (ValidInTimeTable validInTimeTable : casted.getValue().getBundle().getValidInTimeTable()) {
                    if (validInTimeTable.getRanges() != null && validInTimeTable.getRanges().size() > 0
                            && validInTimeTable.getDay() != null) {
                        days.add(validInTimeTable.getDay());
                    }
                }

                // The badge appears only when at least one day is valid and the discount price
                // differs from the original. Otherwise the default price shows and both the badge
                // and the strikethrough are hidden.
                if (days.size() > 0 && casted.getValue().getBundleInfoValue().getDiscountPrice() != casted.getValue().getBundleInfoValue().getOriginalPrice()) {
                    List<Integer> availableDays = new ArrayList<>();
                    // Collects the days listed in the model's TimeTable so they can be compared
                    // with the valid days.
                    for (TimeTable timeTable : casted.getValue().getTimeTable()) {
                        availableDays.add(timeTable.getDay());
                    }

                    List<String> onDays = new ArrayList<>();
                    // dt decides whether the discounted price replaces the default one. When the
                    // valid days include every timetable day, dt stays true and no day labels are
                    // added, so the badge shows only the percentage.
                    boolean dt = true;
                    if (!days.containsAll(availableDays)) {

                        // Some timetable day is not covered by the discount, so the discount
                        // applies only if today is one of the valid days.
                        dt = false;
                        boolean singleDay = false;
                        if (days.contains(casted.getValue().getCurrentDay())) {
                            dt = true;
                            // If today is the only valid day, a single label for today is added,
                            // without the marker for today.
                            if (days.size() == 1) {
                                singleDay = true;

                                // A day value of 0 is turned into 7 before parsing, so 0 and 7
                                // produce the same weekday label.
                                Integer day = casted.getValue().getCurrentDay() == 0 ? 7 : casted.getValue().getCurrentDay();

                                onDays.add(WordUtils.capitalize(ThreadLocalBookingFormat.E_FORMATTER.parseDateTime("" + day).dayOfWeek().getAsShortText()));
                            }
                        }

                        // Otherwise every valid day is labelled, in the order of the validity
                        // table. The label equal to today gets the R.string.oggi_promo text in
                        // brackets. Both values pass through the 0-to-7 mapping, so a current day
                        // of 0 matches a valid day of 7.
                        if (!singleDay) {
                            for (Integer t : days) {

                                Integer currentDay = casted.getValue().getCurrentDay() == 0 ? 7 : casted.getValue().getCurrentDay();
                                Integer day = t == 0 ? 7 : t;

                                onDays.add(WordUtils.capitalize(ThreadLocalBookingFormat.E_FORMATTER.parseDateTime("" + day).dayOfWeek().getAsShortText()) + (day.equals(currentDay) ? " (" + mContext.getString(R.string.oggi_promo) + ")" : ""));
                            }
                        }
                    }

                    ////////////////////////////////////// PERCENTAGE /////////////////////////////

                    String percentageString = "- " + (casted.getValue().getBundleInfoValue().getOriginalPrice() == 0 ? 0 : 100 - (int) Math.round(casted.getValue().getBundleInfoValue().getDiscountPrice() / (double) casted.getValue().getBundleInfoValue().getOriginalPrice() * 100));
                    // The badge reads "- N%", where N is 100 minus the rounded discounted share of
                    // the original price, e.g. 8000 of 10000 gives "- 20%"; an original price of 0
                    // gives "- 0%".
                    percentageString += "%";

                    // Each day label is prefixed with a space and the joined text is uppercased;
                    // with two labels the badge reads "- 20%" followed by " X Y". With no labels
                    // only the percentage remains.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String s : onDays) {
                        stringBuilder.append(" ").append(s);
                    }

                    CharSequence withRed = stringBuilder.toString().toUpperCase();


                    SpannableStringBuilder percentageBuilder = new SpannableStringBuilder();
                    percentageBuilder.append(percentageString);
                    percentageBuilder.append(withRed);

                    // The percentage part is bold and the day labels are light. The size and the
                    // red colour then cover the whole badge.
                    percentageBuilder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().BoldFont()), 0, percentageString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    percentageBuilder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().LightFont()), percentageString.length(), percentageBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    percentageBuilder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(11, mContext)), 0, percentageBuilder.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    percentageBuilder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_red), 0, percentageBuilder.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    percentage.setText(percentageBuilder);

                    percentage.setVisibility(View.VISIBLE);

                    // When the discount applies, the original price is shown struck through at
                    // 11sp with the amount in black. The discount price takes the main price view
                    // in the same 14sp style as the default line.
                    if (dt) {
                        SpannableStringBuilder strikethroughBuilder = new SpannableStringBuilder(previousString);
                        strikethroughBuilder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_grey), 0, strikethroughBuilder.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        strikethroughBuilder.append(NumberUtils.getCurrency(casted.getValue().getBundleInfoValue().getOriginalPrice()/100.0,  casted.getValue().getCurrencyIsoCode()));
                        strikethroughBuilder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), 0, strikethroughBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        strikethroughBuilder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(11, mContext)), 0, strikethroughBuilder.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        strikethroughBuilder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), previousString.length(), strikethroughBuilder.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        strikethroughBuilder.setSpan(new StrikethroughSpan(), 0, strikethroughBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                        SpannableStringBuilder discountBuilder = new SpannableStringBuilder(previousString);
                        discountBuilder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().LightFont()), 0, discountBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        discountBuilder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_grey), 0, discountBuilder.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        discountBuilder.append(NumberUtils.getCurrency(casted.getValue().getBundleInfoValue().getDiscountPrice()/100.0,  casted.getValue().getCurrencyIsoCode()));
                        discountBuilder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().LightFont()), 0, discountBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        discountBuilder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(14, mContext)), 0, discountBuilder.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        discountBuilder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), previousString.length(), discountBuilder.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        strikethroughPrice.setText(strikethroughBuilder);
                        price.setText(discountBuilder);
                        strikethroughPrice.setVisibility(View.VISIBLE);
                    } else {
                        // Valid days exist but today is not among them. The badge with its day
                        // labels stays visible, while the plain original price is shown and the
                        // strikethrough is hidden.
                        price.setText(priceBuilder);
                        strikethroughPrice.setVisibility(View.GONE);
                    }
                } else {
                    price.setText(priceBuilder);
                    percentage.setVisibility(View.GONE);
                    strikethroughPrice.setVisibility(View.GONE);
                }
            } else {
                price.setText(priceBuilder);
                percentage.setVisibility(View.GONE);
                strikethroughPrice.setVisibility(View.GONE);
            }
        }
    }
}
