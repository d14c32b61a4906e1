/*
 * Scrollable week-by-week date picker: populateData builds rows covering up to twelve months,
 * Monday to Sunday, from the first week with a day on or after today, marks each day open or
 * closed from openDays, and refills the shared mList for the adapter. A tap sets selectedDate,
 * rebuilds the rows and notifies the BookingDateSelectionHandler. Scrolling drives the floating
 * month title, and reaching the end asks the BookingDateComponentLoader for more. setOpenDays
 * swaps the data on the main thread and, after setSelectedDatePreload, scrolls to the chosen date.
 * Icepick keeps the selection, open days and preload flag across recreation.
 */
package com.evvovel.booking.component.booking;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;
import com.evvovel.booking.adapter.model.AdapterDataGenericElement;
import com.evvovel.booking.adapter.utils.OnLoadMoreListener;
import com.evvovel.booking.component.booking.adapter.BookingDateComponentAdapter;
import com.evvovel.booking.component.booking.adapter.model.AdapterDataBookingDateWeek;
import com.evvovel.booking.component.utils.Week;
import com.evvovel.booking.net.RESTClient.model.result.DailyOpeningsResult;
import com.evvovel.common.ui.loader.BounceCircles;

import icepick.Icepick;
import icepick.State;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.DateUtils;
import org.apache.commons.lang3.time.FastDateFormat;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class BookingDateComponent extends RelativeLayout {

    protected RecyclerView listView;
    protected BookingDateComponentAdapter adapter;
    /**
     * The same list instance is handed to the adapter; populateData clears and refills it in place
     * and then calls notifyDataSetChanged.
     */
    protected List<AdapterDataGenericElement> mList = new ArrayList<>();
    protected TextView titleView;

    private BookingDateSelectionHandler handler;

    /**
     * Full month name, used by initTitle to label the visible week.
     */
    private FastDateFormat format = FastDateFormat.getInstance("MMMM");
    /**
     * Set once scrolling starts or a preload forces it; onScrolled refreshes the title only while
     * this is true.
     */
    private boolean scrolledAtLeastOneTime = false;
    private BookingDateComponentLoader bookingDateComponentLoader;

    private FrameLayout loadingContainer;
    private BounceCircles bounceCircles;

    /**
     * True during a fling, so onScrolled leaves the title alone until the scroll goes idle.
     */
    private boolean isSettling = false;
    /**
     * Parses the date text of each DailyOpeningsResult, read as yyyy-MM-dd.
     */
    private FastDateFormat simpleDateFormat = FastDateFormat.getInstance("yyyy-MM-dd");

    /**
     * The Icepick injector reads and writes these fields directly, which is why they are not
     * private.
     */
    @State public Date selectedDate;
    /**
     * Per-day open flags; setOpenDays sorts them by date, and getOpenDaysFor relies on that order.
     */
    @State ArrayList<DailyOpeningsResult> openDays;
    /**
     * Set by setSelectedDatePreload; while true, setOpenDays re-applies and scrolls to
     * selectedDate when new data arrives.
     */
    @State boolean preload;

    public void setBookingDateComponentLoader(BookingDateComponentLoader bookingDateComponentLoader) {
        this.bookingDateComponentLoader = bookingDateComponentLoader;
    }

    /**
     * Does nothing when no built week contains the date, for example when it lies past the weeks
     * that openDays covers.
     */
    public void scrollToDate(Date date) {
        int index = findDatePosition(date);
        if (index != -1) {
            listView.scrollToPosition(index);
        }
    }

    /**
     * Linear scan that returns the adapter position of the first week row containing the date, or
     * -1.
     */
    private int findDatePosition(Date date) {
        int indexToScroll = 0;
        for (AdapterDataGenericElement item : mList) {
            if (item instanceof AdapterDataBookingDateWeek && ((AdapterDataBookingDateWeek) item).getValue().containsDate(date)) {
                return indexToScroll;
            }
            indexToScroll++;
        }
        return -1;
    }

    public BookingDateComponent(Context context) {
        super(context);
        initControl(context);
    }

    public BookingDateComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    public BookingDateComponent(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        initControl(context);
    }

    /**
     * All three constructors share this: it inflates the layout into this view, builds the adapter
     * over mList, and installs the click, scroll and load-more listeners.
     */
    private void initControl(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.uala_booking_component_booking_date, this);

        titleView = (TextView) findViewById(R.id.component_booking_date_title);
        listView = (RecyclerView) findViewById(R.id.component_booking_date_list);
        loadingContainer = (FrameLayout) findViewById(R.id.component_booking_date_loading_container);
        bounceCircles = (BounceCircles) findViewById(R.id.component_booking_date_loading);

        // A null layout manager passes this cast, but any manager other than a LinearLayoutManager
        // throws here; initTitle makes the same cast.
        adapter = new BookingDateComponentAdapter(listView, mList, context, (LinearLayoutManager)listView.getLayoutManager());
        listView.setAdapter(adapter);

        // Week rows receive selectedDate when they are built, so every tap rebuilds the list to
        // move the highlight, and the handler hears of the date only after that rebuild.
        adapter.getOnClickSubject().subscribe(new Consumer<BookingDateComponentAdapter.SubjectData>() {
            @Override
            public void accept(BookingDateComponentAdapter.SubjectData object) throws Exception {
                selectedDate = object.getDate();
                // A tap hides the title at once instead of waiting for the delayed fade used when
                // scrolling stops.
                if (titleView.getAlpha() != 0.0f) {
                    titleView.animate().alpha(0.0f).setDuration(250).start();
                }
                populateData();

                if (handler != null) {
                    handler.selectedDate(object.getDate());
                }
            }
        });

        // openDays is still empty at this point, so this shows only the fallback week of closed
        // days starting today.
        populateData();

        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Idle: label the week now on top, then fade the title out after one second.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    initTitle(false);
                    if (titleView.getAlpha() != 0.0f) {
                        titleView.animate().alpha(0.0f).setStartDelay(1000).setDuration(250).start();
                    }
                } else {
                    scrolledAtLeastOneTime = true;

                    // 2 is RecyclerView.SCROLL_STATE_SETTLING. A fling defers title updates to the
                    // idle state, while dragging refreshes the title at once and on every
                    // onScrolled.
                    if (newState == 2) {
                        isSettling = true;
                    } else {
                        initTitle(false);
                        isSettling = false;
                    }

                    // The title becomes fully visible as soon as any scroll begins.
                    if (titleView.getAlpha() == 0.0f) {
                        titleView.setAlpha(1.0f);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // onScrolled also fires after layout passes and programmatic scrolls; the flag
                // keeps those from replacing the title before the user has scrolled.
                if (scrolledAtLeastOneTime && !isSettling) {
                    initTitle(false);
                }
            }
        });

        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Only one load runs at a time. onLoaded rebuilds the rows from the current
                // openDays field and then lets the adapter ask again through setLoaded.
                if (!bookingDateComponentLoader.isLoading()) {
                    bookingDateComponentLoader.loadMore(new LoaderResultsListener<List<DailyOpeningsResult>>() {
                        @Override
                        public void onLoaded(List<DailyOpeningsResult> models) {
                            populateData();
                            adapter.setLoaded();
                        }
                    });
                } else {
                    // A load is already running, so this request is answered with setLoaded
                    // straight away instead of starting a second one.
                    adapter.setLoaded();
                }
            }

            @Override
            public boolean shouldLoadMore() {
                // Load-more is offered only after setBookingDateComponentLoader has supplied a
                // loader.
                return bookingDateComponentLoader != null;
            }
        });
    }

    /**
     * Rebuilds mList from scratch on every call. Example: with openDays empty, each getOpenDaysFor
     * returns an empty list, so every month stops at its first candidate week, nothing is added,
     * and the fallback week below is shown.
     */
    protected void populateData() {
        if (openDays == null) {
            openDays = new ArrayList<>();
        }
        Date today = new Date();
        mList.clear();

        LocalDate actualDate = new LocalDate();
        boolean isFirstVisible = true;
        boolean today_found = false;
        for(int i = 0; i < 12; i++){
            LocalDate startOfMonth = actualDate.plusMonths(i).withDayOfMonth(1);
            MonthOverflow monthOverflow = getWeeksFromMonth(startOfMonth);
            for(int j = 0; j < monthOverflow.getWeeks().size(); j++){
                Week week = monthOverflow.getWeeks().get(j);
                if(!today_found) {
                    for(Date date: week.weekAsList()){
                        // A week qualifies once any of its days is today or later; every following
                        // week then qualifies without this check.
                        if(date != null && (date.after(today) || DateUtils.isSameDay(date, today))){
                            today_found = true;
                        }
                    }
                }
                if(today_found) {
                    // An overflowing last week is left out because the next month's first week is
                    // back-filled with the same seven days. continue also skips the isFirstVisible
                    // reset, so the next row added can still be the first.
                    if(j == monthOverflow.getWeeks().size()-1){
                        // is the last week of the month
                        if(!monthOverflow.isOverflow()){
                            List<Boolean> openDaysBool = getOpenDaysFor(week);
                            // Fewer than seven flags means openDays lacks part of this week; break
                            // ends only this month, and the outer loop goes on to the next one.
                            if(openDaysBool.size() == 7) {
                                mList.add(new AdapterDataBookingDateWeek(week, today, selectedDate, openDaysBool, isFirstVisible));
                            } else{
                                break;
                            }
                        } else{
                            continue;
                        }
                    } else{
                        List<Boolean> openDaysBool = getOpenDaysFor(week);
                        if(openDaysBool.size() == 7) {
                            mList.add(new AdapterDataBookingDateWeek(week, today, selectedDate, openDaysBool, isFirstVisible));
                        } else{
                            break;
                        }
                    }
                    // Only the first row added gets isFirstVisible true.
                    isFirstVisible = false;
                }
            }
        }
        // Keeps the list from being empty: seven days starting today, not aligned to Monday, all
        // marked closed.
        if(mList.size() == 0){
            Week w = new Week(actualDate.toDate(), actualDate.plusDays(1).toDate(),
                    actualDate.plusDays(2).toDate(), actualDate.plusDays(3).toDate(),
                    actualDate.plusDays(4).toDate(), actualDate.plusDays(5).toDate(),
                    actualDate.plusDays(6).toDate());
            mList.add(new AdapterDataBookingDateWeek(w, today, selectedDate, getEmptyOpenDays(), isFirstVisible));
        }

        adapter.notifyDataSetChanged();
    }

    private List<Boolean> getEmptyOpenDays(){
        List<Boolean> openDaysBool = new ArrayList<>();
        for(int i = 0; i < 7; i++){
            openDaysBool.add(false);
        }
        return openDaysBool;
    }

    /**
     * Collects one open flag per matching day, in openDays order, which setOpenDays sorts so the
     * flags run Monday to Sunday. Example: with one entry for each day of a month, a full week
     * inside it yields seven flags; one missing day yields six, and populateData treats that week
     * as not loaded. Collection stops at seven flags, and a date listed twice adds two.
     */
    private List<Boolean> getOpenDaysFor(final Week week){
        List<Boolean> openDaysBool = new ArrayList<>();
        Date lastDay = week.d1();
        for(Date date: week.weekAsList()){
            if(date != null && lastDay.before(date)){
                lastDay = date;
            }
        }

        for(DailyOpeningsResult dailyOpeningsResult : openDays){
            if(openDaysBool.size() == 7){
                break;
            }
            // Entries without a date, and those whose date fails to parse in the catch below, add
            // no flag.
            if(dailyOpeningsResult.getDate() == null){
                continue;
            }
            try {
                Date check_date = simpleDateFormat.parse(dailyOpeningsResult.getDate());
                // isSameDay compares the calendar day only, so the time parts of the parsed date
                // and the week date do not matter.
                if(week.d1() != null && DateUtils.isSameDay(check_date, week.d1())){
                    openDaysBool.add(dailyOpeningsResult.getOpen());
                }
                if(week.d2() != null && DateUtils.isSameDay(check_date, week.d2())){
                    openDaysBool.add(dailyOpeningsResult.getOpen());
                }
                if(week.d3() != null && DateUtils.isSameDay(check_date, week.d3())){
                    openDaysBool.add(dailyOpeningsResult.getOpen());
                }
                if(week.d4() != null && DateUtils.isSameDay(check_date, week.d4())){
                    openDaysBool.add(dailyOpeningsResult.getOpen());
                }
                if(week.d5() != null && DateUtils.isSameDay(check_date, week.d5())){
                    openDaysBool.add(dailyOpeningsResult.getOpen());
                }
                if(week.d6() != null && DateUtils.isSameDay(check_date, week.d6())){
                    openDaysBool.add(dailyOpeningsResult.getOpen());
                }
                if(week.d7() != null && DateUtils.isSameDay(check_date, week.d7())){
                    openDaysBool.add(dailyOpeningsResult.getOpen());
                }
            } catch (ParseException e) {
            }
        }

        return openDaysBool;
    }

    /**
     * Pairs a completed week with whether its gap came at the end, meaning it runs into the next
     * month.
     */
    private class WeekOverflow {
        private Week week;
        private boolean overflow;
        private WeekOverflow(Week week, boolean overflow) {
            this.week = week;
            this.overflow = overflow;
        }
        public Week getWeek() {
            return week;
        }
        public boolean isOverflow() {
            return overflow;
        }
    }

    /**
     * A month's weeks plus whether any of them ran into the next month; populateData uses this
     * flag to drop that month's last week.
     */
    private class MonthOverflow {
        private List<Week> weeks;
        private boolean overflow;
        private MonthOverflow(List<Week> weeks, boolean overflow) {
            this.weeks = weeks;
            this.overflow = overflow;
        }
        public List<Week> getWeeks() {
            return weeks;
        }
        public boolean isOverflow() {
            return overflow;
        }
    }

    // Fills the missing (null) days of a partial week; trailing gaps mark the week as overflowing into the next month
    private WeekOverflow getWeekFilled(Week week){
        // lastNotNull ends as the index of the last leading null or of the first trailing null,
        // and found records a switch between real and missing days. Example: a month starting on
        // Wednesday gives [null, null, Wed, ...]; the loop stops at Wed with lastNotNull 1, and
        // the back-fill sets index 0 to Wed minus 2 days and index 1 to Wed minus 1 day.
        List<Date> weeks = week.weekAsList();
        boolean beforeNull = true;
        boolean found = false;
        int lastNotNull = -1;
        boolean possibleOverflow = true;

        for(Date date : weeks){
            if(date == null){
                if(lastNotNull == -1){
                    lastNotNull++;
                    beforeNull = false;
                } else if(!beforeNull){
                    lastNotNull++;
                } else{
                    lastNotNull++;
                    found = true;
                    break;
                }
            } else{
                if(beforeNull){
                    lastNotNull++;
                } else{
                    found = true;
                    break;
                }
            }
        }

        // No switch was seen: the week has no gap, as with a full mid-month week, so it is
        // returned unchanged and not overflowing.
        if(!found){
            possibleOverflow = false;
        } else{
            // Trailing gap: positions from lastNotNull onward are rewritten from the last real
            // day, and the week reports an overflow.
            if(beforeNull){
                for(int i = lastNotNull; i < weeks.size(); i++){
                    weeks.set(i, new DateTime(weeks.get(lastNotNull-1)).plusDays(lastNotNull-i+1).toDate());
                }
            } else{
                for(int i = 0; i <= lastNotNull; i++){
                    weeks.set(i, new DateTime(weeks.get(lastNotNull+1)).minusDays(lastNotNull-i+1).toDate());
                }
                possibleOverflow = false;
            }
        }

        return new WeekOverflow(Week.fromList(weeks), possibleOverflow);
    }

    /**
     * Walks the month one day at a time, putting each day in the slot given by Joda's day of week
     * (1 is Monday, 7 is Sunday). A week is closed whenever the ISO week number changes and again
     * after the last day, so a month yields four to six weeks, and getWeekFilled completes the
     * partial first and last ones.
     */
    private MonthOverflow getWeeksFromMonth(LocalDate startDate){
        LocalDate endDate = startDate.dayOfMonth().withMaximumValue();
        List<Week> weeks = new ArrayList<>();
        boolean overflow = false;
        int iterateToWeek = startDate.getWeekOfWeekyear();
        LocalDate m = startDate;
        Date day1 = null;
        Date day2 = null;
        Date day3 = null;
        Date day4 = null;
        Date day5 = null;
        Date day6 = null;
        Date day7 = null;
        loop: while(true){
            // A new week number means the collected week is complete; flush it and clear the slots
            // for the next one.
            if(iterateToWeek != m.getWeekOfWeekyear()){
                WeekOverflow weekOverflow = getWeekFilled(new Week(day1, day2, day3, day4, day5, day6, day7));
                if(weekOverflow.isOverflow()){
                    overflow = true;
                }
                // Week numbers restart at 1 when the week-year turns inside December or January,
                // so the counter jumps to the new number instead of going up by one.
                if(iterateToWeek > m.getWeekOfWeekyear()){
                    iterateToWeek = m.getWeekOfWeekyear();
                } else{
                    iterateToWeek += 1;
                }

                weeks.add(weekOverflow.getWeek());
                day1 = null;
                day2 = null;
                day3 = null;
                day4 = null;
                day5 = null;
                day6 = null;
                day7 = null;
            }

            switch(m.getDayOfWeek()){
                case 1:
                    day1 = m.toDate();
                    break;
                case 2:
                    day2 = m.toDate();
                    break;
                case 3:
                    day3 = m.toDate();
                    break;
                case 4:
                    day4 = m.toDate();
                    break;
                case 5:
                    day5 = m.toDate();
                    break;
                case 6:
                    day6 = m.toDate();
                    break;
                case 7:
                    day7 = m.toDate();
                    break;
                default:
                    break;
            }
            // The day just handled is tested against endDate after advancing, so the final partial
            // week is flushed exactly once before the loop ends.
            m = m.plusDays(1);
            if(m.minusDays(1).isEqual(endDate)){
                WeekOverflow weekOverflow = getWeekFilled(new Week(day1, day2, day3, day4, day5, day6, day7));
                if(weekOverflow.isOverflow()){
                    overflow = true;
                }
                weeks.add(weekOverflow.getWeek());
                break loop;
            }
        }


        MonthOverflow per;
        if(overflow){
            per = new MonthOverflow(weeks, true);
        } else{
            per = new MonthOverflow(weeks, false);
        }
        return per;
    }

    public void setHandler(BookingDateSelectionHandler handler) {
        this.handler = handler;
    }

    /**
     * Rebuilds the rows so the new selection shows; it neither scrolls nor notifies the handler.
     */
    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
        populateData();
    }

    /**
     * Selects a date that may arrive before the data does. Seven or fewer open-day entries count
     * as not loaded yet, and the scroll is then left to setOpenDays, which re-applies the date
     * while preload is true.
     */
    public void setSelectedDatePreload(Date selectedDate) {
        setSelectedDate(selectedDate);

        // Marking the list as scrolled lets onScrolled update the title, which is shown now and
        // fades after one second.
        scrolledAtLeastOneTime = true;
        initTitle(false);
        if (titleView.getAlpha() != 0.0f) {
            titleView.animate().alpha(0.0f).setStartDelay(1000).setDuration(250).start();
        }

        boolean notLoaded = openDays == null || openDays.size() <= 7;
        preload = true;

        if (!notLoaded) {
            scrollToDate(selectedDate);
        }
    }

    public void setOpenDays(ArrayList<DailyOpeningsResult> openDays){
        // Callable from any thread; the rebuild and adapter notification run on the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // This is decided before the replacement: the scegli_il_giorno prefix is added
                // only when the previous data was missing or held one week or less.
                boolean isFirstVisit = BookingDateComponent.this.openDays == null || BookingDateComponent.this.openDays.size() <= 7;

                // The given list itself is stored and sorted in place, so the caller's list is
                // reordered as well.
                BookingDateComponent.this.openDays = openDays;
                if(BookingDateComponent.this.openDays != null){
                    // yyyy-MM-dd text sorts in date order, and entries with a null date go ahead
                    // of dated ones.
                    Collections.sort(BookingDateComponent.this.openDays, new Comparator<DailyOpeningsResult>() {
                        @Override
                        public int compare(DailyOpeningsResult o1, DailyOpeningsResult o2) {
                            if(o1.getDate() != null && o2.getDate() != null) {
                                return o1.getDate().compareToIgnoreCase(o2.getDate());
                            } else if(o1.getDate() == null){
                                return -1;
                            } else{
                                return 1;
                            }
                        }
                    });
                }
                populateData();
                initTitle(isFirstVisit);
                // With a preloaded date, rebuild once more and scroll now that the weeks exist.
                if(selectedDate != null && preload) {
                    setSelectedDate(selectedDate);
                    scrolledAtLeastOneTime = true;
                    scrollToDate(selectedDate);
                }
            }
        });
    }

    /**
     * Labels the first visible row with the month of its first and last slots, or with both as
     * "FIRST / SECOND" when they differ; animation true prepends the scegli_il_giorno string.
     * Position -1, when nothing is laid out yet, falls back to row 0. populateData adds only
     * AdapterDataBookingDateWeek rows, which the cast relies on.
     */
    private void initTitle(final boolean animation) {
        LinearLayoutManager llm = (LinearLayoutManager)listView.getLayoutManager();
        if(llm != null){
            int pos = llm.findFirstVisibleItemPosition();
            if(pos == -1){
                pos = 0;
            }
            if(mList.size() > pos){
                AdapterDataBookingDateWeek adapterDataBookingDateWeek = (AdapterDataBookingDateWeek) mList.get(pos);

                String title = format.format(adapterDataBookingDateWeek.getValue().d1()).toUpperCase();
                String text = format.format(adapterDataBookingDateWeek.getValue().d7()).toUpperCase();
                if(!title.equals(text)){
                    title = title + " / " + text;
                }

                if(animation){
                    title = getContext().getString(R.string.scegli_il_giorno) + title;
                }

                final String title_f = title;
                // Posted so the text is always set on the main thread, after any work already
                // queued there.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        titleView.setText(title_f);
                    }
                });

            }
        }
    }

    /**
     * Keeps state saving on even if setSaveEnabled(false) is called.
     */
    @Override
    public boolean isSaveEnabled() {
        return true;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Icepick wraps the parent state in a Bundle that also holds the @State fields.
        return Icepick.saveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Icepick fills the @State fields and hands the unwrapped parent state to super.
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state));

        // Rows are rebuilt from the restored data and selection, and the title stays blank until
        // the next scroll or data update.
        populateData();
        if(selectedDate != null) {
            scrollToDate(selectedDate);
        }
        titleView.setText("");
    }

    /**
     * Restores the opening title with the scegli_il_giorno prefix; onScrolled leaves it alone
     * until the next scroll starts.
     */
    public void resetScrolledState() {
        scrolledAtLeastOneTime = false;
        initTitle(true);
    }

    public void scrollToFirst() {
        listView.scrollToPosition(0);
    }

    /**
     * The animation starts after the container is shown and stops before it is hidden.
     */
    public void setLoading(boolean visible) {
        if (visible) {
            loadingContainer.setVisibility(View.VISIBLE);
            bounceCircles.startAnimation();
        } else {
            bounceCircles.stopAnimation();
            loadingContainer.setVisibility(View.GONE);
        }
    }

    public Date getSelectedDate() {
        return selectedDate;
    }
}
