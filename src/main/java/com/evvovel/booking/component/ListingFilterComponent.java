/*
 * Hosts an inflated layout with two tappable areas, a filter area and a map area, and forwards
 * each tap to a delegate. Every constructor runs init, so the layout and listeners are in place
 * whether the view is created from code or from XML. Taps made before setDelegate is called, or
 * after it is set to null, are dropped by the null checks.
 */
package com.evvovel.booking.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.evvovel.booking.R;

public class ListingFilterComponent extends RelativeLayout {

    /**
     * Receiver for both taps; may be null.
     */
    private ListingFilterComponentDelegate mDelegate;

    private RelativeLayout filter;
    private RelativeLayout map;

    public ListingFilterComponent(Context context) {
        super(context);
        init(context);
    }

    public ListingFilterComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ListingFilterComponent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ListingFilterComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void setDelegate(ListingFilterComponentDelegate delegate) {
        this.mDelegate = delegate;
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's children directly to this view, so the
        // findViewById calls below find them.
        inflater.inflate(R.layout.uala_booking_component_listing_filter, this);

        // Both ids must name RelativeLayouts in that layout, or the casts throw.
        this.filter = (RelativeLayout) findViewById(R.id.component_listing_filter_filter);
        this.map = (RelativeLayout) findViewById(R.id.component_listing_filter_map);

        this.filter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelegate != null) {
                    mDelegate.filterSelected();
                }
            }
        });

        this.map.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelegate != null) {
                    mDelegate.mapSelected();
                }
            }
        });
    }

    /**
     * Callbacks for the two areas, one call per tap.
     */
    public interface ListingFilterComponentDelegate {
        void filterSelected();
        void mapSelected();
    }

}
