/*
 * Shows staff choices from NiceSpinner elements in a RecyclerView with one selected index, and
 * reports taps to a NiceSpinnerHandler as an index into staffList. populateData rebuilds the
 * adapter's shared mList with padding rows around each staff entry. Tap positions are turned back
 * into staff indexes by removing the padding rows. setSelectedIndex changes the selection from
 * code and may scroll, but it does not call the handler.
 */
package com.evvovel.booking.component.booking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;
import com.evvovel.booking.adapter.model.AdapterDataGenericElement;
import com.evvovel.booking.adapter.model.AdapterDataPadding;
import com.evvovel.booking.component.booking.adapter.BookingStaffComponentAdapter;
import com.evvovel.booking.component.booking.adapter.model.AdapterDataBookingStaff;
import com.evvovel.booking.component.booking.spinner.NiceSpinner;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class BookingStaffComponent extends RelativeLayout {

    protected RecyclerView listView;
    protected BookingStaffComponentAdapter adapter;
    protected List<AdapterDataGenericElement> mList;
    private NiceSpinner.NiceSpinnerHandler handler;
    private List<NiceSpinner.NiceSpinnerElement> staffList;
    /**
     * Index into staffList; it starts at 0, so the first entry is marked before any tap or
     * setSelectedIndex.
     */
    private int selectedStaff;

    public BookingStaffComponent(Context context) {
        super(context);
        initControl(context);
    }

    public BookingStaffComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    public BookingStaffComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initControl(context);
    }

    private void initControl(Context context){
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.uala_booking_component_booking_staff,this);
        listView = (RecyclerView)findViewById(R.id.component_booking_staff_list);
        mList = new ArrayList<>();
        adapter = new BookingStaffComponentAdapter(mList,context,listView.getLayoutManager());
        listView.setAdapter(adapter);
        adapter.getOnClickSubject().subscribe(new Consumer<BookingStaffComponentAdapter.SubjectStaff>() {
            @Override
            public void accept(BookingStaffComponentAdapter.SubjectStaff subjectData) throws Exception {
                // Rows run padding, staff 0, padding, staff 1, and so on, so staff i sits at row
                // 2*i+1. For example, row 5 gives (5-1)/2 = 2. Row 0 maps to 0, and integer
                // division sends a padding row between entries to the staff before it.
                int pos = subjectData.getPosition()-1;
                if(pos < 0){
                    pos = 0;
                }else{
                    pos = pos /2;//remove padding
                }
                selectedStaff = pos;
                populateData();
                if(handler != null){
                    handler.selectedElement(pos);
                }
            }
        });
        populateData();
    }

    /**
     * Does nothing while staffList is null; otherwise it marks the entry whose index equals
     * selectedStaff.
     */
    protected void populateData(){
        if(staffList != null) {
            mList.clear();
            mList.add(new AdapterDataPadding(25, true));
            int index = 0;
            for (NiceSpinner.NiceSpinnerElement staff : staffList) {
                mList.add(new AdapterDataBookingStaff(staff, selectedStaff == index));
                mList.add(new AdapterDataPadding(0, true));
                index++;
            }
            mList.add(new AdapterDataPadding(25, true));
            adapter.notifyDataSetChanged();
        }
    }

    public void setHandler(NiceSpinner.NiceSpinnerHandler handler) {
        this.handler = handler;
    }

    /**
     * selectedStaff is kept, so the same index is marked in the new list.
     */
    public void setStaffList(List<NiceSpinner.NiceSpinnerElement> staffList) {
        this.staffList = staffList;
        populateData();
    }

    @Override
    public boolean isSaveEnabled() {
        return true;
    }

    /**
     * Ignored while staffList is null. pos is compared with the visible row positions and scrolled
     * to only when it lies outside them; the cast assumes a LinearLayoutManager.
     */
    public void setSelectedIndex(int pos){
        if(staffList != null) {
            selectedStaff = pos;
            populateData();
            if (listView.getLayoutManager() != null) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) listView.getLayoutManager();
                int firstEl = layoutManager.findFirstVisibleItemPosition();
                int lastEl = layoutManager.findLastVisibleItemPosition();
                if (pos < firstEl || pos > lastEl) {
                    layoutManager.scrollToPositionWithOffset(pos, 0);
                }
            }
        }
    }
}
