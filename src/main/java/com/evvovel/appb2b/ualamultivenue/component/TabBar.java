/*
 * Five-slot tab bar held in a CardView. initControl inflates a dark or non-dark layout based on
 * the global style, caches each slot's container, icon and label, and wires each slot's click to
 * selectedToolbarPosition with its ToolbarPosition. That method records the new position, notifies
 * at most one registered delegate whose fragment is still alive and added, then repaints through
 * updateComponent. setToolbar changes and repaints the position without notifying anyone.
 * Delegates are added with setDelegate and hold their fragments through weak references, so a gone
 * screen's listener is pruned on the next selection.
 */
package com.evvovel.appb2b.ualamultivenue.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.kb.CStaticCache;
import com.evvovel.appb2b.ualamultivenue.kb.UALAMultivenue;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.style.UALAStyle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TabBar extends CardView {

    /**
     * Pairs a listener with its fragment. The fragment is only weakly referenced, so the tab bar
     * does not keep it alive, and selectedToolbarPosition uses it to decide whether the listener
     * may still be called.
     */
    public static class TabBarComponentDelegateObject {
        private WeakReference<Fragment> fragment;
        private TabBarComponentDelegate delegate;

        public TabBarComponentDelegateObject(final WeakReference<Fragment> fragment, final TabBarComponentDelegate delegate){
            this.fragment = fragment;
            this.delegate = delegate;
        }
    }

    /**
     * Declaration order matches slots 1 to 5 as wired in initControl: home is slot 1 and altro is
     * slot 5.
     */
    public enum ToolbarPosition{home,prodotti,prenota,profilo,altro};
    /**
     * Receives the previous position, which is null before any position was set, and the new one.
     * It is called after currentPosition already holds the new value but before the bar is
     * repainted.
     */
    public interface TabBarComponentDelegate{void toolbarSelected(ToolbarPosition old, ToolbarPosition selected);}
    /**
     * Registered listeners in insertion order. Each selection replaces this with a list of at most
     * one entry.
     */
    private ArrayList<TabBarComponentDelegateObject> mDelegate = new ArrayList<>();
    private RelativeLayout toolbar_1;
    private RelativeLayout toolbar_2;
    private RelativeLayout toolbar_3;
    private RelativeLayout toolbar_4;
    private RelativeLayout toolbar_5;

    private ImageView toolbar_i1;
    private ImageView toolbar_i2;
    private ImageView toolbar_i3;
    private ImageView toolbar_i4;
    private ImageView toolbar_i5;

    private TextView toolbar_s1;
    private TextView toolbar_s2;
    private TextView toolbar_s3;
    private TextView toolbar_s4;
    private TextView toolbar_s5;

    /**
     * Null until setToolbar or a click sets it; handed to delegates as the old position.
     */
    private ToolbarPosition currentPosition;

    public TabBar(Context context){
        super(context);
        initControl(context);
    }

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    /**
     * Appends rather than replaces, so adding the same object twice lists it twice. On the next
     * selection only the first live entry is kept and notified.
     */
    public void setDelegate(final TabBarComponentDelegateObject delegate){
        this.mDelegate.add(delegate);
    }

    private void initControl(Context context){
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is chosen once, at construction, from the global style. Both layouts must
        // define every id looked up below.
        inflater.inflate(UALAMultivenue.CONFIG.GLOBAL_STYLE == UALAStyle.dark ? R.layout.component_tab_bar_dark : R.layout.component_tab_bar, this, true);

        toolbar_1 = (RelativeLayout)findViewById(R.id.component_tab_bar_r1);
        toolbar_2 = (RelativeLayout)findViewById(R.id.component_tab_bar_r2);
        toolbar_3 = (RelativeLayout)findViewById(R.id.component_tab_bar_r3);
        toolbar_4 = (RelativeLayout)findViewById(R.id.component_tab_bar_r4);
        toolbar_5 = (RelativeLayout)findViewById(R.id.component_tab_bar_r5);

        toolbar_i1 = (ImageView)findViewById(R.id.component_tab_bar_i1);
        toolbar_i2 = (ImageView)findViewById(R.id.component_tab_bar_i2);
        toolbar_i3 = (ImageView)findViewById(R.id.component_tab_bar_i3);
        toolbar_i4 = (ImageView)findViewById(R.id.component_tab_bar_i4);
        toolbar_i5 = (ImageView)findViewById(R.id.component_tab_bar_i5);

        toolbar_s1 = (TextView)findViewById(R.id.component_tab_bar_s1);
        toolbar_s2 = (TextView)findViewById(R.id.component_tab_bar_s2);
        toolbar_s3 = (TextView)findViewById(R.id.component_tab_bar_s3);
        toolbar_s4 = (TextView)findViewById(R.id.component_tab_bar_s4);
        toolbar_s5 = (TextView)findViewById(R.id.component_tab_bar_s5);

        // Every slot click goes through selectedToolbarPosition, so user taps notify a delegate,
        // unlike setToolbar.
        toolbar_1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedToolbarPosition(ToolbarPosition.home);
            }
        });

        toolbar_2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedToolbarPosition(ToolbarPosition.prodotti);
            }
        });

        toolbar_3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedToolbarPosition(ToolbarPosition.prenota);
            }
        });

        toolbar_4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedToolbarPosition(ToolbarPosition.profilo);
            }
        });

        toolbar_5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedToolbarPosition(ToolbarPosition.altro);
            }
        });

        toolbar_s1.setTypeface(FontKb.getInstance().RegularFont());
        toolbar_s2.setTypeface(FontKb.getInstance().RegularFont());
        toolbar_s3.setTypeface(FontKb.getInstance().RegularFont());
        toolbar_s4.setTypeface(FontKb.getInstance().RegularFont());
        toolbar_s5.setTypeface(FontKb.getInstance().RegularFont());

        // Background follows the same style switch as the layout choice, using colours from
        // CStaticCache.
        if(UALAMultivenue.CONFIG.GLOBAL_STYLE == UALAStyle.dark){
            this.setBackgroundColor(CStaticCache.getInstance(getContext()).black);
        } else {
            this.setBackgroundColor(CStaticCache.getInstance(getContext()).white);
        }
    }

    /**
     * Repaints all five slots for the given position. The selected slot gets the selected
     * drawable, tint and text colour, and the others get the plain drawable with tabbarTextColor.
     * For example, prenota gives slot 3 the prenota_selected drawable and selected tint, while
     * slots 1, 2, 4 and 5 get defaults. val must not be null, since a switch on a null enum throws
     * NullPointerException.
     */
    private void updateComponent(ToolbarPosition val){

        int defaultColor = CStaticCache.getInstance(getContext()).tabbarTextColor;
        // In dark style the selected label colour is CStaticCache white. In the other style it is
        // tabbarTextColorSelected, which the else branch below also uses to tint the selected
        // icon.
        int selectedColor = UALAMultivenue.CONFIG.GLOBAL_STYLE == UALAStyle.dark ? CStaticCache.getInstance(getContext()).white : CStaticCache.getInstance(getContext()).tabbarTextColorSelected;

        if(UALAMultivenue.CONFIG.GLOBAL_STYLE == UALAStyle.dark){
            // in dark style the selected icon is tinted opaque white
            int selectedIconColor = Color.argb(255, 255, 255, 255);

            switch (val) {
                case home:
                    toolbar_i1.setColorFilter(selectedIconColor);
                    toolbar_i2.setColorFilter(defaultColor);
                    toolbar_i3.setColorFilter(defaultColor);
                    toolbar_i4.setColorFilter(defaultColor);
                    toolbar_i5.setColorFilter(defaultColor);
                    break;
                case prodotti:
                    toolbar_i1.setColorFilter(defaultColor);
                    toolbar_i2.setColorFilter(selectedIconColor);
                    toolbar_i3.setColorFilter(defaultColor);
                    toolbar_i4.setColorFilter(defaultColor);
                    toolbar_i5.setColorFilter(defaultColor);
                    break;
                case prenota:
                    toolbar_i1.setColorFilter(defaultColor);
                    toolbar_i2.setColorFilter(defaultColor);
                    toolbar_i3.setColorFilter(selectedIconColor);
                    toolbar_i4.setColorFilter(defaultColor);
                    toolbar_i5.setColorFilter(defaultColor);
                    break;
                case profilo:
                    toolbar_i1.setColorFilter(defaultColor);
                    toolbar_i2.setColorFilter(defaultColor);
                    toolbar_i3.setColorFilter(defaultColor);
                    toolbar_i4.setColorFilter(selectedIconColor);
                    toolbar_i5.setColorFilter(defaultColor);
                    break;
                case altro:
                    toolbar_i1.setColorFilter(defaultColor);
                    toolbar_i2.setColorFilter(defaultColor);
                    toolbar_i3.setColorFilter(defaultColor);
                    toolbar_i4.setColorFilter(defaultColor);
                    toolbar_i5.setColorFilter(selectedIconColor);
                    break;
                default:
                    break;
            }
        } else {

            switch (val) {
                case home:
                    toolbar_i1.setColorFilter(selectedColor);
                    toolbar_i2.setColorFilter(defaultColor);
                    toolbar_i3.setColorFilter(defaultColor);
                    toolbar_i4.setColorFilter(defaultColor);
                    toolbar_i5.setColorFilter(defaultColor);
                    break;
                case prodotti:
                    toolbar_i1.setColorFilter(defaultColor);
                    toolbar_i2.setColorFilter(selectedColor);
                    toolbar_i3.setColorFilter(defaultColor);
                    toolbar_i4.setColorFilter(defaultColor);
                    toolbar_i5.setColorFilter(defaultColor);
                    break;
                case prenota:
                    toolbar_i1.setColorFilter(defaultColor);
                    toolbar_i2.setColorFilter(defaultColor);
                    toolbar_i3.setColorFilter(selectedColor);
                    toolbar_i4.setColorFilter(defaultColor);
                    toolbar_i5.setColorFilter(defaultColor);
                    break;
                case profilo:
                    toolbar_i1.setColorFilter(defaultColor);
                    toolbar_i2.setColorFilter(defaultColor);
                    toolbar_i3.setColorFilter(defaultColor);
                    toolbar_i4.setColorFilter(selectedColor);
                    toolbar_i5.setColorFilter(defaultColor);
                    break;
                case altro:
                    toolbar_i1.setColorFilter(defaultColor);
                    toolbar_i2.setColorFilter(defaultColor);
                    toolbar_i3.setColorFilter(defaultColor);
                    toolbar_i4.setColorFilter(defaultColor);
                    toolbar_i5.setColorFilter(selectedColor);
                    break;
                default:
                    break;
            }
        }

        // Drawables are swapped after tinting; the ImageView keeps the colour filter set above and
        // applies it to the new image.
        toolbar_i1.setImageResource(val == ToolbarPosition.home ? R.drawable.home_selected : R.drawable.home);
        toolbar_i2.setImageResource(val == ToolbarPosition.prodotti ? R.drawable.products_selected : R.drawable.products);
        toolbar_i3.setImageResource(val == ToolbarPosition.prenota ? R.drawable.prenota_selected : R.drawable.prenota);
        toolbar_i4.setImageResource(val == ToolbarPosition.profilo ? R.drawable.profilo_selected : R.drawable.profilo);
        toolbar_i5.setImageResource(val == ToolbarPosition.altro ? R.drawable.altro_selected : R.drawable.altro);

        // Labels follow the same selected/default split as the icons, reading the same
        // tabbarTextColor cache field that defaultColor holds.
        toolbar_s1.setTextColor(val == ToolbarPosition.home ? selectedColor : CStaticCache.getInstance(getContext()).tabbarTextColor);
        toolbar_s2.setTextColor(val == ToolbarPosition.prodotti ? selectedColor : CStaticCache.getInstance(getContext()).tabbarTextColor);
        toolbar_s3.setTextColor(val == ToolbarPosition.prenota ? selectedColor : CStaticCache.getInstance(getContext()).tabbarTextColor);
        toolbar_s4.setTextColor(val == ToolbarPosition.profilo ? selectedColor : CStaticCache.getInstance(getContext()).tabbarTextColor);
        toolbar_s5.setTextColor(val == ToolbarPosition.altro ? selectedColor : CStaticCache.getInstance(getContext()).tabbarTextColor);
    }

    /**
     * Shows a position from code: it sets and repaints the position but calls no delegate.
     */
    public void setToolbar(final ToolbarPosition toolbarSelected){
        currentPosition = toolbarSelected;
        updateComponent(currentPosition);
    }

    /**
     * currentPosition is updated before the delegate runs, so a delegate calling
     * getCurrentPosition sees the new value. The repaint happens only after the delegate returns.
     * Selecting the position that is already current still notifies and repaints, with old equal
     * to val.
     */
    public void selectedToolbarPosition(final ToolbarPosition val){
        final ToolbarPosition old = currentPosition;
        currentPosition = val;
        if(mDelegate != null){
            // Walks the list in order and keeps only the first entry whose fragment is still
            // referenced and added; the break stops there, so later entries are dropped even if
            // alive. With A (fragment collected), B (added) and C (added), the new list is [B] and
            // only B is notified.
            ArrayList<TabBarComponentDelegateObject> tmpArrayDelegate = new ArrayList<>();
            for (TabBarComponentDelegateObject obj : mDelegate){
                if((obj.fragment.get() != null) && obj.fragment.get().isAdded()) {
                    tmpArrayDelegate.add(obj);
                    break;
                }
            }
            mDelegate = tmpArrayDelegate;
            // If no entry qualified, the list becomes empty and no delegate is called, but the bar
            // is still repainted.
            if(tmpArrayDelegate.size() > 0) mDelegate.get(0).delegate.toolbarSelected(old , val);
        }
        updateComponent(currentPosition);
    }

    /**
     * Null until the first setToolbar call or slot click.
     */
    public ToolbarPosition getCurrentPosition(){
        return this.currentPosition;
    }

}
