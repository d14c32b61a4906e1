/*
 * Binds the wallet detail row: date, price and text views, a SimpleDraweeView image and a plain
 * View named light, all under a LinearLayout root. bind resolves them in the order date, image,
 * light, price, text and builds the binding only when all five exist; otherwise it throws naming
 * the first one not found.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.evvovel.auth.R;

public final class UalaAuthRowWalletDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final View light;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView text;

  private UalaAuthRowWalletDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull SimpleDraweeView image, @NonNull View light, @NonNull TextView price,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.date = date;
    this.image = image;
    this.light = light;
    this.price = price;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.uala_auth_row_wallet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowWalletDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup is what lets the shared throw below name the failing view:
      // with date and image present but light absent, id is R.id.light at the break.
      id = R.id.date;
      TextView date = (TextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      // A view under this ID that is not a SimpleDraweeView fails the cast with ClassCastException
      // instead of producing the missing-view message.
      SimpleDraweeView image = (SimpleDraweeView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.light;
      // light is kept as an untyped View, so any view class with this ID is accepted.
      View light = rootView.findViewById(id);
      if (light == null) {
        break missingId;
      }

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

      return new UalaAuthRowWalletDetailBinding((LinearLayout) rootView, date, image, light, price,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
