/*
 * Binds a row layout holding two included round edit text blocks under a LinearLayout root. bind
 * finds each include's root view by ID and hands it to
 * UalaAuthRowRoundEditTextIncludeBinding.bind, so the outer binding holds two nested bindings,
 * first and second, rather than raw views. Lookups run in order, first before second, and stop at
 * the first missing one.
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

public final class UalaAuthRowTwoRoundEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final UalaAuthRowRoundEditTextIncludeBinding first;

  @NonNull
  public final UalaAuthRowRoundEditTextIncludeBinding second;

  private UalaAuthRowTwoRoundEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull UalaAuthRowRoundEditTextIncludeBinding first,
      @NonNull UalaAuthRowRoundEditTextIncludeBinding second) {
    this.rootView = rootView;
    this.container = container;
    this.first = first;
    this.second = second;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowTwoRoundEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowTwoRoundEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both inflate overloads reach bind, so the nested include bindings are built every time the
    // row is inflated.
    View root = inflater.inflate(R.layout.uala_auth_row_two_round_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowTwoRoundEditTextBinding bind(@NonNull View rootView) {
    // container is the same LinearLayout as rootView; a root of another type fails this cast with
    // ClassCastException.
    LinearLayout container = (LinearLayout) rootView;

    int id = R.id.first;
    // The include is found by its own ID as a plain View; its inner views are resolved by the
    // nested binding, not here.
    View first = rootView.findViewById(id);
    if (first == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    UalaAuthRowRoundEditTextIncludeBinding binding_first = UalaAuthRowRoundEditTextIncludeBinding.bind(first);

    id = R.id.second;
    View second = rootView.findViewById(id);
    if (second == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    UalaAuthRowRoundEditTextIncludeBinding binding_second = UalaAuthRowRoundEditTextIncludeBinding.bind(second);

    return new UalaAuthRowTwoRoundEditTextBinding((LinearLayout) rootView, container, binding_first,
        binding_second);
  }
}
