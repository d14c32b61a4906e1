/*
 * Binds the wrong gift card code row to its LinearLayout root, exposed again as container, and a
 * single text view. Creating it by inflate or bind always checks that the text ID exists and
 * throws a NullPointerException with the ID's resource name when it does not.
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

public final class UalaAuthRowWrongGiftCardCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView text;

  private UalaAuthRowWrongGiftCardCodeBinding(@NonNull LinearLayout rootView,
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
  public static UalaAuthRowWrongGiftCardCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowWrongGiftCardCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is applied by hand after inflation, so true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.uala_auth_row_wrong_gift_card_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowWrongGiftCardCodeBinding bind(@NonNull View rootView) {
    // container is the root cast to LinearLayout, so it is the same object getRoot returns.
    LinearLayout container = (LinearLayout) rootView;

    int id = R.id.text;
    // The lookup covers the root and its descendants; a matching view that is not a TextView
    // throws ClassCastException.
    TextView text = (TextView) rootView.findViewById(id);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new UalaAuthRowWrongGiftCardCodeBinding((LinearLayout) rootView, container, text);
  }
}
