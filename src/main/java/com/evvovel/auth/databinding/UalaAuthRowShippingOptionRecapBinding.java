/*
 * Wraps a row layout and hands out typed references to its root LinearLayout and its two
 * TextViews, price and text. Both inflate overloads end in bind, so the lookups and the
 * missing-view check live in one place. Callers then read the public fields instead of searching
 * the view tree again. bind fails fast, naming the first view it cannot find.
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

public final class UalaAuthRowShippingOptionRecapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView text;

  private UalaAuthRowShippingOptionRecapBinding(@NonNull LinearLayout rootView,
      @NonNull TextView price, @NonNull TextView text) {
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
  public static UalaAuthRowShippingOptionRecapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the root are ignored, and the caller must add the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowShippingOptionRecapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it while the add
    // happens below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.uala_auth_row_shipping_option_recap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowShippingOptionRecapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in order, price then text, so a layout missing both reports only price.
    missingId: {
      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a complete layout whose root is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      return new UalaAuthRowShippingOptionRecapBinding((LinearLayout) rootView, price, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
