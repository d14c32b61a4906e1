/*
 * Inflates or binds the dark variant of the yellow full-width button row: a font text view plus
 * its relative layout container. The field names and view ids match the light variant's, so
 * calling code reads the same fields from either binding. Both inflate overloads pass the inflated
 * root to bind. bind looks up each view in turn and either returns a fully populated instance or
 * throws a NullPointerException that names the first missing id.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

import de.morrox.fontinator.FontTextView;

public final class UalaAuthRowButtonYellowFullDarkBinding implements ViewBinding {
  /**
   * Root of the dark layout; the RelativeLayout cast in bind happens only after every lookup has
   * succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView rowButtonYellowFull;

  @NonNull
  public final RelativeLayout rowButtonYellowFullContainer;

  private UalaAuthRowButtonYellowFullDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView rowButtonYellowFull,
      @NonNull RelativeLayout rowButtonYellowFullContainer) {
    this.rootView = rootView;
    this.rowButtonYellowFull = rowButtonYellowFull;
    this.rowButtonYellowFullContainer = rowButtonYellowFullContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowButtonYellowFullDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to the
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowButtonYellowFullDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps inflate's return value equal to the inflated root. The parent
    // still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.uala_auth_row_button_yellow_full_dark, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowButtonYellowFullDarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The text view is checked before the container, so if both are absent only
      // row_button_yellow_full is reported.
      id = R.id.row_button_yellow_full;
      FontTextView rowButtonYellowFull = rootView.findViewById(id);
      if (rowButtonYellowFull == null) {
        break missingId;
      }

      id = R.id.row_button_yellow_full_container;
      RelativeLayout rowButtonYellowFullContainer = rootView.findViewById(id);
      if (rowButtonYellowFullContainer == null) {
        break missingId;
      }

      return new UalaAuthRowButtonYellowFullDarkBinding((RelativeLayout) rootView,
          rowButtonYellowFull, rowButtonYellowFullContainer);
    }
    // Reached only through a break; id still holds the failing lookup's id, and its resource name
    // is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
