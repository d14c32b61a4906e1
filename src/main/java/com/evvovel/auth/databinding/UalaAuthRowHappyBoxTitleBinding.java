/*
 * Binds a title row whose layout has a LinearLayout root and a single required TextView. inflate
 * builds the tree and bind resolves the text view, throwing a NullPointerException that names its
 * ID when it is absent.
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

public final class UalaAuthRowHappyBoxTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rowHomeText;

  private UalaAuthRowHappyBoxTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rowHomeText) {
    this.rootView = rootView;
    this.rowHomeText = rowHomeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowHappyBoxTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowHappyBoxTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uala_auth_row_happy_box_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowHappyBoxTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, id is assigned before the only break, so the error path always names
      // row_home_text.
      id = R.id.row_home_text;
      TextView rowHomeText = (TextView) rootView.findViewById(id);
      if (rowHomeText == null) {
        break missingId;
      }

      // Casting the root fails with a ClassCastException if the layout root is not a LinearLayout.
      return new UalaAuthRowHappyBoxTitleBinding((LinearLayout) rootView, rowHomeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
