/*
 * Shows a promotion bundle as a bottom sheet: a header with the bundle's summed prices and
 * duration, a title, and one row per bundled treatment that lets the user pick a staff member.
 * Inputs arrive as arguments or saved state in onCreate, which also builds staffMemberMap, one
 * LiveData per id seeded from the passed staff choices. Each row's dialog writes its pick into
 * that map, the rows receive the same LiveData, and the add button hands the whole map to the base
 * class's valueListener before dismissing. getList relies on promo, venue and staffMemberMap
 * having been set in onCreate.
 */
package com.evvovel.booking.androidx.fragment.booking;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;

import com.livefront.bridge.Bridge;
import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.data.booking.BookingBundleTreatmentStaffSelection;
import com.evvovel.booking.androidx.adapter.data.booking.BookingTreatmentValue;
import com.evvovel.booking.androidx.adapter.data.booking.BundleInfoValue;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataBookingBundle;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataBookingBundleTreatmentStaffSelection;
import com.evvovel.booking.androidx.fragment.booking.data.BottomSheetGlue;
import com.evvovel.booking.androidx.fragment.booking.data.StaffMemberArg;
import com.evvovel.booking.androidx.fragment.booking.data.StaffSelectionArg;
import com.evvovel.booking.androidx.fragment.booking.utils.BookingBundleStaffAdapter;
import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.GetMarketingPromotionsResult;
import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.IncludedResource;
import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.VenueTreatment;
import com.evvovel.booking.utils.DateUtils;
import com.evvovel.common.adapter.model.AdapterDataPadding;
import com.evvovel.common.adapter.model.AdapterDataText;
import com.evvovel.common.adapter.model.text.TextValue;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.model.singlevenue.SingleVenueResult;
import com.evvovel.common.model.singlevenue.treatments.StaffMember;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.fragment.BottomSheetDialogMListValueFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * The value delivered to valueListener is staffMemberMap itself, mapping ids to the chosen staff
 * id.
 */
public class BookingBundleFragment extends BottomSheetDialogMListValueFragment<HashMap<Integer, MutableLiveData<Integer>>> {
    public static final String ARG_VALUE = "ARG_VALUE";
    public static final String ARG_VENUE = "ARG_VENUE";
    public static final String ARG_STAFF = "ARG_STAFF";

    private ArrayList<StaffMemberArg> staffMemberArgs;
    private GetMarketingPromotionsResult promo;
    private SingleVenueResult venue;
    /**
     * Keyed by each StaffMemberArg id, which getList looks up with venue treatment ids; a LiveData
     * holding null matches the option with a null id, meaning no specific staff member.
     */
    private HashMap<Integer, MutableLiveData<Integer>> staffMemberMap;
    /**
     * A view that fades in and out while a staff dialog is open, taking the place of the window
     * dim.
     */
    private View background;

    @Override
    protected int getRecyclerViewResourceId() {
        return R.id.list;
    }

    @Override
    protected List<AdapterDataGenericElement> getList() {
        List<AdapterDataGenericElement> list = new ArrayList<>();

        ArrayList<VenueTreatment> venueTreatments = new ArrayList();
        // Totals over all included resources: prices in cents with null amounts skipped, and
        // durations summed per treatment. Example: resources priced 3000 and 2000 cents with
        // discounts 2500 and 1500 give price 5000 and discountedPrice 4000.
        int price = 0;
        int discountedPrice = 0;
        int duration = 0;

        if (promo.getIncludedResources() != null) {
            for (IncludedResource includedResource : promo.getIncludedResources()) {
                if (includedResource.getOriginalPriceCents() != null) {
                    price += includedResource.getOriginalPriceCents();
                }
                if (includedResource.getDiscountedPriceCents() != null) {
                    discountedPrice += includedResource.getDiscountedPriceCents();
                }
                if (includedResource.getVenueTreatments() != null) {
                    for (VenueTreatment venueTreatment : includedResource.getVenueTreatments()) {
                        if (venueTreatment.getDuration() != null) {
                            duration += venueTreatment.getDuration();
                        }
                        // A treatment without a duration is still listed; it just adds nothing to
                        // the total.
                        venueTreatments.add(venueTreatment);
                    }

                }
            }
        }


        // Header row that summarises the promotion using the venue's currency and timetable,
        // today's day of week and the totals above.
        list.add(new AdapterDataBookingBundle(
                new BookingTreatmentValue(
                        this.promo,
                        venue.getCurrencyIsoCode(),
                        null,
                        null,
                        null,
                        null,
                        venue.getTimeTable(), DateUtils.getCurrentDayOfWeek(new Date()), new BundleInfoValue(price, discountedPrice, duration), false)
        ));

        list.add(new AdapterDataPadding(20));
        list.add(new AdapterDataText(new TextValue(
                StringUtils.capitalize(this.getString(R.string.scegli_con_chi_fare_i_trattamenti).toUpperCase()),
                FontKb.getInstance().MediumFont(),
                3,
                StaticCache.getInstance(this.getContext()).uala_grey,
                SizeUtils.dipToPixelsInt(getContext(), 25),
                SizeUtils.dipToPixelsInt(getContext(), 25), 0, 0, null, false, 10, 2)));
        // Only promo treatments whose id matches one in BottomSheetGlue.venueTreatmentList get a
        // row; the two VenueTreatment types are linked only by id, so unmatched ones get no row.
        for (VenueTreatment venueTreatment : venueTreatments) {

            for (com.evvovel.common.model.singlevenue.treatments.VenueTreatment venueTreatment1 : BottomSheetGlue.venueTreatmentList) {
                if (venueTreatment1.getId().equals(venueTreatment.getId())) {
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is built inside the isReady callback, which supplies the
                            // Activity and Context it uses.
                            BookingBundleFragment.this.isReady(new ActivityContextCallable() {
                                @Override
                                public void call(Activity activity, Context context) {
                                    ArrayList<StaffSelectionArg> staffSelectionArgs = new ArrayList<>();
                                    // The first option, with a null id, stands for no specific
                                    // staff member; named staff are offered only when
                                    // minCustomersCount is null or at most 1, so group treatments
                                    // show just that option.
                                    staffSelectionArgs.add(new StaffSelectionArg(null, getString(R.string.chiunque)));
                                    if (venueTreatment1.getMinCustomersCount() == null || venueTreatment1.getMinCustomersCount() <= 1) {
                                        for (StaffMember staffMember : venueTreatment1.getStaffMembers()) {
                                            staffSelectionArgs.add(new StaffSelectionArg(staffMember.getId(), getStaffMember(staffMember)));
                                        }
                                    }


                                    // currentSelection is the map's own LiveData for this
                                    // treatment, so picking a row posts straight into
                                    // staffMemberMap, and the positive button posts that same
                                    // value again.
                                    MutableLiveData<Integer> currentSelection = staffMemberMap.get(venueTreatment1.getId());
                                    BookingBundleStaffAdapter bookingBundleStaffAdapter = new BookingBundleStaffAdapter(staffSelectionArgs, currentSelection, context, BookingBundleFragment.this.getViewLifecycleOwner());
                                    // The preselected row is the one whose id equals the stored
                                    // value, otherwise row 0. Example: stored 17 with option ids
                                    // [null, 12, 17] checks row 2, while a stored null keeps row
                                    // 0.
                                    int checkedItem = 0;
                                    if (currentSelection != null && currentSelection.getValue() != null) {
                                        for (int i = 0; i < staffSelectionArgs.size(); i++) {
                                            if (currentSelection.getValue().equals(staffSelectionArgs.get(i).getId())) {
                                                checkedItem = i;
                                                break;
                                            }
                                        }
                                    }
                                    AlertDialog bookingBasketDialog = new AlertDialog.Builder(context)
                                            .setTitle(R.string.scegli_con_chi_fare_i_trattamenti)
                                            .setNeutralButton(R.string.cancel, null)
                                            .setPositiveButton(R.string.booking_fragment_confirm_promo_button_text, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    MutableLiveData<Integer> valueMap = staffMemberMap.get(venueTreatment1.getId());

                                                    if (valueMap != null && currentSelection != null) {
                                                        valueMap.postValue(currentSelection.getValue());
                                                    }
                                                }
                                            })
                                            .setSingleChoiceItems(bookingBundleStaffAdapter, checkedItem, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // which is the tapped row index, in the same order
                                                    // as staffSelectionArgs built above.
                                                    StaffSelectionArg staffSelectionArg = (StaffSelectionArg) staffSelectionArgs.get(which);
                                                    currentSelection.postValue(staffSelectionArg.getId());
                                                }
                                            })
                                            .create();


                                    // The dialog is anchored to the bottom and its window dim is
                                    // removed; instead, the fragment's background view fades to
                                    // half opacity over 200 ms on show and back to transparent on
                                    // dismiss.
                                    final Window window = bookingBasketDialog.getWindow();
                                    WindowManager.LayoutParams wlp = window.getAttributes();

                                    wlp.gravity = Gravity.BOTTOM;
                                    window.setAttributes(wlp);
                                    bookingBasketDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                    bookingBasketDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                        @Override
                                        public void onShow(DialogInterface dialog) {
                                            background.setAlpha(0);
                                            background.animate().alpha(0.5f).setDuration(200);
                                        }
                                    });

                                    bookingBasketDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            background.animate().alpha(0);
                                        }
                                    });

                                    bookingBasketDialog.show();
                                }
                            });

                        }
                    };

                    // The row gets the same LiveData the dialog writes to, so it can reflect a new
                    // pick; it is null when no StaffMemberArg had this treatment id.
                    MutableLiveData<Integer> data = null;

                    data = this.staffMemberMap.get(venueTreatment1.getId());
                    BookingBundleTreatmentStaffSelection bookingBundleTreatmentStaffSelection = new BookingBundleTreatmentStaffSelection(venueTreatment1,
                            onClickListener,
                            data

                    );
                    list.add(new AdapterDataBookingBundleTreatmentStaffSelection(bookingBundleTreatmentStaffSelection));
                }
            }
        }

        return list;
    }

    /**
     * Returns the first name when it has non-blank text, otherwise the last name, which may itself
     * be null or blank.
     */
    private String getStaffMember(StaffMember staffMember) {
        if (staffMember.getFirstName() != null && !(staffMember.getFirstName() != null && staffMember.getFirstName().trim().equals(""))) {
            return staffMember.getFirstName();
        }
        return staffMember.getLastName();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_booking_2020_fragment_bundle;
    }

    /**
     * Arguments are read once in onCreate and then cleared, so a recreated fragment keeps its
     * values only through saved instance state, not through the arguments.
     */
    public static BookingBundleFragment newInstance(GetMarketingPromotionsResult promo, SingleVenueResult venue, ArrayList<StaffMemberArg> staffMemberArgs) {
        BookingBundleFragment fragment = new BookingBundleFragment();
        Bundle args = new Bundle();
        // These keys match those written in onSaveInstanceState, so onCreate reads either source
        // the same way.
        args.putParcelable(ARG_VALUE, promo);
        args.putParcelable(ARG_VENUE, venue);
        args.putParcelableArrayList(ARG_STAFF, staffMemberArgs);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);


        TextView cancelText = view.findViewById(R.id.cancel);
        cancelText.setTypeface(FontKb.getInstance().SemiboldFont());
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView addText = view.findViewById(R.id.addText);
        addText.setTypeface(FontKb.getInstance().SemiboldFont());
        View add = view.findViewById(R.id.add);
        // Delivers the map as it stands, including entries still holding their seeded value, then
        // closes; the cancel button closes without delivering anything.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (valueListener != null) {
                    valueListener.onCloseWithValue(staffMemberMap);
                }
                dismiss();
            }
        });

        // background must be set before any row's dialog opens, because the show and dismiss
        // listeners animate it.
        background = view.findViewById(R.id.background);
        updateList();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bridge.restoreInstanceState(this, savedInstanceState);
        // Non-empty arguments take precedence over saved state; a missing or empty arguments
        // bundle falls back to the saved state.
        if (this.getArguments() != null && this.getArguments().keySet() != null && this.getArguments().keySet().size() > 0) {
            promo = this.getArguments().getParcelable(ARG_VALUE);
            venue = this.getArguments().getParcelable(ARG_VENUE);
            staffMemberArgs = this.getArguments().getParcelableArrayList(ARG_STAFF);
            this.getArguments().clear();
        } else if (savedInstanceState != null) {
            promo = savedInstanceState.getParcelable(ARG_VALUE);
            venue = savedInstanceState.getParcelable(ARG_VENUE);
            staffMemberArgs = savedInstanceState.getParcelableArrayList(ARG_STAFF);
        }

        // When the field is null, as on a fresh instance, each StaffMemberArg becomes a LiveData
        // seeded with its staff value, or an empty one when that value is null.
        if (staffMemberMap == null) {
            staffMemberMap = new HashMap<>();
            for (StaffMemberArg staffMemberArg : staffMemberArgs) {
                if (staffMemberArg.getStaff() != null) {
                    staffMemberMap.put(staffMemberArg.getId(), new MutableLiveData(staffMemberArg.getStaff()));
                } else {
                    staffMemberMap.put(staffMemberArg.getId(), new MutableLiveData());
                }
            }
        }
    }

    /**
     * Writes the inputs under the argument keys so that the saved-state branch of onCreate can
     * read them back once the arguments have been cleared.
     */
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(ARG_VALUE, promo);
        outState.putParcelable(ARG_VENUE, venue);
        outState.putParcelableArrayList(ARG_STAFF, staffMemberArgs);
        Bridge.saveInstanceState(this, outState);
    }
}
