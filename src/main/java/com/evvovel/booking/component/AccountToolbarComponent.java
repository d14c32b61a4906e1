/*
 * Two-tab toolbar built from an inflated layout. Tapping a button records the new position, tells
 * an optional delegate the old and new positions, and recolors the buttons: the selected one
 * black, the other light grey. The starting position comes from the selected_at XML attribute.
 * setToolbar only recolors; it does not change the stored position or notify the delegate.
 */
package com.evvovel.booking.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvovel.booking.R;
import com.evvovel.booking.utils.StaticCache;

import de.morrox.fontinator.FontButton;

public class AccountToolbarComponent extends LinearLayout {

    /**
     * Receives the position before and after each button tap.
     */
    public interface AccountToolTbarComponentDelegate {
        void toolbarSelected(final ToolbarPosition from, final ToolbarPosition to);
    }

    private RelativeLayout toolbar_1, toolbar_2;
    private FontButton toolbar_1_button, toolbar_2_button;

    private AccountToolTbarComponentDelegate mDelegate;
    public void setDelegate(final AccountToolTbarComponentDelegate delegate) {
        mDelegate = delegate;
    }

    private ToolbarPosition currentPosition;

    public AccountToolbarComponent(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = context.getTheme()
                                   .obtainStyledAttributes(attrs, R.styleable.AccountToolbarComponent, 0, 0);
        // An unset attribute reads as 0, which fromRaw maps to prenotazioni, the same as 1.
        ToolbarPosition pos = ToolbarPosition.fromRaw(a.getInt(R.styleable.AccountToolbarComponent_selected_at, 0));
        // The views must be inflated and bound before updateComponent sets their colors, or the
        // button fields would still be null.
        initControl(context);
        currentPosition = pos;
        updateComponent(context, pos);

        // Recycling returns the TypedArray to its pool; it must not be read after this.
        a.recycle();

    }

    private void initControl(final Context context) {

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.uala_booking_component_account_toolbar, this);

        toolbar_1 = findViewById(R.id.toolbar_1);
        toolbar_2 = findViewById(R.id.toolbar_2);

        toolbar_1_button = findViewById(R.id.toolbar_1_button);
        toolbar_2_button = findViewById(R.id.toolbar_2_button);

        // Each tap selects its fixed position even if that position is already selected, so a
        // repeat tap notifies the delegate with equal from and to values.
        toolbar_1_button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedToolbarPosition(context, ToolbarPosition.prenotazioni);
            }
        });

        toolbar_2_button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedToolbarPosition(context, ToolbarPosition.account);
            }
        });

    }

    private void updateComponent(final Context context, final ToolbarPosition toPos) {
        // Each branch sets both buttons, so a switch never leaves a stale color on the other
        // button.
        switch (toPos) {
            case prenotazioni: {

                toolbar_1_button.setTextColor(StaticCache.getInstance(context).uala_black);
                toolbar_2_button.setTextColor(StaticCache.getInstance(context).uala_light_grey);

                break;
            }
            case account: {

                toolbar_1_button.setTextColor(StaticCache.getInstance(context).uala_light_grey);
                toolbar_2_button.setTextColor(StaticCache.getInstance(context).uala_black);

                break;
            }
        }
    }

    public void setToolbar(final Context context, final ToolbarPosition selected) {
        updateComponent(context, selected);
    }

    private void selectedToolbarPosition(final Context context, final ToolbarPosition toolbarPosition) {

        // The previous position is saved before it is overwritten, so the delegate receives both
        // values. On the first tap it is the position chosen by the XML attribute.
        final ToolbarPosition previousPosition = currentPosition;
        currentPosition = toolbarPosition;

        // The delegate is optional; without one, the tap still updates the position and colors.
        // The delegate runs before the recolor, so it sees the buttons still in their old colors.
        if(mDelegate != null) {
            mDelegate.toolbarSelected(previousPosition, toolbarPosition);
        }
        updateComponent(context, toolbarPosition);
    }

    public ToolbarPosition getCurrentPosition() {
        return currentPosition;
    }

    public enum ToolbarPosition {

        prenotazioni, account;

        public static ToolbarPosition fromRaw(int i) {
            // default shares the prenotazioni branch, so 0, 1 and any other value except 2 map to
            // prenotazioni; only 2 selects account.
            switch (i) {
                default:
                case 1:
                    return prenotazioni;
                case 2:
                    return account;
            }
        }

    }

}
