/*
 * Wraps a row layout holding four text views, giving callers typed references instead of repeated
 * ID lookups. Both inflate methods build the tree from the layout resource and pass it to bind.
 * bind resolves each child ID in a fixed order and throws a NullPointerException naming the first
 * ID it cannot find.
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

public final class UalaAuthRowHappyBoxPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rowHappyBoxPoints;

  @NonNull
  public final TextView rowHappyBoxPointsSeparator;

  @NonNull
  public final TextView rowHappyBoxTotalPoints;

  @NonNull
  public final TextView rowHappyBoxTotalPointsText;

  /**
   * Private and called only from bind after all four lookups succeed, so none of the public fields
   * is ever null.
   */
  private UalaAuthRowHappyBoxPointsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rowHappyBoxPoints, @NonNull TextView rowHappyBoxPointsSeparator,
      @NonNull TextView rowHappyBoxTotalPoints, @NonNull TextView rowHappyBoxTotalPointsText) {
    this.rootView = rootView;
    this.rowHappyBoxPoints = rowHappyBoxPoints;
    this.rowHappyBoxPointsSeparator = rowHappyBoxPointsSeparator;
    this.rowHappyBoxTotalPoints = rowHappyBoxTotalPoints;
    this.rowHappyBoxTotalPointsText = rowHappyBoxTotalPointsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowHappyBoxPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowHappyBoxPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout parameters for the
    // root, while the add itself is done by hand below. Passing attachToParent true with a null
    // parent throws at parent.addView.
    View root = inflater.inflate(R.layout.uala_auth_row_happy_box_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowHappyBoxPointsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so after a break id names the view that was missing.
    missingId: {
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

      id = R.id.row_happy_box_total_points_text;
      TextView rowHappyBoxTotalPointsText = (TextView) rootView.findViewById(id);
      if (rowHappyBoxTotalPointsText == null) {
        break missingId;
      }

      return new UalaAuthRowHappyBoxPointsBinding((LinearLayout) rootView, rowHappyBoxPoints,
          rowHappyBoxPointsSeparator, rowHappyBoxTotalPoints, rowHappyBoxTotalPointsText);
    }
    // Example: if only the separator is missing, id equals R.id.row_happy_box_points_separator and
    // the message ends with id/row_happy_box_points_separator, because getResourceName returns the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
