/*
 * Shows the hour choice in a fullscreen layout and works like BookingHourComponent: taps from the
 * adapter's click subject set selectedHour, rebuild the rows, scroll and notify the
 * BookingHourSelectionHandler. This class uses its own adapter and padding sizes and has no scroll
 * listener. Its hand-written state saving keeps only selectedHour and the superclass state.
 * setHourList keeps the caller's list reference, and populateData rebuilds the shared mList from
 * it each time the hours or the selection change.
 */
package com.evvovel.booking.component.booking;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;
import com.evvovel.booking.adapter.model.AdapterDataGenericElement;
import com.evvovel.booking.adapter.model.AdapterDataPadding;
import com.evvovel.booking.component.booking.adapter.BookingHourFullscreenComponentAdapter;
import com.evvovel.booking.component.booking.adapter.model.AdapterDataBookingHourFullscreen;
import com.evvovel.booking.net.RESTClient.model.result.availabilityRequest.AvailabilityRequestResult;
import com.evvovel.common.ui.loader.BounceCircles;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class BookingHourFullscreenComponent extends RelativeLayout {

    protected RecyclerView listView;
    protected TextView titleView;
    protected BookingHourFullscreenComponentAdapter adapter;
    /**
     * The adapter holds this same list, and populateData refills it in place, so it must keep the
     * same instance.
     */
    protected List<AdapterDataGenericElement> mList;
    private boolean scrolledAtLeastOneTime = false;
    private AvailabilityRequestResult selectedHour;
    private BookingHourSelectionHandler handler;
    private TextView noAvailabilityText;
    /**
     * Stored as the caller's reference and not written to the saved Bundle, so after a restore
     * into a new view populateData does nothing until setHourList is called.
     */
    private List<AvailabilityRequestResult> hourList;
    private FrameLayout loadingContainer;
    private BounceCircles bounceCircles;

    public BookingHourFullscreenComponent(Context context) {
        super(context);
        initControl(context);
    }

    public BookingHourFullscreenComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    public BookingHourFullscreenComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initControl(context);
    }

    /**
     * Runs from every constructor: inflates the fullscreen layout, finds its children, and builds
     * the adapter over the empty mList.
     */
    private void initControl(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.uala_booking_component_booking_hour_fullscreen, this);

        titleView = (TextView) findViewById(R.id.component_booking_hour_title);
        loadingContainer = (FrameLayout) findViewById(R.id.component_booking_hour_loading_container);
        bounceCircles = (BounceCircles) findViewById(R.id.component_booking_hour_loading);
        initTitle();
        listView = (RecyclerView) findViewById(R.id.component_booking_hour_list);
        noAvailabilityText = (TextView) findViewById(R.id.component_booking_hour_no_availability);
        mList = new ArrayList<>();
        adapter = new BookingHourFullscreenComponentAdapter(mList, context, listView.getLayoutManager());
        listView.setAdapter(adapter);
        // For each tapped hour, the selection is stored before populateData so the new rows mark
        // it, and the handler is called only when one is set.
        adapter.getOnClickSubject().subscribe(new Consumer<BookingHourFullscreenComponentAdapter.SubjectHour>() {
            @Override
            public void accept(BookingHourFullscreenComponentAdapter.SubjectHour subjectData) throws Exception {
                selectedHour = subjectData.getHour();
                if (titleView.getAlpha() != 0f) {
                    titleView.animate().alpha(0f).setDuration(250).start();
                }
                populateData();
                listView.smoothScrollToPosition(subjectData.getPosition());
                if (handler != null) {
                    handler.selectedHour(subjectData.getHour());
                }
            }
        });
        // hourList has no value yet during construction, so this leaves the list empty.
        populateData();
    }

    /**
     * Example: two hours give padding 10, hour, padding 5, hour, padding 5, padding 50, with the
     * single-argument AdapterDataPadding used throughout.
     */
    protected void populateData() {
        if (hourList != null) {
            mList.clear();
            mList.add(new AdapterDataPadding(10));
            for (AvailabilityRequestResult hour : hourList) {
                mList.add(new AdapterDataBookingHourFullscreen(hour, hour.equals(selectedHour)));
                mList.add(new AdapterDataPadding(5));
            }
            mList.add(new AdapterDataPadding(50));
            adapter.notifyDataSetChanged();
        }
    }

    public void setHandler(BookingHourSelectionHandler handler) {
        this.handler = handler;
    }

    public void setSelectedHour(AvailabilityRequestResult selectedHour) {
        this.selectedHour = selectedHour;
        populateData();
    }

    private void initTitle() {
        titleView.setText(R.string.scegli_ora);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The superclass state goes under "superState" beside "selectedHour", and
        // onRestoreInstanceState reads those two keys, so they must stay in step.
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putParcelable("selectedHour", selectedHour);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state that is not a Bundle is passed to the superclass unchanged.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            AvailabilityRequestResult selectedHour = bundle.getParcelable("selectedHour");
            this.selectedHour = selectedHour;
            state = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(state);
        // Rebuilds the rows so the restored selection is marked, if hourList is already set.
        populateData();
    }

    @Override
    public boolean isSaveEnabled() {
        return true;
    }

    /**
     * Null and empty lists both fade the title and show the no-availability text; a non-empty list
     * only hides that text.
     */
    public void setHourList(List<AvailabilityRequestResult> hourList) {
        this.hourList = hourList;
        if (hourList != null) {
            if (hourList.size() == 0) {
                hideTitleView();
                noAvailabilityText.setVisibility(VISIBLE);
            } else {
                noAvailabilityText.setVisibility(GONE);
            }
        } else {
            hideTitleView();
            noAvailabilityText.setVisibility(VISIBLE);
        }
        populateData();
    }

    private void hideTitleView() {
        if (titleView.getAlpha() != 0f) {
            titleView.animate().alpha(0f).setDuration(250).start();
        }
    }

    /**
     * Shows the container and starts the animation, or stops the animation before hiding the
     * container.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            loadingContainer.setVisibility(VISIBLE);
            bounceCircles.startAnimation();
        } else {
            bounceCircles.stopAnimation();
            loadingContainer.setVisibility(GONE);
        }
    }
}
