/*
 * Wraps one inflated row layout holding a price text view and a title text view, both exposed as
 * non-null fields. Each of the two inflate methods inflates the layout resource and passes its
 * root to bind. bind looks up the price first and then the title, and returns a binding when both
 * are found or throws naming the first missing id. Filling in the text of either view is left to
 * the caller.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthRowAccountAppointmentTitlePriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fragmentAccountAppointmentTitlePricePrice;

  @NonNull
  public final TextView fragmentAccountAppointmentTitlePriceTitle;

  /**
   * Private, so bind is the only path to an instance and both fields are guaranteed non-null.
   */
  private UalaAuthRowAccountAppointmentTitlePriceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fragmentAccountAppointmentTitlePricePrice,
      @NonNull TextView fragmentAccountAppointmentTitlePriceTitle) {
    this.rootView = rootView;
    this.fragmentAccountAppointmentTitlePricePrice = fragmentAccountAppointmentTitlePricePrice;
    this.fragmentAccountAppointmentTitlePriceTitle = fragmentAccountAppointmentTitlePriceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment, leaving placement to the caller.
   */
  @NonNull
  public static UalaAuthRowAccountAppointmentTitlePriceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentTitlePriceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the row; a non-null parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.uala_auth_row_account_appointment_title_price, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentTitlePriceBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Because the price is checked first, a layout missing both views reports the price id, and a
    // layout missing only the title reports the title id.
    missingId: {
      id = R.id.fragment_account_appointment_title_price_price;
      TextView fragmentAccountAppointmentTitlePricePrice = rootView.findViewById(id);
      if (fragmentAccountAppointmentTitlePricePrice == null) {
        break missingId;
      }

      id = R.id.fragment_account_appointment_title_price_title;
      TextView fragmentAccountAppointmentTitlePriceTitle = rootView.findViewById(id);
      if (fragmentAccountAppointmentTitlePriceTitle == null) {
        break missingId;
      }

      // ClassCastException follows if rootView is not a RelativeLayout.
      return new UalaAuthRowAccountAppointmentTitlePriceBinding((RelativeLayout) rootView,
          fragmentAccountAppointmentTitlePricePrice, fragmentAccountAppointmentTitlePriceTitle);
    }
    // Turns the failing id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
