/*
 * Sets up a password edit row: it fills the title, edit text and separator fields inherited from
 * AbstractViewHolderEdit, and adds a button with its label.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.adapter.utils.AdapterDataTextWatcher;

public class ViewHolderPasswordTextEdit extends AbstractViewHolderEdit {

    private final View mView;

    public final RelativeLayout button;
    public final TextView buttonText;

    public ViewHolderPasswordTextEdit(View itemView, AdapterDataTextWatcher adapterDataTextWatcher) {
        super(itemView);

        mView = itemView;
        this.title = (TextView) itemView.findViewById(R.id.row_text_edit_title);
        this.editText = (EditText) itemView.findViewById(R.id.row_text_edit_editable);
        this.separator = itemView.findViewById(R.id.row_text_edit_separator);
        // The watcher is attached once here and not removed, so it stays on the EditText for the
        // life of this holder; setting text while binding also fires it.
        this.adapterDataTextWatcher = adapterDataTextWatcher;
        this.editText.addTextChangedListener(adapterDataTextWatcher);

        button = (RelativeLayout) itemView.findViewById(R.id.row_password_edit_button);
        buttonText = (TextView) itemView.findViewById(R.id.row_password_edit_button_text);

    }

}
