/*
 * Base layout for rating widgets. setData stores a score and a count, then calls the subclass's
 * updateComponent to refresh the view. getRatingString maps a score to a localized label through
 * ascending thresholds.
 */
package com.evvovel.booking.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.evvovel.booking.R;

abstract class AbstractRatingView extends RelativeLayout {

    protected double rating;
    protected int count;

    public AbstractRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractRatingView(Context context) {
        super(context);
    }

    protected String getRatingString(double rating) {
        // Thresholds are checked in ascending order with strict less-than. For example, 3.49 gets
        // the first label, 4.00 the third, 4.26 the fourth, and 4.76 or higher the last.
        if(rating < 3.50) return getContext().getString(R.string.punteggio_medio);
        else if(rating < 4.00) return getContext().getString(R.string.buono);
        else if(rating < 4.26) return getContext().getString(R.string.ottimo);
        else if(rating < 4.51) return getContext().getString(R.string.favoloso);
        else if(rating < 4.76) return getContext().getString(R.string.eccellente);
        else return getContext().getString(R.string.eccezionale);
    }

    abstract void updateComponent();

    public void setData(double rating, int count) {
        this.rating = rating;
        this.count = count;
        updateComponent();
    }
}
