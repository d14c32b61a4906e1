/*
 * Draws a four-tab bottom bar from an inflated layout and marks the chosen tab by swapping each
 * tab's icon between a normal and a selected drawable. The constructor reads the initial tab and
 * badge flag from XML attributes, finds and wires the child views, then draws that state. Taps on
 * the first, second and fourth tabs go through selectedToolbarPosition. That method records the
 * previous tab, redraws without a badge and reports the old and new tabs to the optional delegate.
 * setToolbar only records and redraws, while setPosition takes the same path as a tap.
 */
package com.evvovel.booking.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvovel.booking.R;

public class UalaToolbarComponent extends LinearLayout {

    /**
     * Filled by initControl; updateComponent dereferences these, so initControl must run before
     * any redraw.
     */
    private RelativeLayout toolbar_1,toolbar_2,toolbar_3,toolbar_3_badge,toolbar_4;
    private ImageView toolbar_1_image,toolbar_2_image,toolbar_3_image,toolbar_3_badge_image,toolbar_4_image;

    /**
     * Last selected tab, written by the constructor, setToolbar and selectedToolbarPosition, and
     * handed to the delegate as the old position on the next selection.
     */
    private ToolbarPosition currentPosition;

    /**
     * Optional listener; while it is null, taps only change the icons and currentPosition.
     */
    private UalaToolbarComponentDelegate mDelegate;
    public void setDelegate(UalaToolbarComponentDelegate delegate){
        mDelegate = delegate;
    }

    public UalaToolbarComponent(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The attributes are read into locals before inflation, and the TypedArray is recycled
        // only after both values have been taken.
        TypedArray a = context.getTheme().obtainStyledAttributes( attrs, R.styleable.UalaToolbarComponent, 0, 0);
        // The attribute defaults to 0, which fromRaw maps to search; a value of 3, for example,
        // gives account.
        ToolbarPosition selected = ToolbarPosition.fromRaw(a.getInt(R.styleable.UalaToolbarComponent_selected,0));
        boolean notification_badge = a.getBoolean(R.styleable.UalaToolbarComponent_notification_badge,false);

        // Must precede updateComponent, because the image fields are still null until the layout
        // is inflated here.
        initControl(context);
        currentPosition = selected;
        updateComponent(selected,notification_badge);

        a.recycle();
    }

    private void initControl(Context context){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as the root makes the layout's children part of this
        // LinearLayout, so the findViewById calls below find them.
        inflater.inflate( R.layout.uala_booking_component_uala_toolbar, this);

        toolbar_1 = (RelativeLayout) findViewById(R.id.toolbar_1);
        toolbar_2 = (RelativeLayout) findViewById(R.id.toolbar_2);
        toolbar_3 = (RelativeLayout) findViewById(R.id.toolbar_3);
        toolbar_3_badge = (RelativeLayout) findViewById(R.id.toolbar_3_badge);
        toolbar_4 = (RelativeLayout) findViewById(R.id.toolbar_4);

        toolbar_1_image = (ImageView) findViewById(R.id.toolbar_1_image);
        toolbar_2_image = (ImageView) findViewById(R.id.toolbar_2_image);
        toolbar_3_image = (ImageView) findViewById(R.id.toolbar_3_image);
        toolbar_3_badge_image = (ImageView) findViewById(R.id.toolbar_3_badge_image);
        toolbar_4_image = (ImageView) findViewById(R.id.toolbar_4_image);

        // Tab mapping for taps: toolbar_1 selects search, toolbar_2 love, and toolbar_4 account.
        toolbar_1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedToolbarPosition(ToolbarPosition.search);
            }
        });

        toolbar_2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedToolbarPosition(ToolbarPosition.love);
            }
        });

        toolbar_3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        toolbar_3_badge.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        toolbar_4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedToolbarPosition(ToolbarPosition.account);
            }
        });
    }

    /**
     * Chooses a drawable for every tab from the selected position, and uses the badge flag to pick
     * the badge or plain notification icon; it never changes currentPosition, so callers must set
     * that themselves.
     */
    private void updateComponent(ToolbarPosition val, boolean badge){
        switch (val){
            case search:{
                toolbar_1_image.setImageResource(R.drawable.search_selected);
                toolbar_2_image.setImageResource(R.drawable.love);

                if(badge){
                    toolbar_3_image.setImageResource(R.drawable.notification_badge);
                }else{
                    toolbar_3_image.setImageResource(R.drawable.notification);
                }
                toolbar_3.setVisibility(GONE);
                toolbar_3_badge.setVisibility(GONE);
                toolbar_4_image.setImageResource(R.drawable.account);
            }break;

            case love:{
                toolbar_1_image.setImageResource(R.drawable.search);
                toolbar_2_image.setImageResource(R.drawable.love_selected);

                if(badge){
                    toolbar_3_badge_image.setImageResource(R.drawable.notification_badge);
                }else{
                    toolbar_3_image.setImageResource(R.drawable.notification);
                }
                toolbar_3.setVisibility(GONE);
                toolbar_3_badge.setVisibility(GONE);
                toolbar_4_image.setImageResource(R.drawable.account);
            }break;

            case notification:{
                toolbar_1_image.setImageResource(R.drawable.search);
                toolbar_2_image.setImageResource(R.drawable.love);

                if(badge){
                    toolbar_3_badge_image.setImageResource(R.drawable.notification_badge_selected);
                }else{
                    toolbar_3_image.setImageResource(R.drawable.notification_selected);
                }
                toolbar_3.setVisibility(GONE);
                toolbar_3_badge.setVisibility(GONE);
                toolbar_4_image.setImageResource(R.drawable.account);
            }break;

            case account:{
                toolbar_1_image.setImageResource(R.drawable.search);
                toolbar_2_image.setImageResource(R.drawable.love);

                if(badge){
                    toolbar_3_badge_image.setImageResource(R.drawable.notification_badge);
                }else{
                    toolbar_3_image.setImageResource(R.drawable.notification);
                }
                toolbar_3.setVisibility(GONE);
                toolbar_3_badge.setVisibility(GONE);
                toolbar_4_image.setImageResource(R.drawable.account_selected);
            }break;
        }
    }

    /**
     * Sets the tab and badge state from outside without calling the delegate, so the listener is
     * not told about this change.
     */
    public void setToolbar(ToolbarPosition selected,boolean badge){
        currentPosition = selected;
        updateComponent(selected,badge);
    }

    /**
     * The old value is captured before it is overwritten so the delegate gets both positions.
     * Re-selecting the current tab still notifies, with old equal to new. The redraw passes false
     * for the badge, so the plain notification drawable is chosen.
     */
    private void selectedToolbarPosition(ToolbarPosition toolbarPosition){
        ToolbarPosition oldPosition = currentPosition;
        currentPosition = toolbarPosition;
        updateComponent(toolbarPosition,false);

        if(mDelegate != null){
            mDelegate.toolbarSelected(oldPosition,currentPosition);
        }
    }

    public interface UalaToolbarComponentDelegate{
        void toolbarSelected(ToolbarPosition oldPosition,ToolbarPosition newPosition);
    }

    public ToolbarPosition getCurrentPosition(){
        return currentPosition;
    }

    /**
     * Unlike setToolbar, this notifies the delegate and redraws with the badge flag off, exactly
     * as a tap would.
     */
    public void setPosition(ToolbarPosition newPosition){
        selectedToolbarPosition(newPosition);
    }

    public enum ToolbarPosition{
        search,love,notification,account;
        /**
         * Maps 1, 2 and 3 to love, notification and account, matching declaration order; 0,
         * negatives and any other value fall back to search.
         */
        public static ToolbarPosition fromRaw(int selected){
            switch (selected){
                case 1: return love;
                case 2: return notification;
                case 3: return account;
            }
            return search;
        }

        /**
         * Matches the exact lower-case names only, so "Love" or an unknown string gives search; a
         * null string throws NullPointerException, as Java does for a switch on a null String.
         */
        public static ToolbarPosition fromRaw(String tab){
            switch (tab){
                case "love": return love;
                case "notification": return notification;
                case "account": return account;
            }
            return search;
        }

    }

}
