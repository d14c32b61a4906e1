/*
 * Inflates or binds a layout that holds a font text view inside a relative layout container, and
 * exposes both views as final fields. Both inflate overloads end in bind. bind finds each required
 * view by id, in a fixed order, and returns an instance only when all of them are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find. The
 * constructor is private, so every instance comes from bind and every field is non-null.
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

public final class UalaAuthRowButtonYellowFullBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the given view to RelativeLayout only after
   * both lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView rowButtonYellowFull;

  @NonNull
  public final RelativeLayout rowButtonYellowFullContainer;

  private UalaAuthRowButtonYellowFullBinding(@NonNull RelativeLayout rootView,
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
  public static UalaAuthRowButtonYellowFullBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowButtonYellowFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that inflate returns the layout's own root, not the parent, and
    // bind receives that root; the parent is still passed so its layout params apply.
    View root = inflater.inflate(R.layout.uala_auth_row_button_yellow_full, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowButtonYellowFullBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that failed; for
      // example, if the text view is found but row_button_yellow_full_container is not, the
      // container id is reported.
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

      return new UalaAuthRowButtonYellowFullBinding((RelativeLayout) rootView, rowButtonYellowFull,
          rowButtonYellowFullContainer);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
