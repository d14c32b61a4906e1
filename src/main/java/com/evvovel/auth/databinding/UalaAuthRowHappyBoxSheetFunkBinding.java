/*
 * Gives typed access to a sheet row layout with five required children: one LinearLayout and four
 * TextViews. Inflation always goes through bind, which looks each ID up under the root and records
 * the ID it is about to check. It throws a NullPointerException naming the first missing ID, and
 * the constructor runs only after all lookups succeed.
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

public final class UalaAuthRowHappyBoxSheetFunkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rowHappyBoxLeftPoints;

  @NonNull
  public final TextView rowHappyBoxLeftPointsText;

  @NonNull
  public final TextView rowHappyBoxPoints;

  @NonNull
  public final TextView rowHappyBoxPointsSeparator;

  @NonNull
  public final TextView rowHappyBoxTotalPoints;

  private UalaAuthRowHappyBoxSheetFunkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowHappyBoxLeftPoints, @NonNull TextView rowHappyBoxLeftPointsText,
      @NonNull TextView rowHappyBoxPoints, @NonNull TextView rowHappyBoxPointsSeparator,
      @NonNull TextView rowHappyBoxTotalPoints) {
    this.rootView = rootView;
    this.rowHappyBoxLeftPoints = rowHappyBoxLeftPoints;
    this.rowHappyBoxLeftPointsText = rowHappyBoxLeftPointsText;
    this.rowHappyBoxPoints = rowHappyBoxPoints;
    this.rowHappyBoxPointsSeparator = rowHappyBoxPointsSeparator;
    this.rowHappyBoxTotalPoints = rowHappyBoxTotalPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowHappyBoxSheetFunkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout parameters from it. Attach false
   * defers the actual add to the explicit addView call, so the root is added at most once.
   */
  @NonNull
  public static UalaAuthRowHappyBoxSheetFunkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uala_auth_row_happy_box_sheet_funk, parent, false);
    // Requires a non-null parent; calling with attachToParent true and a null parent fails here
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowHappyBoxSheetFunkBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one shared exit. A break skips the return and
    // falls through to the error below, which reads the ID left in id.
    missingId: {
      id = R.id.row_happy_box_left_points;
      LinearLayout rowHappyBoxLeftPoints = (LinearLayout) rootView.findViewById(id);
      if (rowHappyBoxLeftPoints == null) {
        break missingId;
      }

      id = R.id.row_happy_box_left_points_text;
      TextView rowHappyBoxLeftPointsText = (TextView) rootView.findViewById(id);
      if (rowHappyBoxLeftPointsText == null) {
        break missingId;
      }

      id = R.id.row_happy_box_points;
      TextView rowHappyBoxPoints = (TextView) rootView.findViewById(id);
      if (rowHappyBoxPoints == null) {
        break missingId;
      }

      id = R.id.row_happy_box_points_separator;
      TextView rowHappyBoxPointsSeparator = (TextView) rootView.findViewById(id);
      if (rowHappyBoxPointsSeparator == null) {
        break missingId;
      }

      id = R.id.row_happy_box_total_points;
      TextView rowHappyBoxTotalPoints = (TextView) rootView.findViewById(id);
      if (rowHappyBoxTotalPoints == null) {
        break missingId;
      }

      // All five child fields come from the lookups above and are non-null here; the root is cast
      // directly, since findViewById is not needed for the view itself.
      return new UalaAuthRowHappyBoxSheetFunkBinding((LinearLayout) rootView, rowHappyBoxLeftPoints,
          rowHappyBoxLeftPointsText, rowHappyBoxPoints, rowHappyBoxPointsSeparator,
          rowHappyBoxTotalPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
