/*
 * Binds the uala_auth_row_happy_box layout, a LinearLayout root with seven referenced children:
 * four TextViews, a ProgressBar, a CardView and an ImageView. Construction runs inflate, then
 * bind, then the private constructor. bind resolves the children one at a time and stops at the
 * first that is missing, so a returned instance has every reference set. Its first five lookups
 * use the same R.id constants, in the same order, as the happy box funk row binding, so renaming
 * one of those ids touches both classes.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthRowHappyBoxBinding implements ViewBinding {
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

  /**
   * Typed as CardView from the androidx cardview library. The view at this id in the layout must
   * be that class, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final CardView yellowPassFunk;

  @NonNull
  public final ImageView yellowPassUala;

  private UalaAuthRowHappyBoxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rowHappyBoxPoints, @NonNull TextView rowHappyBoxPointsSeparator,
      @NonNull ProgressBar rowHappyBoxProgress, @NonNull TextView rowHappyBoxStoricoText,
      @NonNull TextView rowHappyBoxTotalPoints, @NonNull CardView yellowPassFunk,
      @NonNull ImageView yellowPassUala) {
    this.rootView = rootView;
    this.rowHappyBoxPoints = rowHappyBoxPoints;
    this.rowHappyBoxPointsSeparator = rowHappyBoxPointsSeparator;
    this.rowHappyBoxProgress = rowHappyBoxProgress;
    this.rowHappyBoxStoricoText = rowHappyBoxStoricoText;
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
  public static UalaAuthRowHappyBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowHappyBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params. Attaching is done by hand below so
    // that the inflated root, not parent, reaches bind. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.uala_auth_row_happy_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowHappyBoxBinding bind(@NonNull View rootView) {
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

      // The two yellowPass lookups come last, so a layout missing either of them is reported only
      // after all five row_happy_box_* views have been found.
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

      return new UalaAuthRowHappyBoxBinding((LinearLayout) rootView, rowHappyBoxPoints,
          rowHappyBoxPointsSeparator, rowHappyBoxProgress, rowHappyBoxStoricoText,
          rowHappyBoxTotalPoints, yellowPassFunk, yellowPassUala);
    }
    // Reached only through a break, meaning some lookup returned null. id then names that view,
    // for example R.id.yellowPassUala if everything before it resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
