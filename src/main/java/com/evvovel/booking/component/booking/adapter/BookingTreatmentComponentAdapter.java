/*
 * Binds treatment keyword rows and padding rows to a RecyclerView, showing each VenueTreatment's
 * name and reporting taps. mValues supplies the count, the view type per position (the ordinal of
 * the element type) and the bound data. onCreateViewHolder picks the layout and onBindViewHolder
 * fills it in. Each tap on a treatment row emits a SubjectTreatment with the treatment and the
 * position it was bound at, through the PublishSubject from getOnClickSubject.
 */
package com.evvovel.booking.component.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;
import com.evvovel.booking.adapter.holder.ViewHolderPadding;
import com.evvovel.booking.adapter.model.AdapterDataElementType;
import com.evvovel.booking.adapter.model.AdapterDataGenericElement;
import com.evvovel.booking.adapter.model.AdapterDataPadding;
import com.evvovel.booking.component.booking.adapter.holder.ViewHolderBookingTreatment;
import com.evvovel.booking.component.booking.adapter.model.AdapterDataBookingTreatment;
import com.evvovel.booking.utils.SizeUtils;
import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * Custom implementation of the RecyclerView adapter.
 */
public class BookingTreatmentComponentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	//The current RecyclerView LayoutManager
	private RecyclerView.LayoutManager mLayoutManager;
	//The current set of Elements
	private List<AdapterDataGenericElement> 	mValues;
	//The context
	private Context mContext;

	/**
	 * A subject to catch the clicks.
	 */
	private final PublishSubject<SubjectTreatment> onClickSubject = PublishSubject.create();


	/**
	 * Constructor.
	 */
	public BookingTreatmentComponentAdapter(List<AdapterDataGenericElement> treatments, Context ctx, RecyclerView.LayoutManager layoutManager){
		super();
		mContext = ctx;
		mValues = treatments;
		mLayoutManager = layoutManager;

	}

	public BookingTreatmentComponentAdapter(List<AdapterDataGenericElement> treatments, Context ctx){
		this(treatments,ctx,null);
	}

	/**
	 * Change the context.
	 * @param context
	 */
	public void setContext(Context context){
		// In this adapter mContext is used only for the dp conversion of padding rows; inflation
		// uses the parent's context.
		mContext = context;
	}

	/**
	 * Set new elements.
	 * @param values
	 */
	public void setNewValues(List<AdapterDataGenericElement> values){
		// Swaps the backing list without any notify call, so the RecyclerView shows the new items
		// only after the caller refreshes it.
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
		// The view type is the element type's ordinal, which the create and bind steps compare
		// against the treatment and padding constants.
		return mValues.get(position).getType().ordinal();
	}


	// Create new views (invoked by the layout manager)
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,	int viewType) {

		Context context = parent.getContext();
		View view = null;

		if (viewType == AdapterDataElementType.COMPONENT_BOOKING_TREATMENT.ordinal()){
			// With attachToRoot false the RecyclerView attaches the row itself, while the parent
			// still provides its layout params.
			view = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_booking_treatment_keyword, parent, false);
			return new ViewHolderBookingTreatment(view);
		}

		else if (viewType == AdapterDataElementType.PADDING.ordinal()){
			view = LayoutInflater.from(context).inflate(R.layout.uala_booking_row_padding, parent, false);
			return new ViewHolderPadding(view);
		}

		// A view type other than treatment or padding returns null here.
		return null;
	}

	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		final AdapterDataGenericElement data = mValues.get(position);

		if (holder.getItemViewType() == AdapterDataElementType.COMPONENT_BOOKING_TREATMENT.ordinal()){
			final ViewHolderBookingTreatment vlb = (ViewHolderBookingTreatment)holder;
			// Only the name is bound, so a recycled row is fully refreshed by setting its text and
			// listener.
			final AdapterDataBookingTreatment x = (AdapterDataBookingTreatment)data;


			//set texts
			vlb.text.setText(x.getValue().getName());	//treatment name

			//Bind the click.
			vlb.itemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The emitted position is the index captured at bind time, and the emitted
					// treatment is the element's current value.
					onClickSubject.onNext(new SubjectTreatment(x.getValue(),position));
				}
			});
		}


		// A horizontal padding replaces the match-parent width, and a vertical one the wrapped
		// height, with the SizeUtils value truncated to int (16.9 becomes 16).
		if (holder.getItemViewType() == AdapterDataElementType.PADDING.ordinal()){
			ViewHolderPadding vlb = (ViewHolderPadding)holder;
			AdapterDataPadding x = (AdapterDataPadding)data;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

			if (x.isHorizontal())
				params.width = (int)SizeUtils.dipToPixels(mContext,x.getValue());
			else
				params.height = (int)SizeUtils.dipToPixels(mContext,x.getValue());

			vlb.container.setLayoutParams(params);
		}
	}

	/**
	 * The getter for the Click subject.
	 * @return
	 */
	public PublishSubject<SubjectTreatment> getOnClickSubject(){
		// Clicks are dropped for observers that subscribe after they happen, since a
		// PublishSubject does not replay.
		return this.onClickSubject;
	}

	/********************************************* SUBJECTS ************************************************/

	/**
	 * Subject class to hold the attributes to send on click.
	 */
	public static class SubjectTreatment {

		/**
		 * Holds the tapped treatment together with its adapter position.
		 */
		private VenueTreatment treatment = null;
		private int position = 0;

		public SubjectTreatment(VenueTreatment treatment, int position){
			this.treatment = treatment;
			this.position = position;
		}

		public int getPosition(){ return this.position; }
		public VenueTreatment getTreatment(){ return this.treatment; }
	}
}
