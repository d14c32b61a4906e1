/*
 * Binds the dark medium 15 text row layout: its LinearLayout root, exposed again as container, and
 * one FontTextView looked up by ID. Inflation always goes through bind, so a layout lacking that
 * ID fails when the binding is created rather than on first use.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

import de.morrox.fontinator.FontTextView;

public final class UalaAuthRowTextMedium15DarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FontTextView rowTextMedium15;

  private UalaAuthRowTextMedium15DarkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull FontTextView rowTextMedium15) {
    this.rootView = rootView;
    this.container = container;
    this.rowTextMedium15 = rowTextMedium15;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowTextMedium15DarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowTextMedium15DarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater uses it only for layout params; the manual addView
    // attaches the root when asked, and throws NullPointerException if the flag is true and the
    // parent null.
    View root = inflater.inflate(R.layout.uala_auth_row_text_medium_15_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowTextMedium15DarkBinding bind(@NonNull View rootView) {
    // container is the root itself, not a child; a root that is not a LinearLayout fails here with
    // ClassCastException.
    LinearLayout container = (LinearLayout) rootView;

    int id = R.id.row_text_medium_15;
    FontTextView rowTextMedium15 = (FontTextView) rootView.findViewById(id);
    if (rowTextMedium15 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new UalaAuthRowTextMedium15DarkBinding((LinearLayout) rootView, container,
        rowTextMedium15);
  }
}
