/*
 * Holds a credit card number entry row: a title, the editable field, a separator and a card image.
 * The text watcher passed in is attached to the field as soon as the holder is built.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.adapter.utils.AdapterDataTextWatcher;

public class ViewHolderCreditCardEdit extends AbstractViewHolderEdit {
    public final ImageView creditCard;

    private final View mView;

    public ViewHolderCreditCardEdit(View itemView, AdapterDataTextWatcher adapterDataTextWatcher) {
        super(itemView);

        mView = itemView;

        // title, editText and separator are inherited from AbstractViewHolderEdit, so these lines
        // fill the superclass's fields and creditCard is the only view declared here.
        title = (TextView) itemView.findViewById(R.id.row_text_edit_title);
        editText = (EditText) itemView.findViewById(R.id.row_text_edit_editable);
        separator = itemView.findViewById(R.id.row_text_edit_separator);
        creditCard = (ImageView) itemView.findViewById(R.id.row_text_edit_credit_card);

        this.adapterDataTextWatcher = adapterDataTextWatcher;
        // Registered once per holder, so edits and any setText made while binding reach this
        // watcher, and rebinding adds no second listener.
        editText.addTextChangedListener(adapterDataTextWatcher);
    }
}
