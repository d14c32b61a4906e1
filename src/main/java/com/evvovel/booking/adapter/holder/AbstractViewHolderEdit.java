/*
 * Base row holder with public slots for a title, an edit field, a separator and a text watcher;
 * its constructor fills none of them, so subclasses or the adapter must.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.adapter.utils.AdapterDataTextWatcher;

public abstract class AbstractViewHolderEdit extends RecyclerView.ViewHolder {

    public TextView title;
    public EditText editText;
    public View separator;
    public AdapterDataTextWatcher adapterDataTextWatcher;

    public AbstractViewHolderEdit(View itemView) {
        super(itemView);
    }
}
