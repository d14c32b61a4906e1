/*
 * Renders an AdapterDataText row from its TextValue: padding, text, color, typeface, size, click
 * target and horizontal placement. Because rows are recycled, each bind sets all of these again.
 * It also clears the click listener that no longer applies and, for the handled gravities, the
 * alignment rules that no longer apply.
 */
package com.evvovel.common.adapter.holder;

import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvovel.common.R;
import com.evvovel.common.adapter.model.AdapterDataText;
import com.evvovel.common.adapter.model.text.TextValue;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderText extends ViewHolder {

    /**
     * Protected, so subclasses can also reach it.
     */
    protected final TextView textView;

    public ViewHolderText(View row) {
        super(row);
        this.textView = row.findViewById(R.id.row_text);
    }

    @Override
    public void bind(AdapterDataGenericElement model, HomeAdapter adapter) {
        super.bind(model, adapter);

        // Other model types are ignored and the row keeps its last bound state.
        if (model instanceof AdapterDataText) {
            final TextValue textValue = ((AdapterDataText) model).getValue();
            textView.setPadding(
                    textValue.getPaddingLeft(),
                    textValue.getPaddingTop(),
                    textValue.getPaddingRight(),
                    textValue.getPaddingBottom()
            );
            textView.setText(textValue.getText());
            textView.setTextColor(textValue.getTextColor());

            // clickWrap limits the click area to the text itself; otherwise the whole row is
            // clickable. The other view drops a listener that an earlier bind of a recycled row
            // gave it.
            if (textValue.isClickWrap()) {
                textView.setOnClickListener(textValue.getOnClickListener());
                itemView.setOnClickListener(null);
                itemView.setClickable(false);
            } else {
                itemView.setOnClickListener(textValue.getOnClickListener());
                textView.setOnClickListener(null);
                textView.setClickable(false);
            }

            textView.setTypeface(textValue.getTypeface());

            //CENTER GRAVITY FIX
            if (textValue.getGravity() == Gravity.CENTER || textValue.getGravity() == Gravity.CENTER_HORIZONTAL) {
                // Alignment rules left on the params by an earlier bind of a recycled row are
                // cleared before the new rule is added.
                final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.textView.getLayoutParams();
                // addRule with 0 removes that rule from RelativeLayout params.
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // Setting the params back requests a new layout, so the changed rules take effect.
                textView.setLayoutParams(params);
            }
            // Gravity is compared for equality, so combined values such as LEFT with
            // CENTER_VERTICAL, or START, match none of these branches and leave the earlier rules
            // in place.
            if (textValue.getGravity() == Gravity.LEFT) {
                final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.textView.getLayoutParams();
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                textView.setLayoutParams(params);
            }
            if (textValue.getGravity() == Gravity.RIGHT) {
                final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.textView.getLayoutParams();
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                textView.setLayoutParams(params);
            }

            // The rules place the view inside its parent, while this gravity aligns the text
            // within the view.
            textView.setGravity(textValue.getGravity());

            // The unit is a TypedValue unit constant, so for example COMPLEX_UNIT_SP with size 14
            // gives 14 sp text.
            textView.setTextSize(textValue.getSizeUnit(), textValue.getSize());

        }
    }
}
