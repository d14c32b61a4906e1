/*
 * Binds the dark semibold 24 text row layout to a LinearLayout root and one FontTextView found by
 * the same row_text_semibold_24 ID the light row uses. Creation goes through bind, so a missing
 * view is reported when the binding is made.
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

public final class UalaAuthRowTextSemibold24DarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView rowTextSemibold24;

  private UalaAuthRowTextSemibold24DarkBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView rowTextSemibold24) {
    this.rootView = rootView;
    this.rowTextSemibold24 = rowTextSemibold24;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowTextSemibold24DarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowTextSemibold24DarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uala_auth_row_text_semibold_24_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowTextSemibold24DarkBinding bind(@NonNull View rootView) {
    int id = R.id.row_text_semibold_24;
    FontTextView rowTextSemibold24 = (FontTextView) rootView.findViewById(id);
    if (rowTextSemibold24 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout root is a LinearLayout; any other root type throws
    // ClassCastException here.
    return new UalaAuthRowTextSemibold24DarkBinding((LinearLayout) rootView, rowTextSemibold24);
  }
}
