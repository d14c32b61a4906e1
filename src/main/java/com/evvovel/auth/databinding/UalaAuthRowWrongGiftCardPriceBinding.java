/*
 * Binds the wrong gift card price row, which has the same structure as the code row: a
 * LinearLayout root doubled as container and one text view found by R.id.text. Only the inflated
 * layout resource differs.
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

public final class UalaAuthRowWrongGiftCardPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView text;

  private UalaAuthRowWrongGiftCardPriceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView text) {
    this.rootView = rootView;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowWrongGiftCardPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so its own layout
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowWrongGiftCardPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uala_auth_row_wrong_gift_card_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowWrongGiftCardPriceBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails here with ClassCastException before any lookup.
    LinearLayout container = (LinearLayout) rootView;

    int id = R.id.text;
    TextView text = (TextView) rootView.findViewById(id);
    if (text == null) {
      // The resource name, not the raw integer, goes into the message so the missing ID is
      // readable.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new UalaAuthRowWrongGiftCardPriceBinding((LinearLayout) rootView, container, text);
  }
}
