/*
 * Binds a list of booking hour slots and padding rows to a RecyclerView; each hour row shows a
 * start time, an approximate end time and a selected or unselected look. mValues drives the item
 * count, the view type of each position (the ordinal of its element type) and the data bound
 * there. onCreateViewHolder inflates a row for the type, and onBindViewHolder fills it in. Taps on
 * hour rows are pushed as SubjectHour objects, carrying the slot and its bound position, through
 * the PublishSubject returned by getOnClickSubject.
 */
package com.evvovel.booking.component.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;
import com.evvovel.booking.UALABooking;
import com.evvovel.booking.adapter.holder.ViewHolderPadding;
import com.evvovel.booking.adapter.model.AdapterDataElementType;
import com.evvovel.booking.adapter.model.AdapterDataGenericElement;
import com.evvovel.booking.adapter.model.AdapterDataPadding;
import com.evvovel.booking.component.booking.adapter.holder.ViewHolderBookingHourFullscreen;
import com.evvovel.booking.component.booking.adapter.model.AdapterDataBookingHourFullscreen;
import com.evvovel.booking.net.RESTClient.model.result.availabilityRequest.AvailabilityRequestResult;
import com.evvovel.booking.utils.SizeUtils;
import com.evvovel.booking.utils.StaticCache;
import com.evvovel.common.kb.style.UALAStyle;

import io.reactivex.subjects.PublishSubject;

import java.text.ParseException;
import java.util.List;

import org.apache.commons.lang3.time.FastDateFormat;

/**
 * Custom implementation of the RecyclerView adapter.
 */
public class BookingHourFullscreenComponentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	//The current RecyclerView LayoutManager
	private RecyclerView.LayoutManager mLayoutManager;
	//The current set of Elements
	private List<AdapterDataGenericElement> 	mValues;
	//The context
	private Context mContext;

	private int black;
	private int white;

	/**
	 * Parses the zone-less timestamps of a slot. Both formatters use the default zone, so the
	 * clock time is shown unchanged: a value whose time part is 09:30:00 prints as 09:30.
	 */
	private FastDateFormat dfNOTZ = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ss");
	private FastDateFormat formatter = FastDateFormat.getInstance("HH:mm");
	/**
	 * A subject to catch the clicks.
	 */
	private final PublishSubject<SubjectHour> onClickSubject = PublishSubject.create();


	/**
	 * Constructor.
	 */
	public BookingHourFullscreenComponentAdapter(List<AdapterDataGenericElement> hours, Context ctx, RecyclerView.LayoutManager layoutManager){
		super();
		mContext = ctx;
		mValues = hours;
		mLayoutManager = layoutManager;
		// Resolved once so that each bind reuses the color ints; white is applied to selected text
		// in the dark style.
		black = ContextCompat.getColor(ctx, R.color.black);
		white = ContextCompat.getColor(ctx, R.color.white);
	}

	public BookingHourFullscreenComponentAdapter(List<AdapterDataGenericElement> hours, Context ctx){
		this(hours,ctx,null);
	}

	/**
	 * Change the context.
	 * @param context
	 */
	public void setContext(Context context){
		mContext = context;
	}

	/**
	 * Set new elements.
	 * @param values
	 */
	public void setNewValues(List<AdapterDataGenericElement> values){
		// Swaps only the list reference and sends no change notification, so rows update on the
		// caller's next refresh. getValues hands back this same instance.
		mValues = values;
	}

	/**
	 * Get the values of the current RecyclerViewAdapter.
	 * @return
	 */
	public List<AdapterDataGenericElement> getValues(){
		return mValues;
	}

	@Override
	public int getItemCount() {
		return mValues.size();
	}

	@Override
	public int getItemViewType(int position) {
		// The enum ordinal is the view type, so onCreateViewHolder and onBindViewHolder compare
		// against these same ordinals; a type that is neither hour nor padding gets a null holder.
		return mValues.get(position).getType().ordinal();
	}


	// Create new views (invoked by the layout manager)
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,	int viewType) {

		Context context = parent.getContext();
		View view = null;

		if (viewType == AdapterDataElementType.COMPONENT_BOOKING_HOUR_FULLSCREEN.ordinal()){
			view = LayoutInflater.from(context).inflate(R.layout.uala_booking_component_booking_hour_fullscreen_row, parent, false);
			return new ViewHolderBookingHourFullscreen(view);
		}

		else if (viewType == AdapterDataElementType.PADDING.ordinal()){
			view = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_padding, parent, false);
			return new ViewHolderPadding(view);
		}

		return null;
	}

	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		final AdapterDataGenericElement data = mValues.get(position);

		if (holder.getItemViewType() == AdapterDataElementType.COMPONENT_BOOKING_HOUR_FULLSCREEN.ordinal()){
			ViewHolderBookingHourFullscreen vlb = (ViewHolderBookingHourFullscreen)holder;
			final AdapterDataBookingHourFullscreen x = (AdapterDataBookingHourFullscreen)data;

			//Configuring background
			if (x.isSelected()) {
				vlb.selected.setImageResource(UALABooking.style == UALAStyle.dark ? R.drawable.treatment_selected_white : R.drawable.treatment_selected);
				vlb.container.setBackgroundResource(UALABooking.style == UALAStyle.dark ? R.drawable.uala_booking_component_booking_hour_fullscreen_selected_background_dark : R.drawable.uala_booking_component_booking_hour_fullscreen_selected_background );
			} else {
				vlb.selected.setImageResource(R.drawable.treatment_not_selected);
				vlb.container.setBackgroundResource(0);
			}

			//set texts
			try {
				// On a parse failure the text is blanked, so a recycled row's old time does not
				// stay visible.
				vlb.start.setText(formatter.format(dfNOTZ.parse(x.getValue().getStartTimeNoTz())));
			} catch (ParseException e) {
				e.printStackTrace();
				vlb.start.setText("");
			}

			try {
				// The end label is fino_alle + HH:mm + circa, with both strings taken from
				// mContext rather than from the parent view's context.
				vlb.end.setText(mContext.getString(R.string.fino_alle)+formatter.format(dfNOTZ.parse(x.getValue().getEndTimeNoTz()))+mContext.getString(R.string.circa));
			} catch (ParseException e) {
				e.printStackTrace();
				vlb.end.setText("");
			}

			//set text color
			if (x.isSelected()) {
				vlb.start.setTextColor(UALABooking.style == UALAStyle.dark ? white : StaticCache.getInstance(mContext).uala_black);
				vlb.end.setTextColor(UALABooking.style == UALAStyle.dark ? white : StaticCache.getInstance(mContext).uala_dark_selection_green);
				vlb.start.setTypeface(StaticCache.getInstance(mContext).SFUIMedium);
			} else{
				vlb.start.setTextColor(StaticCache.getInstance(mContext).uala_black);
				vlb.end.setTextColor(StaticCache.getInstance(mContext).uala_grey);
				vlb.start.setTypeface(StaticCache.getInstance(mContext).SFUILight);
			}


			//Bind the click.
			vlb.itemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// position is the index captured at bind time. Rebinding the same view
					// replaces this listener.
					onClickSubject.onNext(new SubjectHour(x.getValue(),position));
				}
			});
		}


		// Padding rows start as full width with wrapped height. A horizontal padding overrides
		// only the width and a vertical one only the height, using the SizeUtils result truncated
		// to int (32.7 becomes 32).
		if (holder.getItemViewType() == AdapterDataElementType.PADDING.ordinal()){
			ViewHolderPadding vlb = (ViewHolderPadding)holder;
			AdapterDataPadding x = (AdapterDataPadding)data;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

			if (x.isHorizontal())
				params.width = (int) SizeUtils.dipToPixels(mContext, x.getValue());
			else
				params.height = (int) SizeUtils.dipToPixels(mContext, x.getValue());

			vlb.container.setLayoutParams(params);
		}

	}

	/**
	 * The getter for the Click subject.
	 * @return
	 */
	public PublishSubject<SubjectHour> getOnClickSubject(){
		// A PublishSubject delivers each click only to observers subscribed at that moment.
		return this.onClickSubject;
	}

	/********************************************* SUBJECTS ************************************************/

	/**
	 * Subject class to hold the attributes to send on click.
	 */
	public static class SubjectHour {

		/**
		 * Pairs the tapped availability slot with its adapter position.
		 */
		private AvailabilityRequestResult hour = null;
		private int position = 0;

		public SubjectHour(AvailabilityRequestResult hour, int position){
			this.hour = hour;
			this.position = position;
		}

		public int getPosition(){ return this.position; }
		public AvailabilityRequestResult getHour(){ return this.hour; }

	}
}
