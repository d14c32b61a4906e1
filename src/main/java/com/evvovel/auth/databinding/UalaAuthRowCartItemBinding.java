/*
 * Inflates or binds a cart row laid out in a LinearLayout: a drawee image view, a price, a struck
 * price and a text view. inflate hands the new root to bind. bind checks the four ids in a fixed
 * order: image, price, price_strike, text. It stops at the first one that is absent and throws a
 * NullPointerException with that id's resource name. Only when all four views are present does it
 * build the binding, casting the root to LinearLayout.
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

public final class UalaAuthRowCartItemBinding implements ViewBinding {
  /**
   * The row's root, which bind requires to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceStrike;

  @NonNull
  public final TextView text;

  private UalaAuthRowCartItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView image, @NonNull TextView price, @NonNull TextView priceStrike,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.price = price;
    this.priceStrike = priceStrike;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach; the returned root is detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, comes back for bind; any
    // attach happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.uala_auth_row_cart_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowCartItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run image, price, price_strike, text. For example, if image and price exist but
      // price_strike does not, id is price_strike when the break happens, and text is never
      // searched.
      id = R.id.image;
      SimpleDraweeView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_strike;
      TextView priceStrike = rootView.findViewById(id);
      if (priceStrike == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // All four lookups succeeded here; a root that is not a LinearLayout would now fail the cast
      // with ClassCastException.
      return new UalaAuthRowCartItemBinding((LinearLayout) rootView, image, price, priceStrike,
          text);
    }
    // Turns the remembered id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
