/*
 * Holds a filter row with a single Switch and attaches the supplied check change listener to it
 * when the holder is built.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;
import com.evvovel.booking.adapter.utils.AdapterDataSwitchListener;

public class ViewHolderFilterSwitch extends RecyclerView.ViewHolder {
    public final Switch aSwitch;

    private final View mView;

    /**
     * Public and not final, so it can be reassigned, but the Switch keeps the instance that was
     * registered in the constructor.
     */
    public AdapterDataSwitchListener adapterDataSwitchListener;

    public ViewHolderFilterSwitch(View itemView, AdapterDataSwitchListener adapterDataSwitchListener) {
        super(itemView);

        mView = itemView;

        aSwitch = (Switch) itemView.findViewById(R.id.row_filter_switch_switch);

        this.adapterDataSwitchListener = adapterDataSwitchListener;
        // Registered once per holder. Calling setChecked while binding fires this listener
        // whenever the state actually changes.
        aSwitch.setOnCheckedChangeListener(adapterDataSwitchListener);
    }
}
