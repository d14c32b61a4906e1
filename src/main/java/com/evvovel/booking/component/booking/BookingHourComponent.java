/*
 * Shows the available booking hours in a RecyclerView, marks the selected one, and reports taps to
 * a BookingHourSelectionHandler. setHourList stores the hours and toggles the no-availability
 * text. populateData rebuilds mList, the adapter's backing list, with padding rows around each
 * hour and notifies the adapter; it runs after every change to hourList or selectedHour. Taps
 * arrive through the adapter's click subject, which updates the selection, fades the title,
 * rebuilds the rows, scrolls and calls the handler. selectedHour, scrolledAtLeastOneTime and
 * hourList are carried through view-state save and restore by Icepick.
 */
package com.evvovel.booking.component.booking;

import android.content.Context;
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
import com.evvovel.booking.component.booking.adapter.BookingHourComponentAdapter;
import com.evvovel.booking.component.booking.adapter.model.AdapterDataBookingHour;
import com.evvovel.booking.net.RESTClient.model.result.availabilityRequest.AvailabilityRequestResult;
import com.evvovel.common.ui.loader.BounceCircles;

import icepick.Icepick;
import icepick.State;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class BookingHourComponent extends RelativeLayout {

    protected RecyclerView listView;
    protected TextView titleView;
    private BounceCircles bounceCircles;
    private FrameLayout loadingContainer;
    protected BookingHourComponentAdapter adapter;
    /**
     * The adapter holds this same list, and populateData only clears and refills it, so it must
     * not be replaced by a new instance after the adapter is built.
     */
    protected List<AdapterDataGenericElement> mList;

    /**
     * Compared with equals against each hour in populateData to choose the marked row; null marks
     * no row.
     */
    @State
    AvailabilityRequestResult selectedHour;

    /**
     * Set to true whenever the scroll state leaves idle, and kept across state restore.
     */
    @State
    boolean scrolledAtLeastOneTime = false;

    private BookingHourSelectionHandler handler;

    private TextView noAvailabilityText;

    /**
     * Null until setHourList supplies a list; while null, populateData leaves mList untouched. It
     * is an ArrayList so Icepick can store it as a parcelable list.
     */
    @State ArrayList<AvailabilityRequestResult> hourList;

    @Override
    public Parcelable onSaveInstanceState() {
        return Icepick.saveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Icepick fills the @State fields and returns the parent state for the superclass;
        // populateData then rebuilds the rows from the restored hourList and selectedHour.
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state));
        populateData();
    }

    @Override
    public boolean isSaveEnabled() {
        return true;
    }

    public BookingHourComponent(Context context) {
        super(context);
        initControl(context);
    }

    public BookingHourComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    public BookingHourComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initControl(context);
    }

    /**
     * Runs from every constructor: inflates the layout into this view, finds its children, and
     * builds the adapter over the empty mList with the layout manager set on the list.
     */
    private void initControl(Context context){
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.uala_booking_component_booking_hour,this);

        titleView = (TextView)findViewById(R.id.component_booking_hour_title);
        loadingContainer = (FrameLayout) findViewById(R.id.component_booking_hour_loading_container);
        bounceCircles = (BounceCircles)findViewById(R.id.component_booking_hour_loading);
        initTitle();
        listView = (RecyclerView)findViewById(R.id.component_booking_hour_list);
        noAvailabilityText = (TextView) findViewById(R.id.component_booking_hour_no_availability);
        mList = new ArrayList<>();
        adapter = new BookingHourComponentAdapter(mList,context,listView.getLayoutManager());
        listView.setAdapter(adapter);
        // Runs for each tapped hour: the selection is stored before populateData so the rebuilt
        // rows mark it, and the handler is called last, only when one is set.
        adapter.getOnClickSubject().subscribe(new Consumer<BookingHourComponentAdapter.SubjectHour>() {
            @Override
            public void accept(BookingHourComponentAdapter.SubjectHour subjectData) throws Exception {
                selectedHour = subjectData.getHour();
                if(titleView.getAlpha() != 0f){
                    titleView.animate().alpha(0f).setDuration(250).start();
                }
                populateData();
                listView.smoothScrollToPosition(subjectData.getPosition());
                if(handler != null){
                    handler.selectedHour(subjectData.getHour());
                }
            }
        });
        // hourList has no value yet during construction, so this call leaves the list empty.
        populateData();
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the title fades out after a 1000 ms delay; any other
                // scroll state records that the user scrolled and shows a hidden title again at
                // full opacity.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    //stopped scroll
                    if(titleView.getAlpha() != 0f){
                        titleView.animate().alpha(0f).setStartDelay(1000).setDuration(250).start();
                    }
                }else{
                    scrolledAtLeastOneTime = true;
                    if(titleView.getAlpha() == 0f){
                        titleView.setAlpha(1f);
                    }
                }
            }
        });
    }

    /**
     * Example: two hours give padding 25, hour, padding 10, hour, padding 10, padding 25, which is
     * six rows, so hour i sits at row 2*i+1.
     */
    protected void populateData(){
        if(hourList != null) {
            mList.clear();
            mList.add(new AdapterDataPadding(25, true));
            for (AvailabilityRequestResult hour : hourList) {
                mList.add(new AdapterDataBookingHour(hour, hour.equals(selectedHour)));
                mList.add(new AdapterDataPadding(10, true));
            }
            mList.add(new AdapterDataPadding(25, true));
            adapter.notifyDataSetChanged();
        }
    }

    public void setHandler(BookingHourSelectionHandler handler) {
        this.handler = handler;
    }

    /**
     * Changes the mark from code without calling the handler; the handler fires only on taps.
     */
    public void setSelectedHour(AvailabilityRequestResult selectedHour) {
        this.selectedHour = selectedHour;
        populateData();
    }

    private void initTitle(){
        titleView.setText(R.string.scegli_ora);
    }

    /**
     * An ArrayList argument is stored as is, so later changes by the caller show up at the next
     * populateData; any other List is copied. Null and empty lists both fade the title and show
     * the no-availability text. A non-empty list hides that text but does not bring the title
     * back.
     */
    public void setHourList(List<AvailabilityRequestResult> hourList) {
        if(hourList != null) {
            if(hourList instanceof ArrayList) {
                this.hourList = (ArrayList<AvailabilityRequestResult>) hourList;
            }else{
                this.hourList = new ArrayList<>(hourList);
            }
        }else{
            this.hourList = null;
        }
        if(hourList != null) {
            if (hourList.size() == 0) {
                hideTitleView();
                noAvailabilityText.setVisibility(VISIBLE);
            } else {
                noAvailabilityText.setVisibility(GONE);
            }
        }else{
            hideTitleView();
            noAvailabilityText.setVisibility(VISIBLE);
        }
        populateData();
    }

    private void hideTitleView(){
        if(titleView.getAlpha() != 0f){
            titleView.animate().alpha(0f).setDuration(250).start();
        }
    }

    /**
     * Shows the container and starts the bounce animation, or stops the animation before hiding
     * the container.
     */
    public void setLoading(boolean loading){
        if(loading){
            loadingContainer.setVisibility(VISIBLE);
            bounceCircles.startAnimation();
        }else{
            bounceCircles.stopAnimation();
            loadingContainer.setVisibility(GONE);
        }
    }
}
