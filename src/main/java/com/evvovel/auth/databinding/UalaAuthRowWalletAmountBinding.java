/*
 * Gives typed access to the amount and title text views of the wallet amount row under a
 * LinearLayout root. The inflate overloads produce the view tree and pass it to bind, which
 * returns a binding only when both IDs are present.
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

public final class UalaAuthRowWalletAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rowWalletAmount;

  @NonNull
  public final TextView rowWalletTitle;

  private UalaAuthRowWalletAmountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rowWalletAmount, @NonNull TextView rowWalletTitle) {
    this.rootView = rootView;
    this.rowWalletAmount = rowWalletAmount;
    this.rowWalletTitle = rowWalletTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowWalletAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowWalletAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching happens below and only when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.uala_auth_row_wallet_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowWalletAmountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run amount then title; id is overwritten before each one, so after a break it holds
    // the ID that failed, and the thrown message carries its resource name rather than the
    // integer.
    missingId: {
      id = R.id.row_wallet_amount;
      TextView rowWalletAmount = (TextView) rootView.findViewById(id);
      if (rowWalletAmount == null) {
        break missingId;
      }

      id = R.id.row_wallet_title;
      TextView rowWalletTitle = (TextView) rootView.findViewById(id);
      if (rowWalletTitle == null) {
        break missingId;
      }

      return new UalaAuthRowWalletAmountBinding((LinearLayout) rootView, rowWalletAmount,
          rowWalletTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
