/*
 * Shows a bottom sheet listing shipping options and reports the one the user taps. newInstance
 * packs the options, currency code and current selection into arguments. onCreate copies them into
 * the @State fields once and then clears them, so later recreations rely on Bridge-restored state
 * instead. getList builds the rows: a title between paddings, then one selectable row per option
 * with separators between rows. Every row shares the same selected LiveData, so each row can see
 * the current choice. A tap updates that LiveData, notifies the value and close listeners, then
 * dismisses the sheet.
 */
package com.evvovel.booking.androidx.fragment.ecommerce;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.livefront.bridge.Bridge;
import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.data.ShippingSelectionValue;
import com.evvovel.booking.androidx.adapter.model.AdapterDataCartSeparator;
import com.evvovel.booking.androidx.adapter.model.AdapterDataShippingSelection;
import com.evvovel.booking.net.RESTClient.model.ecommerce.ShippingOption;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.adapter.model.AdapterDataText;
import com.evvovel.common.adapter.model.text.TextValue;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;

import icepick.State;
import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.fragment.BottomSheetDialogMListValueFragment;

import java.util.ArrayList;
import java.util.List;

public class EcommerceShippingSelectionFragment extends BottomSheetDialogMListValueFragment<ShippingOption> {

	private static final String
		ARG_VALUES = "ARG_VALUES" ,
		ARG_CURRENCY = "ARG_CURRENCY" ,
		ARG_SELECTED = "ARG_SELECTED" ;

	@State
	ArrayList<ShippingOption> mShippingOption;
	@State
	String currencyIsoCode;
	@State
	Integer selectedShippingOptionId;

	/**
	 * Holds the selected option id that all shipping rows share; onCreate seeds it and each row's
	 * click handler updates it.
	 */
	private MutableLiveData<Integer> selected = new MutableLiveData<>();

	/**
	 * selectedShippingOptionId must be non-null, because Bundle.putInt unboxes it and a null value
	 * throws NullPointerException here.
	 */
	public static EcommerceShippingSelectionFragment newInstance(Integer selectedShippingOptionId, ArrayList<ShippingOption> values, String currencyIsoCode) {
		EcommerceShippingSelectionFragment fragment = new EcommerceShippingSelectionFragment();
		Bundle args = new Bundle();
		args.putParcelableArrayList( ARG_VALUES , values );
		args.putString( ARG_CURRENCY , currencyIsoCode );
		args.putInt( ARG_SELECTED , selectedShippingOptionId );
		fragment.setArguments( args );
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the @State fields first; on recreation the arguments were already cleared, so
		// the arguments branch is skipped and these restored values are what get used.
		Bridge.restoreInstanceState(this, savedInstanceState);

		//Gestione dei bundle
		if(getArguments() != null && getArguments().keySet() != null && getArguments().keySet().size() > 0){
			mShippingOption = getArguments().getParcelableArrayList(ARG_VALUES);
			currencyIsoCode = getArguments().getString(ARG_CURRENCY);
			// Bundle.getInt returns 0 when the key is absent, so the field is never null on this
			// path.
			selectedShippingOptionId = getArguments().getInt(ARG_SELECTED);
			// Clearing the arguments makes a later onCreate skip this branch instead of
			// overwriting state restored by Bridge.
			getArguments().clear();
		} else if (savedInstanceState == null) {
			// With no arguments and no saved state the sheet closes, but execution continues and
			// selected is still set from its current value, possibly null.
			dismiss();
		}

		// setValue delivers synchronously on the main thread, so the rows built later already see
		// the initial choice.
		this.selected.setValue(this.selectedShippingOptionId);
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		Bridge.saveInstanceState(this, outState);
	}

	@Override
	protected int getRecyclerViewResourceId() {
		return R.id.list;
	}

	@Override
	protected List<AdapterDataGenericElement> getList() {
		// Rows come out in a fixed order: padding, title, padding, the option rows, then a closing
		// padding.
		List<AdapterDataGenericElement> lst = new ArrayList<>();

		lst.add( new AdapterDataPadding(20) );

		String titolo = getString(R.string.scegli_metodo_di_spedizione).toUpperCase();
		Typeface font = FontKb.getInstance().MediumFont();
		int color = StaticCache.getInstance(getContext()).uala_grey;
		int padh = SizeUtils.dipToPixelsInt(getContext(), 20);
		int padv = SizeUtils.dipToPixelsInt(getContext(), 20);
		TextValue titoloValue = new TextValue(titolo, font, Gravity.LEFT, color, padh, padv, 0, 0, null, false, 10, 2);
		lst.add( new AdapterDataText(titoloValue) );

		lst.add( new AdapterDataPadding(20) );

		if (mShippingOption!=null) {
			for (int k=0; k<mShippingOption.size(); k++) {
				ShippingOption option = mShippingOption.get(k);
				// These locals give the row the current LiveData and currency code; the click
				// listener instead reads the fields when it fires.
				MutableLiveData<Integer> selected = EcommerceShippingSelectionFragment.this.selected;
				String currencyIsoCode = EcommerceShippingSelectionFragment.this.currencyIsoCode;
				View.OnClickListener onClickListener = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// postValue delivers the new id to observers on a later main-thread pass,
						// so it may arrive after the listeners below have run.
						EcommerceShippingSelectionFragment.this.selected.postValue(option.getId());
						if(EcommerceShippingSelectionFragment.this.valueListener != null)
							EcommerceShippingSelectionFragment.this.valueListener.onCloseWithValue(option);

						if(EcommerceShippingSelectionFragment.this.listener != null)
							EcommerceShippingSelectionFragment.this.listener.onClose();

						// Any exception from dismissing is swallowed, so a failed dismiss cannot
						// undo the selection already reported to the listeners.
						try {
							EcommerceShippingSelectionFragment.this.dismiss();
						} catch ( Exception ignore) { }
					}
				};
				ShippingSelectionValue value = new ShippingSelectionValue( option , selected , currencyIsoCode , onClickListener);
				lst.add( new AdapterDataShippingSelection(value) );
				// Separators go only between options: for three options the rows are option,
				// separator, option, separator, option.
				if (k!=mShippingOption.size()-1) {
					lst.add( new AdapterDataCartSeparator() );
				}
			}
		}

		lst.add( new AdapterDataPadding(20) );

		return lst;
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.uala_booking_2020_ecommerce_shipping_selection;
	}

	@Override
	protected void initView(View view) {
		super.initView(view);

		// The list is filled only after the base class has set up the view.
		this.updateList();
	}
}
