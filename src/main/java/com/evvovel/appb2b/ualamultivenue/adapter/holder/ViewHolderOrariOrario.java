/*
 * Binds one weekday row of an opening-hours list: it maps the row's day number onto a date in the
 * current week to print the localized weekday name, builds the hours text with or without a break,
 * and highlights the row for today. Day numbers run from 0 for Sunday to 6 for Saturday, derived
 * from Joda's ISO numbering. A day with no start time gets the localized closed label and grey
 * text; open days use white or black depending on the global style.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataOrariOrario;
import com.evvovel.appb2b.ualamultivenue.kb.CStaticCache;
import com.evvovel.appb2b.ualamultivenue.kb.UALAMultivenue;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.style.UALAStyle;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import org.apache.commons.lang3.text.WordUtils;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ViewHolderOrariOrario extends ViewHolder {

    private final TextView day, time;
    private final View selected1, selected2;

    public ViewHolderOrariOrario(View itemView) {
        super(itemView);
        selected1 = itemView.findViewById(R.id.view_selected_1);
        selected2 = itemView.findViewById(R.id.view_selected_2);
        day = itemView.findViewById(R.id.text_day);
        time = itemView.findViewById(R.id.text_time);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataGeneric, HomeAdapter mHomeAdapter) {
        super.bind(adapterDataGeneric, mHomeAdapter);
        if (adapterDataGeneric instanceof AdapterDataOrariOrario) {
            AdapterDataOrariOrario data = (AdapterDataOrariOrario) adapterDataGeneric;

            // Joda's dayOfWeek runs from 1 (Monday) to 7 (Sunday); Sunday is mapped to 0 so Monday
            // stays 1 and Saturday is 6.
            int todayIntValue = (DateTime.now().dayOfWeek().get() == 7 ? 0 : DateTime.now().dayOfWeek().get());

            // Starts from now; the branches below shift it to the row's weekday inside the current
            // Sunday-first week.
            DateTime dayToShow = DateTime.now();
            if (data.getValue().getTimeTable().getDay() < todayIntValue) {
                // Example: today Wednesday (3) and row day 1 give now minus 2 days, a Monday.
                dayToShow = DateTime.now().minusDays(todayIntValue - data.getValue().getTimeTable().getDay());
            }
            if (data.getValue().getTimeTable().getDay() == todayIntValue) {
                dayToShow = DateTime.now();
            }
            if (data.getValue().getTimeTable().getDay() > todayIntValue) {
                // Example: today Wednesday (3) and row day 6 give now plus 3 days, a Saturday;
                // only the weekday of the result is printed.
                dayToShow = DateTime.now().plusDays(data.getValue().getTimeTable().getDay() - todayIntValue);
            }

            // EEEE prints the full weekday name in the default locale; capitalize upper-cases the
            // first letter for locales whose names are lower case.
            DateTimeFormatter fmt = DateTimeFormat.forPattern("EEEE");
            day.setText(WordUtils.capitalize(fmt.print(dayToShow)));

            boolean closed = false;
            String timeToSet;
            // A null start time marks the day closed; otherwise the text is built from the stored
            // time strings.
            if (data.getValue().getTimeTable().getStartTime() != null)
                if (data.getValue().getTimeTable().getStartBreak() != null && data.getValue().getTimeTable().getEndBreak() != null)
                    timeToSet = data.getValue().getTimeTable().getStartTime() + " - " + data.getValue().getTimeTable().getStartBreak() + ", " + data.getValue().getTimeTable().getEndBreak() + " - " + data.getValue().getTimeTable().getEndTime();
                else
                    timeToSet = data.getValue().getTimeTable().getStartTime() + " - " + data.getValue().getTimeTable().getEndTime();
            else {
                closed = true;
                timeToSet = mContext.getString(R.string.element_venuedetails_timetable_closed);
            }
            time.setText(timeToSet);

            // Both branches set fonts and visibility, so a recycled row does not keep today's
            // highlight.
            if (data.getValue().getTimeTable().getDay() == todayIntValue) {
                selected1.setVisibility(View.VISIBLE);
                selected2.setVisibility(View.VISIBLE);
                day.setTypeface(FontKb.getInstance().MediumFont());
                time.setTypeface(FontKb.getInstance().MediumFont());
            } else {
                day.setTypeface(FontKb.getInstance().RegularFont());
                time.setTypeface(FontKb.getInstance().RegularFont());
                selected1.setVisibility(View.GONE);
                selected2.setVisibility(View.GONE);
            }

            // Colour is set on every bind for the same reason, and the closed grey takes
            // precedence over the style colour.
            if (closed) {
                day.setTextColor(CStaticCache.getInstance(mContext).grey);
                time.setTextColor(CStaticCache.getInstance(mContext).grey);
            } else {
                day.setTextColor(UALAMultivenue.CONFIG.GLOBAL_STYLE == UALAStyle.dark ? CStaticCache.getInstance(mContext).white : CStaticCache.getInstance(mContext).black);
                time.setTextColor(UALAMultivenue.CONFIG.GLOBAL_STYLE == UALAStyle.dark ? CStaticCache.getInstance(mContext).white : CStaticCache.getInstance(mContext).black);
            }
        }
    }
}
