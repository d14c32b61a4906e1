/*
 * Builds an editable text row on AbstractViewHolderEdit by filling its title, editText and
 * separator fields and attaching one AdapterDataTextWatcher to the EditText.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.adapter.utils.AdapterDataTextWatcher;

public class ViewHolderTextEdit extends AbstractViewHolderEdit {

    private final View mView;

    public ViewHolderTextEdit(View view, AdapterDataTextWatcher adapterDataTextWatcher) {
        super(view);
        mView = view;
        title = (TextView) view.findViewById(R.id.row_text_edit_title);
        editText = (EditText) view.findViewById(R.id.row_text_edit_editable);
        separator = view.findViewById(R.id.row_text_edit_separator);
        // The watcher is stored and registered here, once per holder at construction, so rebinding
        // a recycled row does not need to add another listener.
        this.adapterDataTextWatcher = adapterDataTextWatcher;
        editText.addTextChangedListener(adapterDataTextWatcher);
    }
}
