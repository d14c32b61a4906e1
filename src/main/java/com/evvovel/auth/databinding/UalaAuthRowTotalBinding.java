/*
 * Gives typed access to the price and text views of the total row, whose LinearLayout root is kept
 * private behind getRoot. bind checks the views in the order price then text and builds the
 * binding only when both exist.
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

public final class UalaAuthRowTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView text;

  private UalaAuthRowTotalBinding(@NonNull LinearLayout rootView, @NonNull TextView price,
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
  public static UalaAuthRowTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is decided after inflation: true adds the root to parent, which then must not be
    // null; false leaves the caller to add it.
    View root = inflater.inflate(R.layout.uala_auth_row_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowTotalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one throw below; because id is set before
    // each search, the message reports the view that failed, for example text when price was
    // found.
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

      return new UalaAuthRowTotalBinding((LinearLayout) rootView, price, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
