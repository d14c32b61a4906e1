/*
 * Shows a list of bookable time slots, plus sized padding rows. Each slot row parses its start and
 * end strings, which carry no zone offset, and shows them as HH:mm. The row is styled according to
 * the element's selected flag, and a tap on it sends a SubjectHour through onClickSubject. The
 * adapter never changes selection itself, so the caller must update the elements and notify the
 * adapter to restyle the rows.
 */
package com.evvovel.booking.component.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;
import com.evvovel.booking.UALABooking;
import com.evvovel.booking.adapter.holder.ViewHolderPadding;
import com.evvovel.booking.adapter.model.AdapterDataElementType;
import com.evvovel.booking.adapter.model.AdapterDataGenericElement;
import com.evvovel.booking.adapter.model.AdapterDataPadding;
import com.evvovel.booking.component.booking.adapter.holder.ViewHolderBookingHour;
import com.evvovel.booking.component.booking.adapter.model.AdapterDataBookingHour;
import com.evvovel.booking.net.RESTClient.model.result.availabilityRequest.AvailabilityRequestResult;
import com.evvovel.booking.utils.SizeUtils;
import com.evvovel.booking.utils.StaticCache;
import com.evvovel.common.kb.style.UALAStyle;

import io.reactivex.subjects.PublishSubject;

import java.text.ParseException;
import java.util.List;

import org.apache.commons.lang3.time.FastDateFormat;

public class BookingHourComponentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private Context mContext;
    private List<AdapterDataGenericElement> mValues;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Both patterns use the default time zone. A time part of 09:30:00 is parsed by dfNOTZ and
     * shown by formatter as 09:30.
     */
    private FastDateFormat dfNOTZ = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ss");
    private FastDateFormat formatter = FastDateFormat.getInstance("HH:mm");

    /**
     * Emits to current subscribers only, so taps made before anyone subscribes are lost.
     */
    private final PublishSubject<SubjectHour> onClickSubject = PublishSubject.create();

    public BookingHourComponentAdapter(List<AdapterDataGenericElement> values, Context ctx, RecyclerView.LayoutManager layoutManager)
    {
        mContext = ctx;
        mValues = values;
        mLayoutManager = layoutManager;
    }

    /**
     * Builds the adapter with a null layout manager.
     */
    public BookingHourComponentAdapter(List<AdapterDataGenericElement> values, Context ctx)
    {
        this(values, ctx, null);
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Replaces only the list reference; a notify call is still needed to redraw the rows.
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
        // The view type is the enum ordinal of each element's type, and onCreateViewHolder
        // compares against it; any other type gets a null holder.
        return mValues.get(position).getType().ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        Context context = parent.getContext();

        if(viewType == AdapterDataElementType.COMPONENT_BOOKING_HOUR.ordinal())
        {
            LayoutInflater inflater = LayoutInflater.from(context);
            View contactView = inflater.inflate(R.layout.uala_booking_component_booking_hour_row, parent, false);
            return new ViewHolderBookingHour(contactView);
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

        if(holder.getItemViewType() == AdapterDataElementType.COMPONENT_BOOKING_HOUR.ordinal())
        {
            ViewHolderBookingHour viewHolder = (ViewHolderBookingHour) holder;
            final AdapterDataBookingHour element = (AdapterDataBookingHour) x;

            // A selected slot gets the dark-style background when UALABooking.style is dark and
            // the normal selected background otherwise; unselected slots share one background.
            if(element.isSelected())
            {
                viewHolder.container.setBackgroundResource(UALABooking.style == UALAStyle.dark ? R.drawable.uala_booking_component_booking_hour_selected_background_dark : R.drawable.uala_booking_component_booking_hour_selected_background);
            }
            else
            {
                viewHolder.container.setBackgroundResource(R.drawable.uala_booking_component_booking_hour_background);
            }

            try {
                // If a time string cannot be parsed, the stack trace is printed and that label is
                // left empty, but the rest of the row is still bound.
                viewHolder.start.setText(formatter.format(dfNOTZ.parse(element.getValue().getStartTimeNoTz())));
            } catch (ParseException e) { e.printStackTrace();viewHolder.start.setText(""); }

            try {
                viewHolder.end.setText(formatter.format(dfNOTZ.parse(element.getValue().getEndTimeNoTz())));
            } catch (ParseException e) { e.printStackTrace(); viewHolder.end.setText(""); }

            // Selected rows use white for both times and the end bar, with a medium start font.
            // Unselected rows show the start time in black, the end time and bar in grey, and a
            // light start font.
            if(element.isSelected())
            {
                viewHolder.start.setTextColor(UALABooking.style == UALAStyle.dark ? StaticCache.getInstance(mContext).white : StaticCache.getInstance(mContext).white);
                viewHolder.end.setTextColor(UALABooking.style == UALAStyle.dark ? StaticCache.getInstance(mContext).white : StaticCache.getInstance(mContext).white);
                viewHolder.endBar.setBackgroundColor(UALABooking.style == UALAStyle.dark ? StaticCache.getInstance(mContext).white : StaticCache.getInstance(mContext).white);

                viewHolder.start.setTypeface(StaticCache.getInstance(mContext).SFUIMedium);
            }
            else
            {
                viewHolder.start.setTextColor(StaticCache.getInstance(mContext).uala_black);
                viewHolder.end.setTextColor(StaticCache.getInstance(mContext).uala_grey);
                viewHolder.endBar.setBackgroundColor(StaticCache.getInstance(mContext).uala_grey);

                viewHolder.start.setTypeface(StaticCache.getInstance(mContext).SFUILight);
            }

            // Every tap emits, including a tap on a row that is already selected. The position
            // sent is the one captured at bind time, not looked up at tap time.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSubject.onNext(new SubjectHour(element.getValue(), position));
                }
            });
        }
        // Padding rows are sized the same way as in the date adapter: width for horizontal
        // elements, height for others, converted from dp and cut to an int.
        if(holder.getItemViewType() == AdapterDataElementType.PADDING.ordinal())
        {
            ViewHolderPadding viewHolder = (ViewHolderPadding) holder;
            AdapterDataPadding element = (AdapterDataPadding) x;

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

    public PublishSubject<SubjectHour> getOnClickSubject(){ return onClickSubject; }

    /**
     * Carries the tapped slot's availability result and its adapter position, so a subscriber can
     * mark the selection and refresh that row.
     */
    public static class SubjectHour
    {
        private AvailabilityRequestResult hour;
        private int position;

        public SubjectHour(AvailabilityRequestResult hour, int position)
        {
            this.hour = hour;
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public AvailabilityRequestResult getHour() {
            return hour;
        }
    }
}
