/*
 * Base holder for a treatment row with top and bottom containers, title, more-info text and three
 * price texts; all start null and are assigned outside this class.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractViewTreatment extends RecyclerView.ViewHolder {

    public View topContainer;
    public LinearLayout bottomContainer;

    public TextView title;
    public TextView moreInfo;

    public TextView price;
    public TextView percentage;
    public TextView strikethroughPrice;


    public AbstractViewTreatment(View view) {
        super(view);
    }
}
