/*
 * Creates a row with a text input and gender choice by inflating its layout and wrapping it in
 * ViewHolderEditTextWithGender.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderEditTextWithGender;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class EditTextWithGenderFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // Inflating with false uses the parent's layout params but leaves the view detached, so
        // the caller attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_edit_text_and_gender, parent, false);
        ViewHolderEditTextWithGender viewHolderEditText = new ViewHolderEditTextWithGender(view);
        return viewHolderEditText;
    }
}
