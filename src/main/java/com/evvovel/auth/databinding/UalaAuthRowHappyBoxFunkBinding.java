/*
 * Wraps the uala_auth_row_happy_box_funk layout: a LinearLayout root with a ProgressBar and four
 * TextViews. It looks up the same five R.id constants, in the same order, as the happy box row
 * binding, but has no yellowPass views. inflate creates the tree and hands the root to bind, which
 * finds each child or throws with the first id it could not find.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthRowHappyBoxFunkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rowHappyBoxPoints;

  @NonNull
  public final TextView rowHappyBoxPointsSeparator;

  @NonNull
  public final ProgressBar rowHappyBoxProgress;

  @NonNull
  public final TextView rowHappyBoxStoricoText;

  @NonNull
  public final TextView rowHappyBoxTotalPoints;

  private UalaAuthRowHappyBoxFunkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rowHappyBoxPoints, @NonNull TextView rowHappyBoxPointsSeparator,
      @NonNull ProgressBar rowHappyBoxProgress, @NonNull TextView rowHappyBoxStoricoText,
      @NonNull TextView rowHappyBoxTotalPoints) {
    this.rootView = rootView;
    this.rowHappyBoxPoints = rowHappyBoxPoints;
    this.rowHappyBoxPointsSeparator = rowHappyBoxPointsSeparator;
    this.rowHappyBoxProgress = rowHappyBoxProgress;
    this.rowHappyBoxStoricoText = rowHappyBoxStoricoText;
    this.rowHappyBoxTotalPoints = rowHappyBoxTotalPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowHappyBoxFunkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root is detached and the caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowHappyBoxFunkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root. With true, LayoutInflater would
    // return parent, and bind would apply its LinearLayout cast and lookups to the wrong view.
    View root = inflater.inflate(R.layout.uala_auth_row_happy_box_funk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowHappyBoxFunkBinding bind(@NonNull View rootView) {
    int id;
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

      // A view of another class at this id throws ClassCastException here, not the missing-id
      // NullPointerException.
      id = R.id.row_happy_box_progress;
      ProgressBar rowHappyBoxProgress = (ProgressBar) rootView.findViewById(id);
      if (rowHappyBoxProgress == null) {
        break missingId;
      }

      id = R.id.row_happy_box_storico_text;
      TextView rowHappyBoxStoricoText = (TextView) rootView.findViewById(id);
      if (rowHappyBoxStoricoText == null) {
        break missingId;
      }

      id = R.id.row_happy_box_total_points;
      TextView rowHappyBoxTotalPoints = (TextView) rootView.findViewById(id);
      if (rowHappyBoxTotalPoints == null) {
        break missingId;
      }

      return new UalaAuthRowHappyBoxFunkBinding((LinearLayout) rootView, rowHappyBoxPoints,
          rowHappyBoxPointsSeparator, rowHappyBoxProgress, rowHappyBoxStoricoText,
          rowHappyBoxTotalPoints);
    }
    // For example, if points, separator and progress are present but row_happy_box_storico_text is
    // absent, id holds that constant and row_happy_box_total_points is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
