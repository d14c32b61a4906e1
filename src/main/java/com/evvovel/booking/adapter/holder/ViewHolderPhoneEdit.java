/*
 * Sets up a phone number edit row with two text fields, the number and its prefix, each with its
 * own watcher, plus a title button. The title, edit text and separator fill fields inherited from
 * AbstractViewHolderEdit.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.adapter.utils.AdapterDataTextWatcher;

public class ViewHolderPhoneEdit extends AbstractViewHolderEdit {

    private final View mView;

    public final EditText prefixText;

    public AdapterDataTextWatcher adapterDataTextWatcherPrefix;

    public final RelativeLayout titleButton;
    public final TextView titleButtonText;

    public ViewHolderPhoneEdit(View itemView, AdapterDataTextWatcher adapterDataTextWatcher, AdapterDataTextWatcher adapterDataTextWatcherPrefix) {
        super(itemView);

        mView = itemView;
        this.title = (TextView) itemView.findViewById(R.id.row_phone_edit_title);
        this.editText = (EditText) itemView.findViewById(R.id.row_phone_edit_editable);
        this.prefixText = (EditText) itemView.findViewById(R.id.row_phone_edit_editable_prefix);
        this.separator = itemView.findViewById(R.id.row_phone_edit_separator);
        this.titleButton = (RelativeLayout) itemView.findViewById(R.id.row_phone_edit_title_button);
        // This id uses the row_text_edit prefix rather than row_phone_edit, so the phone row
        // layout must define a view with exactly this id for titleButtonText to be found.
        this.titleButtonText = (TextView) itemView.findViewById(R.id.row_text_edit_title_button_text);

        // The number watcher goes into the inherited field and the prefix watcher into its own, so
        // each stays tied to its EditText. Both are attached once here and not removed, and
        // setting either field's text fires its watcher.
        this.adapterDataTextWatcher = adapterDataTextWatcher;
        this.editText.addTextChangedListener(adapterDataTextWatcher);
        this.adapterDataTextWatcherPrefix = adapterDataTextWatcherPrefix;
        this.prefixText.addTextChangedListener(adapterDataTextWatcherPrefix);

    }

}
