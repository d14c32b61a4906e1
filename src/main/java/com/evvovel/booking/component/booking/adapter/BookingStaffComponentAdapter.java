/*
 * Binds a list of staff choices and padding rows to a RecyclerView; each staff row shows a name, a
 * circle holding the first letter and a selected or unselected look. The item count and view types
 * come from mValues, with the element type's ordinal as the view type. onCreateViewHolder inflates
 * the matching row and onBindViewHolder fills it in. Taps on staff rows emit SubjectStaff objects,
 * holding the NiceSpinnerElement and its bound position, through the PublishSubject from
 * getOnClickSubject.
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
import com.evvovel.booking.component.booking.adapter.holder.ViewHolderBookingStaff;
import com.evvovel.booking.component.booking.adapter.model.AdapterDataBookingStaff;
import com.evvovel.booking.component.booking.spinner.NiceSpinner;
import com.evvovel.booking.utils.SizeUtils;
import com.evvovel.booking.utils.StaticCache;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.style.UALAStyle;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * Custom implementation of the RecyclerView adapter.
 */
public class BookingStaffComponentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	//The current RecyclerView LayoutManager
	private RecyclerView.LayoutManager mLayoutManager;
	//The current set of Elements
	private List<AdapterDataGenericElement> 	mValues;
	//The context
	private Context mContext;


	/**
	 * A subject to catch the clicks.
	 */
	private final PublishSubject<SubjectStaff> onClickSubject = PublishSubject.create();


	/**
	 * Constructor.
	 */
	public BookingStaffComponentAdapter(List<AdapterDataGenericElement> staff, Context ctx, RecyclerView.LayoutManager layoutManager){
		super();
		mContext = ctx;
		mValues = staff;
		mLayoutManager = layoutManager;
	}

	public BookingStaffComponentAdapter(List<AdapterDataGenericElement> staff, Context ctx){
		this(staff,ctx,null);
	}

	/**
	 * Change the context.
	 * @param context
	 */
	public void setContext(Context context){
		// mContext supplies the StaticCache colors and the dp conversion for padding; layouts are
		// inflated with the parent view's context.
		mContext = context;
	}

	/**
	 * Set new elements.
	 * @param values
	 */
	public void setNewValues(List<AdapterDataGenericElement> values){
		// Replaces only the reference and does not notify the RecyclerView, so the displayed rows
		// change on the caller's next refresh.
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
		// The ordinal returned here is what onCreateViewHolder and onBindViewHolder match against,
		// so the staff and padding constants must map to these rows.
		return mValues.get(position).getType().ordinal();
	}


	// Create new views (invoked by the layout manager)
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,	int viewType) {

		Context context = parent.getContext();
		View view = null;

		if (viewType == AdapterDataElementType.COMPONENT_BOOKING_STAFF.ordinal()){
			view = LayoutInflater.from(context).inflate(R.layout.uala_booking_component_booking_staff_row, parent, false);
			return new ViewHolderBookingStaff(view);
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

		if (holder.getItemViewType() == AdapterDataElementType.COMPONENT_BOOKING_STAFF.ordinal()){
			ViewHolderBookingStaff vlb = (ViewHolderBookingStaff)holder;
			final AdapterDataBookingStaff x = (AdapterDataBookingStaff)data;

			//typefaces
			vlb.title.setTypeface(FontKb.getInstance().RegularFont());
			vlb.circleText.setTypeface(FontKb.getInstance().RegularFont());

			//Configuring background
			if (x.isSelected()) {
				vlb.title.setTextColor(StaticCache.getInstance(mContext).uala_black);
				vlb.circle.setBackgroundResource(UALABooking.style == UALAStyle.dark ? R.drawable.uala_booking_component_booking_staff_selected_background_dark : R.drawable.uala_booking_component_booking_staff_selected_background);
			} else  {
				vlb.title.setTextColor(StaticCache.getInstance(mContext).uala_grey);
				vlb.circle.setBackgroundResource(R.drawable.uala_booking_component_booking_staff_background);
			}

			//set texts
			vlb.title.setText(x.getValue().getText());
			// The initial comes from the display text but only when the element's value is
			// non-null: text "xyz" gives "X". A null value leaves the circle blank.
			if ((x.getValue()).getValue() != null)
				vlb.circleText.setText(x.getValue().getText().subSequence(0,1).toString().toUpperCase());
			else
				vlb.circleText.setText("");

			//Bind the click.
			vlb.itemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Emits the element and the position captured when this row was bound. A
					// rebind installs a fresh listener in place of this one.
					onClickSubject.onNext(new SubjectStaff((x.getValue()),position));
				}
			});
		}


		// The width stays match-parent and the height wraps unless overridden. A horizontal
		// padding sets the width, otherwise the height, to the dp conversion cut to an int.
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
	public PublishSubject<SubjectStaff> getOnClickSubject(){
		// Observers see only the clicks emitted after they subscribe.
		return this.onClickSubject;
	}

	/********************************************* SUBJECTS ************************************************/

	/**
	 * Subject class to hold the attributes to send on click.
	 */
	public static class SubjectStaff {

		/**
		 * Carries the tapped staff element and the row index it was bound at.
		 */
		private NiceSpinner.NiceSpinnerElement staffMember = null;
		private int position = 0;

		public SubjectStaff(NiceSpinner.NiceSpinnerElement staffMember, int position){
			this.staffMember = staffMember;
			this.position = position;
		}

		public int getPosition(){ return this.position; }
		public NiceSpinner.NiceSpinnerElement getStaffMember(){ return this.staffMember; }
	}
}
