/*
 * Wraps the medium 15 text row layout, exposing its LinearLayout root twice, as root and as
 * container, plus one FontTextView. The inflate overloads build the view tree and hand it to bind,
 * which resolves the text view or throws with the missing ID's resource name.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

import de.morrox.fontinator.FontTextView;

public final class UalaAuthRowTextMedium15Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FontTextView rowTextMedium15;

  private UalaAuthRowTextMedium15Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull FontTextView rowTextMedium15) {
    this.rootView = rootView;
    this.container = container;
    this.rowTextMedium15 = rowTextMedium15;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowTextMedium15Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowTextMedium15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards lets the parent supply layout params for
    // the root while the flag alone decides attachment; true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.uala_auth_row_text_medium_15, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowTextMedium15Binding bind(@NonNull View rootView) {
    // The cast requires the root to be a LinearLayout, else ClassCastException; container and
    // rootView then refer to the same object.
    LinearLayout container = (LinearLayout) rootView;

    int id = R.id.row_text_medium_15;
    FontTextView rowTextMedium15 = (FontTextView) rootView.findViewById(id);
    if (rowTextMedium15 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new UalaAuthRowTextMedium15Binding((LinearLayout) rootView, container, rowTextMedium15);
  }
}
