/*
 * RecyclerView adapter for the calendar list: it draws month headers and week rows from a list of
 * typed elements and also serves as the sticky-header source for HeaderItemDecoration. Each week
 * row is bound cell by cell. setDayOfMonth styles and labels a cell from its date, today and the
 * selection, and setDateClickListener forwards taps on today or later to a PublishSubject that the
 * owner subscribes to. The view type is the ordinal of each element's AdapterDataElementType,
 * which ties onCreateViewHolder, onBindViewHolder and isHeader to the same enum. Colours and
 * typefaces are read from StaticCache once, in the constructor.
 */
package com.evvovel.booking.component.calendar.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;
import com.evvovel.booking.adapter.model.AdapterDataElementType;
import com.evvovel.booking.adapter.model.AdapterDataGenericElement;
import com.evvovel.booking.adapter.utils.HeaderItemDecoration;
import com.evvovel.booking.adapter.utils.PreCachingLayoutManager;
import com.evvovel.booking.component.calendar.adapter.holder.ViewHolderCalendarHeader;
import com.evvovel.booking.component.calendar.adapter.holder.ViewHolderCalendarWeek;
import com.evvovel.booking.component.calendar.adapter.model.AdapterDataCalendarHeader;
import com.evvovel.booking.component.calendar.adapter.model.AdapterDataCalendarWeek;
import com.evvovel.booking.utils.StaticCache;

import io.reactivex.subjects.PublishSubject;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.FastDateFormat;
import org.joda.time.DateTime;

public class CalendarComponentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HeaderItemDecoration.StickyHeaderInterface
{

	private RecyclerView.LayoutManager mLayoutManager;

	private List<AdapterDataGenericElement> mValues;
	/**
	 * A PublishSubject delivers each tap only to observers subscribed at that moment and replays
	 * nothing to later ones.
	 */
	private final PublishSubject<Date> onClickSubject = PublishSubject.create();

	private Context mContext;

	/**
	 * fmt compares calendar days by formatting both dates as yyyyMMdd, ignoring the time of day;
	 * df round-trips dates through dd/MM/yyyy to drop the time before the before() comparisons.
	 */
	private FastDateFormat fmt = FastDateFormat.getInstance("yyyyMMdd");
	private FastDateFormat df = FastDateFormat.getInstance("dd/MM/yyyy");

	private int uala_black;
	private int uala_grey;
	private Typeface SFUILight;
	private Typeface SFUISemibold;

	/**
	 * One Calendar instance is reused for every weekday lookup, and setTime changes it on each
	 * use.
	 */
	private Calendar cal = Calendar.getInstance();
    
	public CalendarComponentAdapter(List<AdapterDataGenericElement> values, Context ctx, RecyclerView.LayoutManager lm)
	{
		mContext = ctx;
		mValues = values;
		 mLayoutManager = lm;

		uala_black = StaticCache.getInstance(ctx).uala_black;
		uala_grey = StaticCache.getInstance(mContext).uala_grey;
		SFUILight =   StaticCache.getInstance(mContext).SFUILight;
		SFUISemibold =   StaticCache.getInstance(mContext).SFUISemibold;
	}

	/**
	 * Without a layout manager, getHeaderPositionForItem starts its search at the position it is
	 * given.
	 */
	public CalendarComponentAdapter(List<AdapterDataGenericElement> values, Context ctx)
	{
		this(values, ctx, null);
	}

	public void setContext(Context ctx)
	{
		mContext = ctx;
	}

	/**
	 * Only swaps the reference; it does not notify the RecyclerView, so nothing redraws until a
	 * notify method is called.
	 */
	public void setNewValues(List<AdapterDataGenericElement> values)
	{
		mValues = values;
	}

	public List<AdapterDataGenericElement> getValues()
	{
		return mValues;
	}

	@Override
	public int getItemCount()
	{
		return mValues.size();
	}

	@Override
	public int getItemViewType(int position)
	{
		return mValues.get(position).getType().ordinal();
	}

	@Override
	public int getHeaderPositionForItem(int itemPosition)
	{
		// Walks backwards from the start position to the nearest header and returns -1 if none
		// lies at or above it. With a PreCachingLayoutManager, the start is the first visible row
		// rather than the given item. Example: with a header at 0 and weeks at 1 to 5, a start of
		// 3 checks 3, 2 and 1, then returns 0.
		int headerPosition = -1;
		if (mLayoutManager != null) {
			if (mLayoutManager instanceof PreCachingLayoutManager) {
				itemPosition = ((PreCachingLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
			}
		}

		do {
			if (this.isHeader(itemPosition)) {
				headerPosition = itemPosition;
				break;
			}
			itemPosition -= 1;
		} while (itemPosition >= 0);

		return headerPosition;
	}

	@Override
	public int getHeaderLayout(int headerPosition)
	{
		// Uses the same layout as header rows in the list, so the pinned header looks like the one
		// being scrolled.
		return R.layout.uala_booking_component_calendar_header;
	}

	@Override
	public void bindHeaderData(View header, int headerPosition)
	{
		// The cast holds only for positions that isHeader accepts, such as a non-negative result
		// of getHeaderPositionForItem.
		AdapterDataCalendarHeader item = (AdapterDataCalendarHeader) mValues.get(headerPosition);

		TextView text = (TextView) header.findViewById(R.id.component_calendar_header_text);
		text.setText( item.getValue());

	}

	@Override
	public boolean isHeader(int itemPosition)
	{
		return mValues.get(itemPosition).getType() == AdapterDataElementType.COMPONENT_CALENDAR_HEADER;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		Context context = parent.getContext();

		if (viewType == AdapterDataElementType.COMPONENT_CALENDAR_HEADER.ordinal())
		{
			View viewHeader = LayoutInflater.from(context).inflate(R.layout.uala_booking_component_calendar_header, parent, false);
			return new ViewHolderCalendarHeader(viewHeader);
		}
		else if (viewType == AdapterDataElementType.COMPONENT_CALENDAR_WEEK.ordinal())
		{
			View viewHeader = LayoutInflater.from(context).inflate(R.layout.uala_booking_component_calendar_week, parent, false);
			return new ViewHolderCalendarWeek(viewHeader);
		}

		return null;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
	{

		final AdapterDataGenericElement element = mValues.get(position);

		if (holder.getItemViewType() == AdapterDataElementType.COMPONENT_CALENDAR_HEADER.ordinal()) {

			ViewHolderCalendarHeader currentViewHolder = (ViewHolderCalendarHeader) holder;
			AdapterDataCalendarHeader model = (AdapterDataCalendarHeader)element;

			currentViewHolder.text.setText( model.getValue());
		}
		if (holder.getItemViewType() == AdapterDataElementType.COMPONENT_CALENDAR_WEEK.ordinal())
		{
			ViewHolderCalendarWeek currentViewHolder = (ViewHolderCalendarWeek) holder;
			AdapterDataCalendarWeek model = (AdapterDataCalendarWeek)element;

			// All seven cells are restyled on every bind, null slots included, because a recycled
			// holder still carries the text and background of the week it showed before.
			setDayOfMonth(model.getValue().d1(),model.getToday(), model.getSelected(), currentViewHolder.d1);
			setDayOfMonth(model.getValue().d2(),model.getToday(),model.getSelected(),  currentViewHolder.d2);
			setDayOfMonth(model.getValue().d3(),model.getToday(),model.getSelected(), currentViewHolder.d3);
			setDayOfMonth(model.getValue().d4(),model.getToday(),model.getSelected(), currentViewHolder.d4);
			setDayOfMonth(model.getValue().d5(),model.getToday(),model.getSelected(),  currentViewHolder.d5);
			setDayOfMonth(model.getValue().d6(),model.getToday(),model.getSelected(),  currentViewHolder.d6);
			setDayOfMonth(model.getValue().d7(),model.getToday(),model.getSelected(),  currentViewHolder.d7);

			// Listeners are reattached on each bind so that a recycled cell reports its new date
			// rather than the one from its previous row.
			setDateClickListener(currentViewHolder.d1,  model.getValue().d1());
			setDateClickListener(currentViewHolder.d2,  model.getValue().d2());
			setDateClickListener(currentViewHolder.d3,  model.getValue().d3());
			setDateClickListener(currentViewHolder.d4,  model.getValue().d4());
			setDateClickListener(currentViewHolder.d5,  model.getValue().d5());
			setDateClickListener(currentViewHolder.d6,  model.getValue().d6());
			setDateClickListener(currentViewHolder.d7,  model.getValue().d7());
		}
	}

	private void setDateClickListener(View v, final Date d) {
		v.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Null slots lie outside the month and ignore taps. Both dates go through df to
				// drop their time, so a tap on today emits: today at midnight is not before today
				// at midnight, while yesterday is, and emits nothing.
				if (d != null)
					try {
						if (!df.parse(df.format(d)).before(df.parse(df.format(new Date())))) {
							onClickSubject.onNext(d);
						}
					} catch (ParseException e) {
					}
			}
		});
	}

	/**
	 * Labels a cell with its day of the month, or clears it for a null slot. Today is set semibold
	 * and other days light; the selected day gets the selection background, and every other cell
	 * has its background removed through resource 0.
	 */
	private void setDayOfMonth(Date d, Date today, Date selected, TextView t) {
			if (d != null) {
                
                if ( today != null && fmt.format(today).equals(fmt.format(d)) ) {
                    t.setTypeface(SFUISemibold);
                } else {
                    t.setTypeface(SFUILight);
                }
                
                if ( selected != null && fmt.format(selected).equals(fmt.format(d))) {
                    t.setBackgroundResource(R.drawable.uala_booking_component_calendar_selected_background);
                } else {
                	t.setBackgroundResource(0);
                }
                
                // Past days are coloured uala_grey. From today on, Mondays and Sundays are also
                // uala_grey and the other days uala_black.
                try {
		            // le date passate sono disabilitate
		            boolean disabled = df.parse(df.format(d)).before(df.parse(df.format(new Date())));

		            if (!disabled) {
	                    cal.setTime(d);
					    boolean monday = cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY;
					    boolean sunday = cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
	                
	                    if ( monday || sunday ) {
	                        t.setTextColor(uala_grey);
	                    } else {
	                        t.setTextColor(uala_black);
	                    }
	                
		            } else {
	                    t.setTextColor(uala_grey);
		            }
		        } catch (ParseException e){}
                
                // The Date is read in the default time zone, so the midnight Dates built from
                // LocalDate show their own day, for example 7 for the 7th.
                t.setText(String.valueOf(new DateTime(d).getDayOfMonth()));
			} else {
                // Null slots clear their text and background but keep the typeface and colour from
                // their previous bind, which have no effect without text.
                t.setBackgroundResource(0);
	            t.setText("");
			}    
            
	}

	/**
	 * The owner subscribes here to receive tapped dates; CalendarComponent subscribes during its
	 * setup.
	 */
	public PublishSubject<Date> getOnClickSubject()
	{
		return onClickSubject;
	}
}
