/*
 * Binds a sheet row layout with seven child views of mixed types: a LinearLayout, four TextViews,
 * a CardView and an ImageView. The inflate methods create the tree from its layout resource and
 * pass it to bind. bind checks the children one by one in declaration order and stops at the first
 * absent one, so a layout lacking several IDs reports only the earliest of them. A returned
 * binding holds non-null references to every child through its public final fields.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthRowHappyBoxSheetBinding implements ViewBinding {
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

  @NonNull
  public final CardView yellowPassFunk;

  @NonNull
  public final ImageView yellowPassUala;

  /**
   * Reached only from bind once every lookup has succeeded; the root is stored privately and
   * exposed through getRoot.
   */
  private UalaAuthRowHappyBoxSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowHappyBoxLeftPoints, @NonNull TextView rowHappyBoxLeftPointsText,
      @NonNull TextView rowHappyBoxPoints, @NonNull TextView rowHappyBoxPointsSeparator,
      @NonNull TextView rowHappyBoxTotalPoints, @NonNull CardView yellowPassFunk,
      @NonNull ImageView yellowPassUala) {
    this.rootView = rootView;
    this.rowHappyBoxLeftPoints = rowHappyBoxLeftPoints;
    this.rowHappyBoxLeftPointsText = rowHappyBoxLeftPointsText;
    this.rowHappyBoxPoints = rowHappyBoxPoints;
    this.rowHappyBoxPointsSeparator = rowHappyBoxPointsSeparator;
    this.rowHappyBoxTotalPoints = rowHappyBoxTotalPoints;
    this.yellowPassFunk = yellowPassFunk;
    this.yellowPassUala = yellowPassUala;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowHappyBoxSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent is available to build the root's layout parameters until
    // the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowHappyBoxSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uala_auth_row_happy_box_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts each found view to its declared type. A view with the right ID but a different class, or
   * a root that is not a LinearLayout, fails with a ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public static UalaAuthRowHappyBoxSheetBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.yellowPassFunk;
      CardView yellowPassFunk = (CardView) rootView.findViewById(id);
      if (yellowPassFunk == null) {
        break missingId;
      }

      id = R.id.yellowPassUala;
      ImageView yellowPassUala = (ImageView) rootView.findViewById(id);
      if (yellowPassUala == null) {
        break missingId;
      }

      return new UalaAuthRowHappyBoxSheetBinding((LinearLayout) rootView, rowHappyBoxLeftPoints,
          rowHappyBoxLeftPointsText, rowHappyBoxPoints, rowHappyBoxPointsSeparator,
          rowHappyBoxTotalPoints, yellowPassFunk, yellowPassUala);
    }
    // Example: if every other child is present and only the image view is absent, id was last set
    // to R.id.yellowPassUala and the message is "Missing required view with ID: " followed by a
    // name ending in id/yellowPassUala.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
