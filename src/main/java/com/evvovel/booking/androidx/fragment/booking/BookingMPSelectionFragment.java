/*
 * Presents a bottom sheet that lists marketing promotions either as VIP cards or as subscriptions,
 * depending on the isVip flag, and passes the current selection to each row. The currency, list,
 * selected value and flag arrive as newInstance arguments, are copied into fields in onCreate, and
 * are later restored from saved state. When a row is tapped, the chosen promotion's id goes to
 * valueListener, then listener is told the sheet closed, and the sheet dismisses. Tapping the
 * outer container dismisses the sheet without reporting a value.
 */
package com.evvovel.booking.androidx.fragment.booking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.livefront.bridge.Bridge;
import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.data.booking.MPSelectionValue;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataSubscriptionSelection;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataVipCardSelection;
import com.evvovel.booking.net.RESTClient.model.result.booking.AppliableAppliedMarketingPromotion;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.adapter.model.AdapterDataText;
import com.evvovel.common.adapter.model.text.TextValue;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.fragment.BaseFragment;
import it.matteocorradin.tsupportlibrary.fragment.BottomSheetDialogMListValueFragment;

import java.util.ArrayList;
import java.util.List;

public class BookingMPSelectionFragment extends BottomSheetDialogMListValueFragment<Integer> {

	public static final String ARG_CURRENCY = "ARG_CURRENCY";
	public static final String ARG_VALUE = "ARG_VALUE";
	public static final String ARG_SELECTED = "ARG_SELECTED";
	public static final String ARG_IS_VIP = "ARG_IS_VIP";

	@Override
	public void onStart() {
		super.onStart();

		Dialog dialog = getDialog();
		if (dialog != null) {
			View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
			// Stretches the sheet's container to the full parent height.
			bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
		}

		final View view = getView();
		// Posted so it runs after layout, when the measured height is known; before the first
		// measure it is 0. Setting the peek height to the content's height makes the sheet open
		// showing all of it rather than the default peek.
		view.post(() -> {
			View parent = (View) view.getParent();
			CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
			CoordinatorLayout.Behavior behavior = params.getBehavior();
			BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
			bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
		});
	}

	@IdRes
	@Override
	protected int getRecyclerViewResourceId() {
		return R.id.list;
	}

	/**
	 * Package-private, like the three fields below, so the generated state saver in the same
	 * package can assign them.
	 */
	ArrayList<AppliableAppliedMarketingPromotion> mpList;

	String currencyIsoCode;

	Integer selected;

	Boolean isVip;

	/**
	 * Builds the rows in this order: top padding of 20, a title chosen by isVip, padding of 10,
	 * one selection row per promotion, and bottom padding of 20.
	 */
	@Override
	protected List<AdapterDataGenericElement> getList() {
		List<AdapterDataGenericElement> l = new ArrayList<>();

		l.add(new AdapterDataPadding(20));

		if (isVip) {
			l.add(new AdapterDataText(new TextValue(getString(R.string.scegli_una_vip_card), FontKb.getInstance().SemiboldFont(), 3, StaticCache.getInstance(getContext()).uala_black, SizeUtils.dipToPixelsInt(getContext(), 25f), SizeUtils.dipToPixelsInt(getContext(), 25f), 0, 0, null, false, 16, 2)));
		} else {
			l.add(new AdapterDataText(new TextValue(getString(R.string.scegli_un_abbonamento), FontKb.getInstance().SemiboldFont(), 3, StaticCache.getInstance(getContext()).uala_black, SizeUtils.dipToPixelsInt(getContext(), 25f), SizeUtils.dipToPixelsInt(getContext(), 25f), 0, 0, null, false, 16, 2)));
		}

		l.add(new AdapterDataPadding(10));

		int i = 0;
		for (AppliableAppliedMarketingPromotion mp : mpList) {
			if (isVip) {
				// The fourth argument is false only for the last row: with three promotions, the
				// rows get true, true, false.
				l.add(new AdapterDataVipCardSelection(new MPSelectionValue(mp, selected, currencyIsoCode, i != mpList.size() - 1, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The chosen id is delivered to valueListener before onClose is signalled
						// and the sheet is dismissed.
						isReady(new ActivityContextCallable() {
							@Override
							public void call(Activity activity, Context context) {
								if (valueListener != null) {
									valueListener.onCloseWithValue(mp.getMarketingPromotion().getId());
								}
								if (listener != null) {
									listener.onClose();
								}
								dismiss();
							}
						});
					}
				})));
			} else {
				l.add(new AdapterDataSubscriptionSelection(new MPSelectionValue(mp, selected, currencyIsoCode, i != mpList.size() - 1, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						isReady(new ActivityContextCallable() {
							@Override
							public void call(Activity activity, Context context) {
								if (valueListener != null) {
									valueListener.onCloseWithValue(mp.getMarketingPromotion().getId());
								}
								if (listener != null) {
									listener.onClose();
								}
								dismiss();
							}
						});
					}
				})));
			}
			i++;
		}

		l.add(new AdapterDataPadding(20));

		return l;
	}

	@LayoutRes
	@Override
	protected int getLayoutResourceId() {
		return R.layout.uala_booking_2020_fragment_vip_card_selection;
	}

	/**
	 * Packs the arguments that onCreate reads back; the keys must match the ones used there.
	 */
	public static BookingMPSelectionFragment newInstance(String currencyIsoCode, ArrayList<AppliableAppliedMarketingPromotion> vipCards, int selected, boolean isVip) {
		BookingMPSelectionFragment f = new BookingMPSelectionFragment();
		Bundle b = new Bundle();
		b.putString(ARG_CURRENCY, currencyIsoCode);
		b.putParcelableArrayList(ARG_VALUE, vipCards);
		b.putInt(ARG_SELECTED, selected);
		b.putBoolean(ARG_IS_VIP, isVip);
		f.setArguments(b);
		return f;
	}

	public BaseFragment parent;

	@Override
	protected void initView(View view) {
		super.initView(view);
		view.findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the container closes the sheet without calling valueListener or
				// listener.
				dismiss();
			}
		});
		updateList();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bridge.restoreInstanceState(this, savedInstanceState);
		if (getArguments() != null && getArguments().keySet() != null && getArguments().keySet().size() > 0) {
			currencyIsoCode = getArguments().getString(ARG_CURRENCY);
			mpList = getArguments().getParcelableArrayList(ARG_VALUE);
			selected = getArguments().getInt(ARG_SELECTED);
			isVip = getArguments().getBoolean(ARG_IS_VIP);
			// Clearing the arguments makes a later onCreate keep the values Bridge restored above
			// instead of the original ones.
			getArguments().clear();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bridge.saveInstanceState(this, outState);
	}
}
