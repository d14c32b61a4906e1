/*
 * Binds one row that shows a single styled text. For an AdapterDataTextSpacing element it copies
 * the carried TextValue's padding, text, color, typeface, gravity and size onto the TextView, and
 * gives the value's click listener to either the text or the whole row. Horizontal alignment is
 * set in two places: RelativeLayout rules place the view inside its parent, and setGravity places
 * the text inside the view. Any other element type gets only what super.bind does.
 */
package com.evvovel.booking.androidx.adapter.holder.booking;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataTextSpacing;
import com.evvovel.common.adapter.model.text.TextValue;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderTextSpacing extends ViewHolder {

    /**
     * bind casts this view's layout params to RelativeLayout.LayoutParams, so row_text must sit
     * directly in a RelativeLayout or the alignment branches throw ClassCastException.
     */
    protected final TextView textView;

    public ViewHolderTextSpacing(View v) {
        super(v);
        this.textView = (TextView) v.findViewById(R.id.row_text);
    }

    @Override
    public void bind(AdapterDataGenericElement value, HomeAdapter adapter) {
        super.bind(value, adapter);

        if (value instanceof AdapterDataTextSpacing) {
            TextValue tv = ((AdapterDataTextSpacing)value).getValue();

            textView.setPadding(tv.getPaddingLeft(), tv.getPaddingTop(), tv.getPaddingRight(), tv.getPaddingBottom());
            textView.setText(tv.getText());
            textView.setTextColor(tv.getTextColor());
            // With click wrap only the text takes the listener; otherwise the whole row does. The
            // other view drops a listener that an earlier bind of a recycled row gave it.
            if (tv.isClickWrap()) {
                textView.setOnClickListener(tv.getOnClickListener());
                itemView.setOnClickListener(null);
                itemView.setClickable(false);
            } else {
                itemView.setOnClickListener(tv.getOnClickListener());
                textView.setOnClickListener(null);
                textView.setClickable(false);
            }

            textView.setTypeface(tv.getTypeface());

            // Alignment rules left by an earlier bind of a recycled row are cleared before the new
            // rule is added.
            if(tv.getGravity() == Gravity.CENTER || tv.getGravity() == Gravity.CENTER_HORIZONTAL) {
                RelativeLayout.LayoutParams textViewLayoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                textViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                textViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                textViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // setLayoutParams makes the view lay out again with the changed rules; editing the
                // params object alone does not request a layout.
                textView.setLayoutParams(textViewLayoutParams);
            }

            if(tv.getGravity() == Gravity.LEFT) {
                RelativeLayout.LayoutParams textViewLayoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                textViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                textViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                textViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                textView.setLayoutParams(textViewLayoutParams);
            }

            if(tv.getGravity() == Gravity.RIGHT) {
                RelativeLayout.LayoutParams textViewLayoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                textViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                textViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                textViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                textView.setLayoutParams(textViewLayoutParams);
            }

            // Only an exact CENTER, CENTER_HORIZONTAL, LEFT or RIGHT changes the parent rules
            // above. A combined value such as LEFT | CENTER_VERTICAL, or START, matches none of
            // them, so the view keeps the rules an earlier bind set and only this in-view gravity
            // changes.
            textView.setGravity(tv.getGravity());

            // The unit is a TypedValue constant, so COMPLEX_UNIT_SP with size 14 gives 14sp text
            // that follows the user's font scale.
            textView.setTextSize(tv.getSizeUnit(), tv.getSize());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Letter spacing is measured in ems, so 0.125 adds an eighth of the text size
                // between letters, 2sp at 16sp; the method exists only from API 21.
                textView.setLetterSpacing(0.125f);
            }
        }
    }
}
