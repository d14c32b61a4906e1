/*
 * Holds the search row of the booking list, with an editable query field and a close button, and
 * wires the supplied text watcher to the field when the holder is built.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.evvovel.booking.R;
import com.evvovel.booking.adapter.utils.AdapterDataTextWatcher;

public class ViewHolderBookingSearch extends AbstractViewHolderEdit {
    public final RelativeLayout close;

    private final View mView;

    public ViewHolderBookingSearch(View itemView, AdapterDataTextWatcher adapterDataTextWatcher) {
        super(itemView);

        mView = itemView;

        // editText and adapterDataTextWatcher are not declared here, so they are fields inherited
        // from AbstractViewHolderEdit and are filled by this constructor.
        editText = (EditText) itemView.findViewById(R.id.row_booking_search_editable);

        this.adapterDataTextWatcher = adapterDataTextWatcher;
        // Attached once per holder, so each keystroke reaches this watcher, and so does any
        // setText made while binding.
        editText.addTextChangedListener(adapterDataTextWatcher);

        // The close control is a RelativeLayout, not a button, so its click handling has to be set
        // on the layout itself.
        close = (RelativeLayout) itemView.findViewById(R.id.row_booking_search_close_button);
    }
}
