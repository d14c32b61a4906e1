/*
 * Gives typed references into the uala_auth_row_happy_box_item layout: a LinearLayout root holding
 * two TextViews and a RelativeLayout. inflate builds the tree and passes its root to bind, which
 * resolves the three children in order and throws with the first missing id. Only then is the
 * private constructor called, so every field of an instance is non-null and final.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthRowHappyBoxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rowHappyBoxItemPoints;

  /**
   * Typed as RelativeLayout rather than a plain View, so the layout must use that class at this id
   * or the cast in bind throws.
   */
  @NonNull
  public final RelativeLayout rowHappyBoxItemPointsBackground;

  @NonNull
  public final TextView rowHappyBoxItemText;

  private UalaAuthRowHappyBoxItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rowHappyBoxItemPoints,
      @NonNull RelativeLayout rowHappyBoxItemPointsBackground, @NonNull TextView rowHappyBoxItemText) {
    this.rootView = rootView;
    this.rowHappyBoxItemPoints = rowHappyBoxItemPoints;
    this.rowHappyBoxItemPointsBackground = rowHappyBoxItemPointsBackground;
    this.rowHappyBoxItemText = rowHappyBoxItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowHappyBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowHappyBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout params. With attachToRoot false the call returns the inflated
    // root, which bind needs.
    View root = inflater.inflate(R.layout.uala_auth_row_happy_box_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowHappyBoxItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.row_happy_box_item_points;
      TextView rowHappyBoxItemPoints = (TextView) rootView.findViewById(id);
      if (rowHappyBoxItemPoints == null) {
        break missingId;
      }

      id = R.id.row_happy_box_item_points_background;
      RelativeLayout rowHappyBoxItemPointsBackground = (RelativeLayout) rootView.findViewById(id);
      if (rowHappyBoxItemPointsBackground == null) {
        break missingId;
      }

      id = R.id.row_happy_box_item_text;
      TextView rowHappyBoxItemText = (TextView) rootView.findViewById(id);
      if (rowHappyBoxItemText == null) {
        break missingId;
      }

      return new UalaAuthRowHappyBoxItemBinding((LinearLayout) rootView, rowHappyBoxItemPoints,
          rowHappyBoxItemPointsBackground, rowHappyBoxItemText);
    }
    // For example, if row_happy_box_item_points is found and row_happy_box_item_points_background
    // is absent, id holds the background id and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
