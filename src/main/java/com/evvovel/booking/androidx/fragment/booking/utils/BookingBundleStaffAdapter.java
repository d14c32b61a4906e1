/*
 * Feeds a single-choice list of staff names, turning each StaffSelectionArg into one checkable row
 * that shows its label. A shared LiveData holds the selected id, and the constructor observes it
 * so that every change redraws the list. getView then checks the row whose id equals that value.
 * Rows reuse recycled views through a holder stored in the view's tag.
 */
package com.evvovel.booking.androidx.fragment.booking.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.fragment.booking.data.StaffSelectionArg;
import com.evvovel.common.kb.FontKb;

import java.util.ArrayList;

public class BookingBundleStaffAdapter extends BaseAdapter {

    private ArrayList<StaffSelectionArg> mData = new ArrayList<>();
    private LayoutInflater mInflater;
    // Observers bindings
    private MutableLiveData<Integer> selected;

    public BookingBundleStaffAdapter(ArrayList<StaffSelectionArg> items, MutableLiveData<Integer> selected, Context context, LifecycleOwner lifecycle) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.selected = selected;
        for (int i = 0; i < items.size(); i++) {
            addItem(items.get(i));
        }
        // The observer is tied to the given lifecycle, so LiveData stops calling it once that
        // owner is destroyed.
        selected.observe(lifecycle, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                notifyDataSetChanged();
            }
        });
    }

    public void addItem(final StaffSelectionArg item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * Returns the row's label, not the StaffSelectionArg itself.
     */
    @Override
    public String getItem(int position) {
        return mData.get(position).getStaff();
    }

    @Override
    public long getItemId(int position) {
        // The row's position serves as its id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public static class ViewH extends RecyclerView.ViewHolder{
        public CheckedTextView textView;
        public View separator;

        public ViewH(View itemView) {
            super(itemView);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewH holder;
        // Only a fresh view is inflated and set up; a recycled one already carries its holder in
        // the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.staff_simple_list_item_single_choice, null);
            holder = new ViewH(convertView);
            holder.textView = convertView.findViewById(android.R.id.text1);
            holder.separator = convertView.findViewById(R.id.separator);
            holder.textView.setTypeface(FontKb.getInstance().RegularFont());
            holder.textView.setTextSize(14);
            convertView.setTag(holder);
        } else {
            holder = (ViewH) convertView.getTag();
        }

        holder.textView.setText(mData.get(position).getStaff());
        // The last row hides its separator; INVISIBLE keeps the separator's space, so every row
        // keeps the same layout.
        if (position + 1 == this.getCount()) {
            holder.separator.setVisibility(View.INVISIBLE);
        } else {
            holder.separator.setVisibility(View.VISIBLE);
        }

        // A null id and a null or unset selection both count as 0, so with nothing selected, any
        // row whose id is null shows checked; for example, a selection of 7 checks only the row
        // with id 7.
        Integer selectedVal = 0;
        final int idStaff = mData.get(position).getId() == null ? 0 : mData.get(position).getId();
        if(selected != null && selected.getValue() != null) selectedVal = selected.getValue();
        if(idStaff == selectedVal) {
            holder.textView.setChecked(true);
        } else {
            holder.textView.setChecked(false);
        }
        return convertView;
    }
}
