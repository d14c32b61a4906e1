/*
 * Holds a row with two entry fields side by side, an expiry field and a CVV field, each with its
 * own title and separator. Each field gets its own text watcher in the constructor, so changes to
 * the two values reach two separate listeners.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.adapter.utils.AdapterDataTextWatcher;

public class ViewHolderCreditCardExpireCvvEdit extends AbstractViewHolderEdit {
    public final TextView cvvTitle;
    public final EditText cvvText;
    public final View separator2;
    /**
     * The only holder field that is neither final nor inherited, so code outside the holder can
     * replace the stored reference, although the listener registered on cvvText stays the one
     * passed to the constructor.
     */
    public AdapterDataTextWatcher adapterDataTextWatcherCvv;

    private final View mView;

    public ViewHolderCreditCardExpireCvvEdit(View itemView, AdapterDataTextWatcher adapterDataTextWatcher, AdapterDataTextWatcher adapterDataTextWatcherCvv) {
        super(itemView);

        mView = itemView;

        // The expiry views fill the inherited title, editText and separator fields, while the CVV
        // views use the fields declared in this class.
        title = (TextView) itemView.findViewById(R.id.row_text_edit_credit_card_expire_cvv_expire_title);
        editText = (EditText) itemView.findViewById(R.id.row_text_edit_credit_card_expire_cvv_expire_text);
        cvvText = (EditText) itemView.findViewById(R.id.row_text_edit_credit_card_expire_cvv_cvv_text);
        separator = itemView.findViewById(R.id.row_text_edit_credit_card_expire_cvv_separator_left);
        // separator2 is the right-hand separator and the inherited separator is the left one.
        separator2 = itemView.findViewById(R.id.row_text_edit_credit_card_expire_cvv_separator_right);
        cvvTitle = (TextView) itemView.findViewById(R.id.row_text_edit_credit_card_expire_cvv_cvv_title);

        // The expiry watcher goes through the inherited field, so code written for
        // AbstractViewHolderEdit sees the expiry field as this row's main entry.
        this.adapterDataTextWatcher = adapterDataTextWatcher;
        editText.addTextChangedListener(adapterDataTextWatcher);

        // A second watcher is needed because one TextWatcher's callbacks do not say which EditText
        // changed.
        this.adapterDataTextWatcherCvv = adapterDataTextWatcherCvv;
        cvvText.addTextChangedListener(adapterDataTextWatcherCvv);
    }
}
