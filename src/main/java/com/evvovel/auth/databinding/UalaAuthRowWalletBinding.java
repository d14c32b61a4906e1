/*
 * Binds the wallet row layout, exposing three text views, rowWalletAmount, rowWalletStoricoText
 * and rowWalletTitle, under a LinearLayout root. Both inflate overloads end in bind, which
 * resolves the three views in that order and either builds the binding or throws a
 * NullPointerException naming the first missing ID.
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

public final class UalaAuthRowWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rowWalletAmount;

  @NonNull
  public final TextView rowWalletStoricoText;

  @NonNull
  public final TextView rowWalletTitle;

  private UalaAuthRowWalletBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rowWalletAmount, @NonNull TextView rowWalletStoricoText,
      @NonNull TextView rowWalletTitle) {
    this.rootView = rootView;
    this.rowWalletAmount = rowWalletAmount;
    this.rowWalletStoricoText = rowWalletStoricoText;
    this.rowWalletTitle = rowWalletTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards lets the parent set layout params even when the
    // flag is false; true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.uala_auth_row_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowWalletBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if the amount and storico text views are found but the title is not, id was set
    // to R.id.row_wallet_title before that lookup, so the break carries it down and the message
    // names it.
    missingId: {
      id = R.id.row_wallet_amount;
      TextView rowWalletAmount = (TextView) rootView.findViewById(id);
      if (rowWalletAmount == null) {
        break missingId;
      }

      id = R.id.row_wallet_storico_text;
      TextView rowWalletStoricoText = (TextView) rootView.findViewById(id);
      if (rowWalletStoricoText == null) {
        break missingId;
      }

      id = R.id.row_wallet_title;
      TextView rowWalletTitle = (TextView) rootView.findViewById(id);
      if (rowWalletTitle == null) {
        break missingId;
      }

      return new UalaAuthRowWalletBinding((LinearLayout) rootView, rowWalletAmount,
          rowWalletStoricoText, rowWalletTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
