/*
 * Gives typed, non-null access to the buttons container, the cancel and proceed views and the text
 * of the uala_auth_fragment_delete_appointment layout. Every path ends in bind, which finds all
 * four views once and throws if any is absent. Callers can therefore read the fields without null
 * checks.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

import de.morrox.fontinator.FontTextView;

public final class UalaAuthFragmentDeleteAppointmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * buttons and the views inside it are each found by id from the root, so cancel and proceed
     * resolve whether or not they sit inside buttons.
     */
    @NonNull
    public final LinearLayout buttons;

    @NonNull
    public final RelativeLayout cancel;

    @NonNull
    public final RelativeLayout proceed;

    /**
     * Looked up as FontTextView, so the view under text must be that class or a subclass, or bind
     * throws ClassCastException.
     */
    @NonNull
    public final FontTextView text;

    private UalaAuthFragmentDeleteAppointmentBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout buttons, @NonNull RelativeLayout cancel,
            @NonNull RelativeLayout proceed, @NonNull FontTextView text) {
        this.rootView = rootView;
        this.buttons = buttons;
        this.cancel = cancel;
        this.proceed = proceed;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UalaAuthFragmentDeleteAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because addView is called on it.
     */
    @NonNull
    public static UalaAuthFragmentDeleteAppointmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout's own root rather than parent, so bind gets the
        // right view.
        View root = inflater.inflate(R.layout.uala_auth_fragment_delete_appointment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a RelativeLayout, or the cast before construction throws
     * ClassCastException.
     */
    @NonNull
    public static UalaAuthFragmentDeleteAppointmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookup order is buttons, cancel, proceed, text; if cancel and proceed are both absent,
        // only cancel is reported.
        missingId: {
            id = R.id.buttons;
            LinearLayout buttons = rootView.findViewById(id);
            if (buttons == null) {
                break missingId;
            }

            id = R.id.cancel;
            RelativeLayout cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.proceed;
            RelativeLayout proceed = rootView.findViewById(id);
            if (proceed == null) {
                break missingId;
            }

            id = R.id.text;
            FontTextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            return new UalaAuthFragmentDeleteAppointmentBinding((RelativeLayout) rootView, buttons,
                    cancel, proceed, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
