/*
 * Binds the two views of the new coupon row, a RelativeLayout called button and a TextView called
 * text, under a RelativeLayout root, and throws a NullPointerException naming the first of these
 * ids that is absent.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

/**
 * A view binding class for the layout file uala_auth_row_coupon_new.xml.
 * This class stores a reference to all the views in the layout, which was inflated by the system.
 */
public final class UalaAuthRowCouponNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout button;

  @NonNull
  public final TextView text;

  private UalaAuthRowCouponNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout button, @NonNull TextView text) {
    this.rootView = rootView;
    this.button = button;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowCouponNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowCouponNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters; attachment happens below, so a null parent is
    // accepted when attachToParent is false.
    View root = inflater.inflate(R.layout.uala_auth_row_coupon_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowCouponNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // button is checked before text, so if both are missing the error names button.
    missingId: {
      id = R.id.button;
      RelativeLayout button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast throws ClassCastException otherwise, and it
      // runs only after both lookups have passed.
      return new UalaAuthRowCouponNewBinding((RelativeLayout) rootView, button, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
