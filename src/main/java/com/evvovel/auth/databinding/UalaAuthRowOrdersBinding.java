/*
 * Binds the orders row layout to typed fields so callers can reach its views without repeated
 * lookups. Both inflate overloads produce the root view and pass it to bind. bind resolves seven
 * children by id and stops at the first one that is absent, throwing a NullPointerException that
 * names it. When every child is found, bind builds the binding. All fields are final and are set
 * once in the private constructor.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthRowOrdersBinding implements ViewBinding {
    /**
     * Root of the inflated row; getRoot returns it typed as LinearLayout, so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final View extraPaddingDown;

    @NonNull
    public final View extraPaddingUp;

    @NonNull
    public final LinearLayout innerContainer;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView venue;

    /**
     * Private, so instances come only from bind, after every child has been found non-null.
     */
    private UalaAuthRowOrdersBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
            @NonNull View extraPaddingDown, @NonNull View extraPaddingUp,
            @NonNull LinearLayout innerContainer, @NonNull TextView price,
            @NonNull TextView status, @NonNull TextView venue) {
        this.rootView = rootView;
        this.date = date;
        this.extraPaddingDown = extraPaddingDown;
        this.extraPaddingUp = extraPaddingUp;
        this.innerContainer = innerContainer;
        this.price = price;
        this.status = status;
        this.venue = venue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static UalaAuthRowOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false, so the parent only supplies layout
     * parameters. Attaching is done separately through addView, which needs a non-null parent
     * whenever attachToParent is true.
     */
    @NonNull
    public static UalaAuthRowOrdersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.uala_auth_row_orders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UalaAuthRowOrdersBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out and its id is reported.
        int id;
        // The id variable keeps the last id tried, so after a break it names the absent view. For
        // example, if date is found but extraPaddingDown is not, id still holds
        // R.id.extraPaddingDown when the block is left.
        missingId: {
            id = R.id.date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.extraPaddingDown;
            View extraPaddingDown = rootView.findViewById(id);
            if (extraPaddingDown == null) {
                break missingId;
            }

            id = R.id.extraPaddingUp;
            View extraPaddingUp = rootView.findViewById(id);
            if (extraPaddingUp == null) {
                break missingId;
            }

            id = R.id.innerContainer;
            LinearLayout innerContainer = rootView.findViewById(id);
            if (innerContainer == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }

            id = R.id.venue;
            TextView venue = rootView.findViewById(id);
            if (venue == null) {
                break missingId;
            }

            // The cast of the root to LinearLayout happens only here, after all lookups. A root of
            // another type therefore passes every id check and then fails with ClassCastException
            // instead of the missing-view error.
            return new UalaAuthRowOrdersBinding((LinearLayout) rootView, date, extraPaddingDown,
                    extraPaddingUp, innerContainer, price, status, venue);
        }
        // getResourceName returns the package:type/entry form of the id, and that string is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
