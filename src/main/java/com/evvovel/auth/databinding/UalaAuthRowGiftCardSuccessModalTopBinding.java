/*
 * Gives typed access to the uala_auth_row_gift_card_success_modal_top layout: a RelativeLayout
 * root holding an ImageView, an inner RelativeLayout and a TextView. inflate produces the view
 * tree, and bind resolves the three children by id in a fixed order, throwing at the first one
 * that is absent. The resulting instance keeps these references for the caller to update.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthRowGiftCardSuccessModalTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout innerContainer;

  @NonNull
  public final TextView text;

  private UalaAuthRowGiftCardSuccessModalTopBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull RelativeLayout innerContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.innerContainer = innerContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowGiftCardSuccessModalTopBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowGiftCardSuccessModalTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uala_auth_row_gift_card_success_modal_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowGiftCardSuccessModalTopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, inner_container, text, and id is overwritten before each one. If image
    // and inner_container resolve but text does not, id equals R.id.text on exit and only that
    // name is reported.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.inner_container;
      RelativeLayout innerContainer = (RelativeLayout) rootView.findViewById(id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new UalaAuthRowGiftCardSuccessModalTopBinding((RelativeLayout) rootView, image,
          innerContainer, text);
    }
    // getResourceName turns the int id into its package:type/entry form, so the exception message
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
