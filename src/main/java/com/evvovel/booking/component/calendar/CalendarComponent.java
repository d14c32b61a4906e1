/*
 * Compound view that inflates a calendar layout holding a RecyclerView and fills it with twelve
 * months, starting from the current one. Each month appears as a month-name header followed by its
 * week rows. Every rebuild goes through populateData, which clears and refills the list; the
 * adapter holds a reference to that same list, so notifyDataSetChanged is all it needs. A date the
 * adapter emits on its click subject becomes the selected date, triggers a rebuild so the
 * selection is drawn, and is then passed to the optional CalendarSelectionHandler. The selected
 * date survives state save and restore inside a Bundle.
 */
package com.evvovel.booking.component.calendar;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;
import com.evvovel.booking.adapter.model.AdapterDataGenericElement;
import com.evvovel.booking.component.calendar.adapter.CalendarComponentAdapter;
import com.evvovel.booking.component.calendar.adapter.model.AdapterDataCalendarHeader;
import com.evvovel.booking.component.calendar.adapter.model.AdapterDataCalendarWeek;
import com.evvovel.booking.component.utils.Week;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

public class CalendarComponent extends RelativeLayout {

    /**
     * Shared with the adapter by reference, so it has to be changed in place with clear and add;
     * assigning a new list here would leave the adapter drawing the old one.
     */
    protected List<AdapterDataGenericElement> mList;
    protected RecyclerView listView;
    protected CalendarComponentAdapter adapter;
    /**
     * Null until a date is tapped, set or restored; it is passed into every week row so the
     * adapter can highlight that day.
     */
    private Date selectedDate;
    private CalendarSelectionHandler handler;

    /**
     * When this view is constructed in code
     *
     * @param context the context
     */
    public CalendarComponent(Context context) {
        super(context);
        initControl(context);
    }

    /**
     * When this view is constructed in a xml, it will receive its attributes here
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public CalendarComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    /**
     * When this view is constructed with a default style
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defaultStyle the default style
     */
    public CalendarComponent(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        initControl(context);
    }

    /**
     * Called by every constructor, so views built in code and views inflated from XML are set up
     * the same way. The adapter receives whatever layout manager the inflated RecyclerView already
     * has, and it accepts null.
     */
    private void initControl(final Context context) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.uala_booking_component_calendar, this);

        listView = (RecyclerView) findViewById(R.id.component_calendar_list);
        // Declares that content changes do not alter the RecyclerView's own size, so data updates
        // do not force it to lay itself out again.
        listView.setHasFixedSize(true);
        mList = new ArrayList<>();

        adapter = new CalendarComponentAdapter(mList, context, listView.getLayoutManager());
        listView.setAdapter(adapter);

        adapter.getOnClickSubject().subscribe(new Consumer<Date>() {
            @Override
            public void accept(Date date) throws Exception {
                // The date is stored before the rebuild so the new rows carry it as the selection,
                // and the handler is told last, once the highlight is already in the list.
                selectedDate = date;
                populateData();
                if (handler != null) handler.calendarSelectedDate(date);
            }
        });

        // The first fill happens here, with selectedDate still null, so the calendar shows before
        // any selection is made.
        populateData();
    }

    /**
     * Rebuilds all twelve months every time, so a new selection refreshes the whole list rather
     * than only the two affected cells.
     */
    protected void populateData() {

        // today is captured once per rebuild and shared by every week row, so all rows agree on
        // which day is today.
        Date today = new Date();
        mList.clear();

        LocalDate actualMonth = new LocalDate();


        // Example: starting in March, i runs from 0 to 11 and yields March through the following
        // February; withDayOfMonth(1) moves each month to its first day before its weeks are
        // built.
        for (int i = 0; i < 12; i++) {
            LocalDate month = actualMonth.plusMonths(i);
            month = month.withDayOfMonth(1);
            // getAsText uses the default locale, so the month name may come back lower-case;
            // capitalizeFirstLetter raises its first letter for the header.
            mList.add(new AdapterDataCalendarHeader(capitalizeFirstLetter(month.monthOfYear().getAsText())));
            for (Week week : getWeeksFromMonth(month)) {
                mList.add(new AdapterDataCalendarWeek(week, today, selectedDate));
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Splits one month into rows of seven weekday slots and leaves null in every slot whose day
     * falls outside the month. Rows follow the ISO week-of-weekyear, which starts on Monday, so a
     * row is closed whenever that number changes. Example: in a 28-day month starting on a Monday,
     * rows close on the 8th, 15th and 22nd, and the fourth row is added after the loop.
     */
    private List<Week> getWeeksFromMonth(LocalDate monthBegin) {
        // define the last day of month
        LocalDate monthEnd = monthBegin.dayOfMonth().withMaximumValue();

        List<Week> ret = new ArrayList<>();

        // Instantiate the week of month iterator and a date set to the first day.
        int week = monthBegin.getWeekOfWeekyear();
        LocalDate newWeek = monthBegin;

        // The slots are reset to null at each new week, so the first and last rows keep null for
        // days belonging to the neighbouring months.
        Date mon = null, tue = null, wed = null, thu = null, fri = null, sat = null, sun = null;

        // Iterate over the entire set of days in the month, until there are no
        // more.
        do {
            // Different week.
            if (week != newWeek.getWeekOfWeekyear()) {
                // Update the week of month iterator w/ the new week
                week = newWeek.getWeekOfWeekyear();
                // This is reached on the first day of a new week, before that day is stored, so
                // the finished row holds only the previous week's days.
                Week weekObject = new Week(mon, tue, wed, thu, fri, sat, sun);
                ret.add(weekObject);

                mon = null;
                tue = null;
                wed = null;
                thu = null;
                fri = null;
                sat = null;
                sun = null;
            }

            switch (newWeek.getDayOfWeek()) {
                case DateTimeConstants.MONDAY:
                    mon = newWeek.toDate();
                    break;
                case DateTimeConstants.TUESDAY:
                    tue = newWeek.toDate();
                    break;
                case DateTimeConstants.WEDNESDAY:
                    wed = newWeek.toDate();
                    break;
                case DateTimeConstants.THURSDAY:
                    thu = newWeek.toDate();
                    break;
                case DateTimeConstants.FRIDAY:
                    fri = newWeek.toDate();
                    break;
                case DateTimeConstants.SATURDAY:
                    sat = newWeek.toDate();
                    break;
                case DateTimeConstants.SUNDAY:
                    sun = newWeek.toDate();
                    break;
                default:
                    break;

            }

            // The loop test steps back one day to check whether the day just stored was the
            // month's last day, so every day from the 1st to monthEnd is visited exactly once.
            newWeek = newWeek.plusDays(1);
        } while (!newWeek.minusDays(1).isEqual(monthEnd));

        // No later day arrives to change the week number, so the last row is never closed inside
        // the loop and is added here.
        Week weekObject = new Week(mon, tue, wed, thu, fri, sat, sun);
        ret.add(weekObject);

        return ret;
    }

    /**
     * Returns null or an empty string unchanged; otherwise it upper-cases only the first character
     * using the default locale, so "january" becomes "January".
     */
    public String capitalizeFirstLetter(String original) {
        if (original == null || original.length() == 0) {
            return original;
        }
        return original.substring(0, 1).toUpperCase() + original.substring(1);
    }

    public void setHandler(CalendarSelectionHandler handler) {
        this.handler = handler;
    }

    /**
     * Setting a date from code rebuilds the list but does not call the handler, which is called
     * only from the adapter's click subject.
     */
    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
        populateData();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Wraps the parent's state under "superState" so both can be restored from the single
        // Parcelable that is returned.
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putSerializable("selectedDate", selectedDate);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state that is not a Bundle goes straight to the parent unchanged; in either case the
        // rebuild afterwards redraws the current selection.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            selectedDate = (Date) bundle.getSerializable("selectedDate");
            state = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(state);
        populateData();
    }

    @Override
    public boolean isSaveEnabled() {
        // Always reports true, so setSaveEnabled(false) has no effect on this view.
        return true;
    }
}
