/*
 * Shows a scrolling list of week rows in which each row has seven day cells, plus sized padding
 * rows. For each cell, setDayOfMonth picks the fonts, colours, weekday label and selection
 * background, and hides the cell when its day is in the past. setDateClickListener sends a
 * SubjectData through onClickSubject when an open day, today or later, is tapped. A scroll
 * listener calls onLoadMoreListener once the last visible row comes within visibleThreshold of the
 * end. isLoading then blocks further calls until the caller runs setLoaded.
 */
package com.evvovel.booking.component.booking.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;
import com.evvovel.booking.UALABooking;
import com.evvovel.booking.adapter.holder.ViewHolderPadding;
import com.evvovel.booking.adapter.model.AdapterDataElementType;
import com.evvovel.booking.adapter.model.AdapterDataGenericElement;
import com.evvovel.booking.adapter.model.AdapterDataPadding;
import com.evvovel.booking.adapter.utils.OnLoadMoreListener;
import com.evvovel.booking.component.booking.adapter.holder.ViewHolderBookingDateWeek;
import com.evvovel.booking.component.booking.adapter.model.AdapterDataBookingDateWeek;
import com.evvovel.booking.utils.SizeUtils;
import com.evvovel.booking.utils.StaticCache;
import com.evvovel.common.kb.style.UALAStyle;

import io.reactivex.subjects.PublishSubject;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.FastDateFormat;

public class BookingDateComponentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * A PublishSubject passes on only the clicks that happen after someone subscribes, so a tap
     * made before getOnClickSubject is subscribed is dropped.
     */
    private final PublishSubject<SubjectData> onClickSubject = PublishSubject.create();

    private Context mContext;
    private List<AdapterDataGenericElement> mValues;
    private LinearLayoutManager mLayoutManager;

    /**
     * Compares two Dates by calendar day alone: 09:00 and 18:30 on the same day both format to the
     * same string.
     */
    private FastDateFormat fmt = FastDateFormat.getInstance("yyyyMMdd");
    /**
     * Formatting with this pattern and parsing the result back cuts a Date to midnight in the
     * default time zone, so before() then compares whole days only.
     */
    private FastDateFormat df = FastDateFormat.getInstance("dd/MM/yyyy");
    /**
     * df2 gives the short weekday name in the default locale. df3 gives the day of the month with
     * no leading zero, so the fifth shows as 5, not 05.
     */
    private FastDateFormat df2 = FastDateFormat.getInstance("EEE");
    private FastDateFormat df3 = FastDateFormat.getInstance("d");

    private Calendar cal = Calendar.getInstance();

    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Loading starts when the item count is at most the last visible position plus 5. With 40
     * items, a last visible position of 35 triggers it (40 <= 40) and 34 does not.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    /**
     * Set to true when a load is triggered and cleared only by setLoaded, so further scrolling
     * cannot fire onLoadMore again while a load is running.
     */
    private boolean isLoading;

    /**
     * Colours and typefaces are read from StaticCache once, in the constructor, and reused on
     * every bind.
     */
    private int uala_black, uala_grey, white, black;
    private Typeface SFUILight, SFUISemibold;

    /**
     * Holds the current moment plus one day, taken when the adapter is built; setDayOfMonth uses
     * it to label tomorrow's cell.
     */
    private GregorianCalendar gc;

    /**
     * The scroll listener is attached only when both recyclerView and layoutManager are non-null;
     * without them, load-more never fires.
     */
    public BookingDateComponentAdapter(RecyclerView recyclerView, List<AdapterDataGenericElement> values, Context ctx, LinearLayoutManager layoutManager)
    {
        mContext = ctx;
        mValues = values;
        mLayoutManager = layoutManager;

        uala_black = StaticCache.getInstance(ctx).uala_black;
        uala_grey = StaticCache.getInstance(mContext).uala_grey;
        white = StaticCache.getInstance(mContext).white;
        black = ContextCompat.getColor(mContext, R.color.black);

        SFUILight = StaticCache.getInstance(mContext).SFUILight;
        SFUISemibold = StaticCache.getInstance(mContext).SFUISemibold;

        gc  = new GregorianCalendar();
        gc.add(Calendar.DATE, 1);

        if(recyclerView != null && layoutManager != null)
        {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
            {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy)
                {
                    super.onScrolled(recyclerView, dx, dy);

                    // Both values are read again on every scroll event, so the check always uses
                    // the current list length and scroll position.
                    totalItemCount = mLayoutManager.getItemCount();
                    lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();

                    // shouldLoadMore lets the listener turn down a load, for example when there is
                    // nothing more to fetch, even after the threshold is reached.
                    if(!isLoading && (totalItemCount <= (lastVisibleItem + visibleThreshold)) && onLoadMoreListener != null && onLoadMoreListener.shouldLoadMore())
                    {
                        isLoading = true;
                        onLoadMoreListener.onLoadMore();
                    }
                }
            });
        }
    }

    /**
     * The context set here is the one used by later binds for dip-to-pixel conversion and
     * StaticCache lookups.
     */
    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Only swaps the list reference; the caller must notify the adapter, or the rows shown will
     * not match getItemCount.
     */
    public void setNewValues(List<AdapterDataGenericElement> values)
    {
        this.mValues = values;
    }

    public List<AdapterDataGenericElement> getValues()
    {
        return this.mValues;
    }

    @Override
    public int getItemCount()
    {
        return mValues.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // The view type is the ordinal of the element's enum type, which onCreateViewHolder and
        // onBindViewHolder compare against.
        return mValues.get(position).getType().ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        Context context = parent.getContext();

        // Both week types use ViewHolderBookingDateWeek, so the padding layout must hold the same
        // seven-cell views. PADDING gets the plain padding row that onBindViewHolder sizes; any
        // unmatched type returns null.
        if(viewType == AdapterDataElementType.COMPONENT_BOOKING_DATE_WEEK.ordinal())
        {
            LayoutInflater inflater = LayoutInflater.from(context);
            View contactView = inflater.inflate(R.layout.uala_booking_component_booking_date_week, parent, false);
            return new ViewHolderBookingDateWeek(contactView);
        }
        else if(viewType == AdapterDataElementType.COMPONENT_BOOKING_DATE_WEEK_PADDING.ordinal())
        {
            LayoutInflater inflater = LayoutInflater.from(context);
            View contactView = inflater.inflate(R.layout.uala_booking_component_booking_date_week_padding, parent, false);
            return new ViewHolderBookingDateWeek(contactView);
        }
        else if(viewType == AdapterDataElementType.PADDING.ordinal())
        {
            LayoutInflater inflater = LayoutInflater.from(context);
            View contactView = inflater.inflate(R.layout.uala_booking_row_padding, parent, false);
            return new ViewHolderPadding(contactView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        final AdapterDataGenericElement x = mValues.get(position);

        if(holder.getItemViewType() == AdapterDataElementType.COMPONENT_BOOKING_DATE_WEEK.ordinal() ||
           holder.getItemViewType() == AdapterDataElementType.COMPONENT_BOOKING_DATE_WEEK_PADDING.ordinal())
        {
            final ViewHolderBookingDateWeek viewHolder = (ViewHolderBookingDateWeek) holder;
            // Both week view types are bound from an AdapterDataBookingDateWeek. Its openDays list
            // must hold at least seven entries, indexed 0 to 6 in the same order as d1 to d7.
            final AdapterDataBookingDateWeek element = (AdapterDataBookingDateWeek) x;

            //d1
            setDayOfMonth(element.getValue().d1(), element.getToday(), element.getSelected(), element.getOpenDays().get(0),
                          viewHolder.d1, viewHolder.n1, viewHolder.c1);

            //d2
            setDayOfMonth(element.getValue().d2(), element.getToday(), element.getSelected(), element.getOpenDays().get(1),
                          viewHolder.d2, viewHolder.n2, viewHolder.c2);

            //d3
            setDayOfMonth(element.getValue().d3(), element.getToday(), element.getSelected(), element.getOpenDays().get(2),
                          viewHolder.d3, viewHolder.n3, viewHolder.c3);

            //d4
            setDayOfMonth(element.getValue().d4(), element.getToday(), element.getSelected(), element.getOpenDays().get(3),
                          viewHolder.d4, viewHolder.n4, viewHolder.c4);

            //d5
            setDayOfMonth(element.getValue().d5(), element.getToday(), element.getSelected(), element.getOpenDays().get(4),
                          viewHolder.d5, viewHolder.n5, viewHolder.c5);

            //d6
            setDayOfMonth(element.getValue().d6(), element.getToday(), element.getSelected(), element.getOpenDays().get(5),
                          viewHolder.d6, viewHolder.n6, viewHolder.c6);

            //d7
            setDayOfMonth(element.getValue().d7(), element.getToday(), element.getSelected(), element.getOpenDays().get(6),
                          viewHolder.d7, viewHolder.n7, viewHolder.c7);

            // Listeners are set again on every bind, so a recycled holder never keeps the dates of
            // an earlier week. The position passed in is the one at bind time.
            setDateClickListener(viewHolder.c1, element.getValue().d1(), element.getOpenDays().get(0), position);
            setDateClickListener(viewHolder.c2, element.getValue().d2(), element.getOpenDays().get(1), position);
            setDateClickListener(viewHolder.c3, element.getValue().d3(), element.getOpenDays().get(2), position);
            setDateClickListener(viewHolder.c4, element.getValue().d4(), element.getOpenDays().get(3), position);
            setDateClickListener(viewHolder.c5, element.getValue().d5(), element.getOpenDays().get(4), position);
            setDateClickListener(viewHolder.c6, element.getValue().d6(), element.getOpenDays().get(5), position);
            setDateClickListener(viewHolder.c7, element.getValue().d7(), element.getOpenDays().get(6), position);

        }
        // The view types do not overlap, so at most one of the two branches runs for a given
        // holder.
        if(holder.getItemViewType() == AdapterDataElementType.PADDING.ordinal())
        {
            ViewHolderPadding viewHolder = (ViewHolderPadding) holder;
            AdapterDataPadding element = (AdapterDataPadding) x;

            // The row starts at full width with wrapped height; a horizontal element then replaces
            // the width, and any other replaces the height, with its dp value converted to pixels
            // and cut to an int.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            if(element.isHorizontal())
            {
                params.width = (int) (SizeUtils.dipToPixels(mContext, element.getValue()));
            }
            else
            {
                params.height = (int) (SizeUtils.dipToPixels(mContext, element.getValue()));
            }

            viewHolder.container.setLayoutParams(params);
        }
    }

    /**
     * A tap does nothing unless the date is non-null, the day is open and the day is not before
     * today. A ParseException also leaves the tap with no effect.
     */
    private void setDateClickListener(View v, final Date d, final Boolean isOpen, final int position)
    {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(d != null && isOpen)
                {
                    try {
                        // Because both sides are cut to midnight, today's cell stays clickable at
                        // any time of day.
                        if (!df.parse(df.format(d)).before(df.parse(df.format(new Date())))) {
                            onClickSubject.onNext(new SubjectData(d, position));
                        }
                    } catch (ParseException e) { }
                }
            }
        });
    }

    /**
     * Styles one day cell. The number label's final typeface comes from the selection check, which
     * runs after the first typeface step. The day label's final typeface comes from the isToday
     * check.
     */
    private void setDayOfMonth(Date d, Date today, Date selected, boolean isOpen, TextView dayLabel, TextView numberLabel, LinearLayout container)
    {
        // Only a past day sets GONE. A null date keeps the container visible with empty texts.
        int visibility = View.VISIBLE;

        if(d != null)
        {
            if(today != null && fmt.format(today).equals(fmt.format(d)))
            {
                dayLabel.setTypeface(SFUISemibold);
                numberLabel.setTypeface(SFUISemibold);
            }
            else
            {
                dayLabel.setTypeface(SFUILight);
                numberLabel.setTypeface(SFUILight);
            }

            try {
                // Today or later: grey text if closed, black if open. Earlier days are greyed and
                // their container is hidden.
                if (!df.parse(df.format(d)).before(df.parse(df.format(new Date()))))
                {
                    cal.setTime(d);

                    if(!isOpen)
                    {
                        dayLabel.setTextColor(uala_grey);
                        numberLabel.setTextColor(uala_grey);
                    }
                    else
                    {
                        dayLabel.setTextColor(uala_black);
                        numberLabel.setTextColor(uala_black);
                    }
                }
                else
                {
                    dayLabel.setTextColor(uala_grey);
                    numberLabel.setTextColor(uala_grey);

                    visibility = View.GONE;
                }
            } catch (ParseException e) { }

            // The day number is written whatever the day's state, even for a past day that is
            // hidden.
            numberLabel.setText(df3.format(d));

            // The selected day is matched by calendar day through fmt. Its number gets the
            // selected background, a medium font and white text; any other day gets the plain
            // background.
            if(selected != null && fmt.format(selected).equals(fmt.format(d)))
            {
                numberLabel.setBackgroundResource(UALABooking.style == UALAStyle.dark ? R.drawable.uala_booking_component_booking_date_selected_background_dark : R.drawable.uala_booking_component_booking_date_selected_background);
                numberLabel.setTypeface(StaticCache.getInstance(mContext).SFUIMedium);
                numberLabel.setTextColor(UALABooking.style == UALAStyle.dark ? white : white);
            }
            else
            {
                numberLabel.setBackgroundResource(R.drawable.uala_booking_component_booking_date_background);
                numberLabel.setTypeface(StaticCache.getInstance(mContext).SFUILight);
                numberLabel.setTextColor(UALABooking.style == UALAStyle.dark ? uala_black : uala_black);
            }

            // This check uses the device clock, while the font choice above uses the element's
            // today value, so the two can differ when they are different days.
            if(DateUtils.isToday(d.getTime()))
            {
                dayLabel.setText(R.string.oggi_under);
                dayLabel.setTypeface(StaticCache.getInstance(mContext).SFUIRegular);
            }
            else
            {
                dayLabel.setTypeface(StaticCache.getInstance(mContext).SFUILight);

                // Commons Lang isSameDay compares era, year and day of year, so the time of day in
                // gc and in d does not matter.
                if(org.apache.commons.lang3.time.DateUtils.isSameDay(gc.getTime(), d))
                {
                    dayLabel.setText(R.string.domani);
                }
                else
                {
                    // Only the first letter is capitalised, so a short name "mon" becomes "Mon".
                    dayLabel.setText(StringUtils.capitalize(df2.format(d)));
                }
            }
        }
        else
        {
            // For an empty slot only the texts are cleared. Colours, typefaces and background left
            // from a recycled cell stay as they were.
            dayLabel.setText("");
            numberLabel.setText("");
        }

        container.setVisibility(visibility);
    }


    public PublishSubject<SubjectData> getOnClickSubject()  { return onClickSubject; }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener)
    {
        this.onLoadMoreListener = mOnLoadMoreListener;
    }

    /**
     * Must be called when a load finishes; until then isLoading stays true and onLoadMore is not
     * called again.
     */
    public void setLoaded()
    {
        isLoading = false;
    }

    /**
     * Carries the tapped cell's date and the adapter position of the week row it sits in.
     */
    public static class SubjectData
    {
        private Date date;
        private int position;

        public SubjectData(Date date, int position)
        {
            this.date = date;
            this.position = position;
        }

        public Date getDate() {
            return date;
        }

        public int getPosition() {
            return position;
        }
    }
}
