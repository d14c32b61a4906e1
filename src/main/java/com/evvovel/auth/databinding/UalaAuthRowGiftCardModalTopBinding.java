/*
 * Wraps the uala_auth_row_gift_card_modal_top layout, whose RelativeLayout root is the only view
 * referenced, so the object carries just that root. inflate builds the view and passes it to bind,
 * which checks nothing beyond the root itself.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthRowGiftCardModalTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private UalaAuthRowGiftCardModalTopBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowGiftCardModalTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowGiftCardModalTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uala_auth_row_gift_card_modal_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowGiftCardModalTopBinding bind(@NonNull View rootView) {
    // Casting null to RelativeLayout succeeds in Java, so without this check the binding would
    // hold a null root despite the @NonNull contract.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UalaAuthRowGiftCardModalTopBinding((RelativeLayout) rootView);
  }
}
