/*
 * Gives typed access to the price and text views of the subtotal row layout under its LinearLayout
 * root. Both inflate overloads end in bind, which finds each required view by ID and either builds
 * the binding or throws naming the first missing ID.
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

public final class UalaAuthRowSubtotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView text;

  private UalaAuthRowSubtotalBinding(@NonNull LinearLayout rootView, @NonNull TextView price,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.price = price;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowSubtotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowSubtotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, so passing
    // true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.uala_auth_row_subtotal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowSubtotalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first missing view: with
    // both views absent, the message names the price ID.
    missingId: {
      id = R.id.price;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new UalaAuthRowSubtotalBinding((LinearLayout) rootView, price, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
