/*
 * Binds one day of a venue timetable. It turns the row's day number into a localized weekday name,
 * marks today's row, builds the opening-hours text with an optional break, and colors the row. The
 * weekday name comes from a real date, found by shifting today by the gap between today's day
 * number and the row's.
 */
package com.evvovel.booking.androidx.adapter.holder.booking;

import android.view.View;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataVenueDetailDay;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ViewHolderVenueDetailDay extends ViewHolder {

    private final TextView day;
    private final TextView time;

    public ViewHolderVenueDetailDay(View v) {
        super(v);

        this.day = (TextView) v.findViewById(R.id.day);
        this.time = (TextView) v.findViewById(R.id.time);
    }

    @Override
    public void bind(AdapterDataGenericElement value, final HomeAdapter adapter) {
        super.bind(value, adapter);

        day.setTypeface(FontKb.getInstance().RegularFont());
        time.setTypeface(FontKb.getInstance().RegularFont());

        if (value instanceof AdapterDataVenueDetailDay) {


            AdapterDataVenueDetailDay adapterDataVenueDetailDay = (AdapterDataVenueDetailDay) value;

            // Joda's dayOfWeek runs from Monday 1 to Sunday 7; the offsets below compare it
            // directly with the row's day number.
            DateTime dt = DateTime.now();
            int todayDayOfWeek = DateTime.now().dayOfWeek().get();
            // Sunday is 0 in the venue timetable
            if (todayDayOfWeek == 7) {
                todayDayOfWeek = 0;
            }

            // Exactly one of the three comparisons holds. Example: today is Wednesday (3). Row day
            // 1 gives days = 2 and Monday; row day 0 goes three days back to Sunday; row day 5
            // goes two days ahead to Friday. Only dt's weekday name is used, never its date.
            if (adapterDataVenueDetailDay.getValue().getValue().getDay() < todayDayOfWeek) {
                int days = todayDayOfWeek - adapterDataVenueDetailDay.getValue().getValue().getDay();
                dt = DateTime.now().minusDays(days);
            }

            if (adapterDataVenueDetailDay.getValue().getValue().getDay() == todayDayOfWeek) {
                dt = DateTime.now();
            }

            if (adapterDataVenueDetailDay.getValue().getValue().getDay() > todayDayOfWeek) {
                int days = adapterDataVenueDetailDay.getValue().getValue().getDay() - todayDayOfWeek;
                dt = DateTime.now().plusDays(days);
            }

            // EEEE prints the full weekday name in the default locale, and capitalize upper-cases
            // only its first letter, so lunedì becomes Lunedì.
            DateTimeFormatter fmt = DateTimeFormat.forPattern("EEEE");
            String dayOfWeek = fmt.print(dt);
            dayOfWeek = StringUtils.capitalize(dayOfWeek);
            String todayLabel = "";

            // The today label is appended with no separator, so any space before it must come from
            // the string resource.
            if (adapterDataVenueDetailDay.getValue().getValue().getDay() == todayDayOfWeek) {
                todayLabel = mContext.getString(R.string.element_venuedetails_timetable_today);
            }

            day.setText(dayOfWeek + todayLabel);

            String hours = "";

            boolean closed = false;

            // A null start time means closed. The break shows only when both its ends are set:
            // start 9:00, breaks 13:00 and 14:00, end 19:00 read 9:00 - 13:00, 14:00 - 19:00. With
            // one break end missing the text reads 9:00 - 19:00.
            if (adapterDataVenueDetailDay.getValue().getValue().getStartTime() != null) {
                if (adapterDataVenueDetailDay.getValue().getValue().getStartBreak() != null && adapterDataVenueDetailDay.getValue().getValue().getEndBreak() != null) {
                    hours = adapterDataVenueDetailDay.getValue().getValue().getStartTime() + " - " + adapterDataVenueDetailDay.getValue().getValue().getStartBreak() + ", " + adapterDataVenueDetailDay.getValue().getValue().getEndBreak() + " - " + adapterDataVenueDetailDay.getValue().getValue().getEndTime();
                } else {
                    hours = adapterDataVenueDetailDay.getValue().getValue().getStartTime() + " - " + adapterDataVenueDetailDay.getValue().getValue().getEndTime();
                }
            } else {
                closed = true;
                hours = mContext.getString(R.string.element_venuedetails_timetable_closed);
            }

            time.setText(hours);

            // Today's row is green in both columns even when closed. On other days the day name is
            // black, and the time is grey when closed and black when open.
            if (adapterDataVenueDetailDay.getValue().getValue().getDay() == todayDayOfWeek) {
                day.setTextColor(StaticCache.getInstance(mContext).uala_green);
                time.setTextColor(StaticCache.getInstance(mContext).uala_green);
            } else {
                day.setTextColor(StaticCache.getInstance(mContext).uala_black);
                if (closed) {
                    time.setTextColor(StaticCache.getInstance(mContext).uala_grey);
                } else {
                    time.setTextColor(StaticCache.getInstance(mContext).uala_black);
                }
            }
        }
    }
}
