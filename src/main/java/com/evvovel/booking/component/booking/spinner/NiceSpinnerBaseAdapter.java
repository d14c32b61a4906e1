/*
 * Base adapter that draws each spinner row as a recycled text view. At the selected position it
 * shows an element's selected text, and at every other position it shows the plain text.
 * Subclasses supply the data through getItem, getCount and getItemInDataset. selectedIndex, set
 * through setSelectedIndex, decides which row uses the selected text, and rows whose item is not a
 * NiceSpinner.NiceSpinnerElement are shown blank.
 */
package com.evvovel.booking.component.booking.spinner;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvovel.booking.R;

/**
 * Adapter class for the NiceSpinner visible elements.
 *
 * @param <T> the item type
 */
public abstract class NiceSpinnerBaseAdapter<T> extends BaseAdapter {

    private int textColor;
    private int backgroundSelector;
    /**
     * Package-visible so that code in the same package can read it; it starts at 0, so the first
     * row shows its selected text until another index is set.
     */
    int selectedIndex;

    NiceSpinnerBaseAdapter(Context context, int textColor, int backgroundSelector) {
        this.backgroundSelector = backgroundSelector;
        this.textColor = textColor;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv;
        Context context = parent.getContext();

        // A new row is inflated only when no recycled view is offered; the ViewHolder tag lets
        // recycled rows skip the findViewById lookup.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.spinner_list_item, null);
            tv = (TextView) convertView.findViewById(R.id.text_view_spinner);
            if (Build.VERSION.SDK_INT >= 16) {
            }
            convertView.setTag(new ViewHolder(tv));
        } else {
            tv = ((ViewHolder) convertView.getTag()).textView;
        }

        // The selected element shows its selected text
        if (getItem(position) instanceof NiceSpinner.NiceSpinnerElement) {
            if (position == selectedIndex) {
                tv.setText(((NiceSpinner.NiceSpinnerElement)getItem(position)).getSelectedText());
            } else {
                tv.setText(((NiceSpinner.NiceSpinnerElement)getItem(position)).getText());
            }
        } else {
            tv.setText("");
        }
        // The colour is applied on every bind, so recycled views always end up with this adapter's
        // textColor.
        tv.setTextColor(textColor);

        return convertView;
    }

    @Override
    public abstract T getItem(int position);

    @Override
    public abstract int getCount();

    public abstract T getItemInDataset(int position);

    void setSelectedIndex(int position) {
        selectedIndex = position;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an item's id follows its position and changes when the data
        // is reordered.
        return position;
    }

    static class ViewHolder {
        TextView textView;

        ViewHolder(TextView t) {
            textView = t;
        }
    }
}
