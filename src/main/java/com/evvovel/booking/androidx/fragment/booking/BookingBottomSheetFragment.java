/*
 * Hosts the booking bottom sheet: it finds the date, hour, treatment and required-tag views, hands
 * them to a BookingOverlayBrain2020 that drives the sheet, and relays swipes and overlay state
 * changes to an optional outer handler. The brain asks back for the selected treatments, which are
 * read from shared BottomSheetGlue LiveData and turned into availability request entries. The
 * brain is kept across recreation as saved state: onCreate restores it through Bridge, and
 * initView then rebinds it to the new views instead of building a new one. setHandler may be
 * called at any time, because each callback checks the handler for null.
 */
package com.evvovel.booking.androidx.fragment.booking;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.livefront.bridge.Bridge;
import com.evvovel.booking.R;
import com.evvovel.booking.analytics.BookingTrack;
import com.evvovel.booking.androidx.adapter.data.booking.BookingTreatmentSelectionValue;
import com.evvovel.booking.androidx.fragment.booking.data.BottomSheetGlue;
import com.evvovel.booking.androidx.fragment.booking.utils.BookingOverlayBrain2020;
import com.evvovel.booking.component.booking.BookingDateComponent;
import com.evvovel.booking.component.booking.BookingHourComponent;
import com.evvovel.booking.component.booking.BookingHourFullscreenComponent;
import com.evvovel.booking.component.booking.BookingTreatmentComponent;
import com.evvovel.booking.component.booking.BookingTreatmentSelectionHandler;
import com.evvovel.booking.fragment.data.BookingOverlayState;
import com.evvovel.booking.net.RESTClient.model.parameter.AvailabilityRequestsParameter;
import com.evvovel.booking.net.RESTClient.model.result.booking.BookingResult;
import com.evvovel.booking.utils.FlowLayout;
import com.evvovel.booking.utils.OnSwipeTouchListener;
import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;

import icepick.State;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import it.matteocorradin.tsupportlibrary.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BookingBottomSheetFragment extends BaseFragment {

    public void setHandler(BookingBottomSheetFragmentHandler handler) {
        this.handler = handler;
    }

    /**
     * Optional listener set through setHandler; while it is null, swipes and state changes are
     * dropped.
     */
    private BookingBottomSheetFragmentHandler handler;
    public interface BookingBottomSheetFragmentHandler {
        void onSwipeTop();

        void onSwipeBottom();

        void stateChanged(BookingOverlayState bookingOverlayState);
    }


    private View interceptorBD;
    private View requiredContainer;
    private TextView requiredTextView;
    private FlowLayout requiredTagContainer;
    public BookingTreatmentComponent bookingTreatmentComponent;
    public BookingHourComponent bookingHourComponent;
    public BookingHourFullscreenComponent bookingHourFullscreenComponent;
    public BookingDateComponent bookingDateComponent;
    private BookingTreatmentSelectionHandler bookingTreatmentSelectionHandler;
    private View openCloseIndicator;

    /**
     * Saved by the Bridge call in onSaveInstanceState and restored in onCreate; a non-null value
     * when initView runs means an earlier brain exists and is reused rather than replaced.
     */
    @State
    BookingOverlayBrain2020 bookingOverlayBrain;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_booking_2020_booking_bottom_dialog;
    }
    protected void initView(View view) {
        super.initView(view);

        this.requiredContainer = view.findViewById(R.id.fragment_booking_required_container);
        this.bookingDateComponent = view.findViewById(R.id.fragment_booking_date);
        this.bookingHourComponent = view.findViewById(R.id.fragment_booking_hour);
        this.bookingHourFullscreenComponent = view.findViewById(R.id.fragment_booking_hour_fullscreen);
        this.bookingTreatmentComponent = view.findViewById(R.id.fragment_booking_treatment);
        this.requiredTextView = view.findViewById(R.id.fragment_booking_required_text);
        this.requiredTagContainer = view.findViewById(R.id.fragment_booking_required_tag_container);

        this.openCloseIndicator = view.findViewById(R.id.openCloseIndicator);
        this.interceptorBD = view.findViewById(R.id.interceptorBD);
        // A touch-intercepting layer turns vertical swipes into handler calls, while horizontal
        // swipes do nothing.
        this.interceptorBD.setOnTouchListener(new OnSwipeTouchListener(getContext()) {
            public void onSwipeTop() {
                if (handler != null) {
                    handler.onSwipeTop();
                }
            }

            public void onSwipeRight() {
            }
            public void onSwipeLeft() {
            }
            public void onSwipeBottom() {
                if (handler != null) {
                    handler.onSwipeBottom();
                }
            }
        });

        // Callbacks from the brain: state changes go to the outer handler, new booking data goes
        // to updateBookingData, and getSelectedTreatment supplies the treatments for availability
        // requests.
        BookingOverlayBrain2020.BookingOverlayBrainHandler bookingOverlayBrainHandler = new BookingOverlayBrain2020.BookingOverlayBrainHandler() {
            @Override
            public void stateChanged(BookingOverlayState value) {
                if (handler != null) {
                    handler.stateChanged(value);
                }
            }

            @Override
            public void sendAnalyticsStep(BookingTrack value) {

            }

            @Override
            public void closeContinueBox() {

            }

            @Override
            public void newBookingData(BookingResult value) {
                updateBookingData(value);
            }


            @Override
            public List<AvailabilityRequestsParameter.AvailabilityRequestsTreatmentsParameter> getSelectedTreatment() {
                // value collects bundle treatments first, then the individual selections that the
                // bundle does not already cover.
                List<BookingTreatmentSelectionValue> value = new ArrayList<>();
                // Reads every per-treatment LiveData in BottomSheetGlue and keeps those holding a
                // selected BookingTreatmentSelectionValue; fromArray followed by blockingGet runs
                // synchronously on the calling thread.
                List<BookingTreatmentSelectionValue> temp = Observable.fromArray(BottomSheetGlue.mutableSelectedVenueTreatment.values().toArray(new MutableLiveData[] {}))
                        .filter(new Predicate<MutableLiveData>() {
                            @Override
                            public boolean test(MutableLiveData mutableLiveData) throws Exception {
                                Object treatmentSelectionValue = mutableLiveData.getValue();
                                // An empty LiveData or a value of another type counts as not
                                // selected.
                                if (treatmentSelectionValue instanceof BookingTreatmentSelectionValue) {
                                    return ((BookingTreatmentSelectionValue) treatmentSelectionValue).isSelected();
                                } else {
                                    return false;
                                }
                            }
                        })
                        .map(new Function<MutableLiveData, BookingTreatmentSelectionValue>() {
                            @Override
                            public BookingTreatmentSelectionValue apply(MutableLiveData data) throws Exception {
                                Object treatmentSelectionValue = data.getValue();
                                // The filter already let through only
                                // BookingTreatmentSelectionValue instances, so the null branch is
                                // not reached from this pipeline.
                                if (treatmentSelectionValue instanceof BookingTreatmentSelectionValue) {
                                    return (BookingTreatmentSelectionValue) treatmentSelectionValue;
                                }
                                return null;
                            }
                        })
                        .toList().blockingGet();

                //BUNDLE
                if (BottomSheetGlue.mutableSelectedBundle != null && BottomSheetGlue.mutableSelectedBundle.getValue() != null) {
                    value.addAll(BottomSheetGlue.mutableSelectedBundle.getValue().getBookingTreatmentSelectionValueList());
                }
                List<Integer> bundleIDs = new ArrayList<>();
                for (BookingTreatmentSelectionValue bookingTreatmentSelectionValue : value) {
                    bundleIDs.add(bookingTreatmentSelectionValue.getTreatmentId());
                }

                for (BookingTreatmentSelectionValue bookingTreatmentSelectionValue : temp) {
                    if (!bundleIDs.contains(bookingTreatmentSelectionValue.getTreatmentId())) {
                        value.add(bookingTreatmentSelectionValue);
                    }
                }


                // Each treatment yields one request entry for its chosen staff member, plus extra
                // entries when the matching venue treatment needs more staff or customers.
                List<AvailabilityRequestsParameter.AvailabilityRequestsTreatmentsParameter> result = new ArrayList<>();
                for (BookingTreatmentSelectionValue bookingTreatmentSelectionValue : value) {
                    result.add(new AvailabilityRequestsParameter.AvailabilityRequestsTreatmentsParameter(
                            bookingTreatmentSelectionValue.getTreatmentId(),
                            bookingTreatmentSelectionValue.getStaffMemberId()
                    ));

                    // Gestione trattamenti in gruppo
                    VenueTreatment venueTreatmentSelected = null;
                    // The first venue treatment with an equal id is used; with no match, only the
                    // single entry above is added.
                    for (VenueTreatment venueTreatment : BottomSheetGlue.venueTreatmentList) {
                        if (venueTreatment.getId().equals(bookingTreatmentSelectionValue.getTreatmentId())) {
                            venueTreatmentSelected = venueTreatment;
                            break;
                        }
                    }

                    if (venueTreatmentSelected != null) {
                        // Extra entries equal max(requiredStaffMembersCount, minCustomersCount)
                        // minus the one already added, with a null staff count taken as 1 and a
                        // null customer count ignored. Example: required 2 and min customers 3
                        // give max 3, minus 1, so 2 extra entries; required 2 with no min
                        // customers gives 1 extra.
                        int requiredStaffMembersNumber = 1;

                        if (venueTreatmentSelected.getRequiredStaffMembersCount() != null) {
                            requiredStaffMembersNumber = venueTreatmentSelected.getRequiredStaffMembersCount();
                        }
                        if (venueTreatmentSelected.getMinCustomersCount() != null) {
                            requiredStaffMembersNumber = Math.max(requiredStaffMembersNumber, venueTreatmentSelected.getMinCustomersCount());
                        }
                        requiredStaffMembersNumber--;

                        Integer customerId = null;
                        // The extra entries carry customer id -4 only when minCustomersCount is
                        // above 1; extras that come only from the staff count keep a null customer
                        // id. With both counts null or 1, the loop below runs zero times.
                        if (requiredStaffMembersNumber > 0 && venueTreatmentSelected.getMinCustomersCount() != null && venueTreatmentSelected.getMinCustomersCount() > 1) {
                            customerId = -4;
                        }

                        for (int i = 0; i < requiredStaffMembersNumber; i++) {
                            result.add(new AvailabilityRequestsParameter.AvailabilityRequestsTreatmentsParameter(
                                    bookingTreatmentSelectionValue.getTreatmentId(),
                                    bookingTreatmentSelectionValue.getStaffMemberId(),
                                    customerId
                            ));
                        }
                    }

                }
                return result;
            }
        };

        // A new brain starts in the closed state with venue, date and edit flag from
        // BottomSheetGlue, where a null isEdit counts as false. An existing brain keeps its state,
        // receives the freshly found views and the new handler, and reloads open days.
        if (this.bookingOverlayBrain == null) {
            this.bookingOverlayBrain = new BookingOverlayBrain2020(
                    getContext(),
                    BottomSheetGlue.venue,
                    BookingOverlayState.closed,
                    this.requiredContainer,
                    this.requiredTextView,
                    this.requiredTagContainer,
                    this.bookingTreatmentComponent,
                    this.bookingHourComponent,
                    this.bookingHourFullscreenComponent,
                    this.bookingDateComponent,
                    this.bookingTreatmentSelectionHandler,
                    this.openCloseIndicator,
                    bookingOverlayBrainHandler,
                    BottomSheetGlue.when,
                    BottomSheetGlue.isEdit != null ? BottomSheetGlue.isEdit : false
            );
        } else {
            this.bookingOverlayBrain.setUI(getContext(), this.requiredContainer, this.requiredTextView, this.requiredTagContainer, this.bookingTreatmentComponent, this.bookingHourComponent, this.bookingHourFullscreenComponent, this.bookingDateComponent, this.bookingTreatmentSelectionHandler, this.openCloseIndicator, bookingOverlayBrainHandler);
            this.bookingOverlayBrain.loadOpenDays();
        }

    }

    private void updateBookingData(BookingResult bookingResult) {

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bridge.restoreInstanceState(this, savedInstanceState);
    }
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bridge.saveInstanceState(this, outState);
    }
}
