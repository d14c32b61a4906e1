/*
 * Inflates the happy box sheet layout and returns it directly in a new ViewHolderHappyBoxSheet.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderHappyBoxSheet;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class HappyBoxSheetFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // With false, the parent only shapes the layout params, and the view is left detached for
        // the caller.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_happy_box_sheet, parent, false);
        return new ViewHolderHappyBoxSheet(view);
    }
}
