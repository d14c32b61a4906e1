/*
 * Binds the uala_auth_row_gift_card_go_to_activation layout, a RelativeLayout root with one
 * FontTextView child, to an object that exposes both as typed references. The inflate overloads
 * inflate the layout and then delegate to bind, which requires the text view to be present.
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

import de.morrox.fontinator.FontTextView;

public final class UalaAuthRowGiftCardGoToActivationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView text;

  private UalaAuthRowGiftCardGoToActivationBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowGiftCardGoToActivationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowGiftCardGoToActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false this call returns the new root rather than parent, which is what
    // bind needs. parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.uala_auth_row_gift_card_go_to_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowGiftCardGoToActivationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      FontTextView text = (FontTextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; any other view type fails this cast with
      // ClassCastException.
      return new UalaAuthRowGiftCardGoToActivationBinding((RelativeLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
