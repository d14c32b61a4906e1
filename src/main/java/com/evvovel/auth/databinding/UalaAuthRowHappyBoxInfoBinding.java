/*
 * Exposes the LinearLayout root of uala_auth_row_happy_box_info and its two TextViews. Instances
 * come only from bind, called directly or through inflate, and bind checks that both children
 * exist before calling the private constructor.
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

public final class UalaAuthRowHappyBoxInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rowHappyBoxInfoText;

  @NonNull
  public final TextView rowHappyBoxInfoUnderline;

  private UalaAuthRowHappyBoxInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rowHappyBoxInfoText, @NonNull TextView rowHappyBoxInfoUnderline) {
    this.rootView = rootView;
    this.rowHappyBoxInfoText = rowHappyBoxInfoText;
    this.rowHappyBoxInfoUnderline = rowHappyBoxInfoUnderline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowHappyBoxInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowHappyBoxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the new root, which bind requires. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.uala_auth_row_happy_box_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowHappyBoxInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The info text is checked before the underline, so when both are absent only
      // row_happy_box_info_text appears in the exception.
      id = R.id.row_happy_box_info_text;
      TextView rowHappyBoxInfoText = (TextView) rootView.findViewById(id);
      if (rowHappyBoxInfoText == null) {
        break missingId;
      }

      id = R.id.row_happy_box_info_underline;
      TextView rowHappyBoxInfoUnderline = (TextView) rootView.findViewById(id);
      if (rowHappyBoxInfoUnderline == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root has another type throws
      // ClassCastException here.
      return new UalaAuthRowHappyBoxInfoBinding((LinearLayout) rootView, rowHappyBoxInfoText,
          rowHappyBoxInfoUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
