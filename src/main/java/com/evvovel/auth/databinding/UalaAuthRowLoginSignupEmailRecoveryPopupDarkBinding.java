/*
 * Binds a popup row layout whose LinearLayout root is exposed both through getRoot and as
 * container. container2, container3 and icon are found beneath it by ID. Inflation feeds bind,
 * which checks those three in order, keeps the current ID in id, and throws a NullPointerException
 * naming the first one absent.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthRowLoginSignupEmailRecoveryPopupDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout container2;

  @NonNull
  public final RelativeLayout container3;

  @NonNull
  public final ImageView icon;

  private UalaAuthRowLoginSignupEmailRecoveryPopupDarkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout container2,
      @NonNull RelativeLayout container3, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.container = container;
    this.container2 = container2;
    this.container3 = container3;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowLoginSignupEmailRecoveryPopupDarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowLoginSignupEmailRecoveryPopupDarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uala_auth_row_login_signup_email_recovery_popup_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowLoginSignupEmailRecoveryPopupDarkBinding bind(@NonNull View rootView) {
    int id;
    // The root is not searched for, so a failure here can come only from container2, container3 or
    // icon.
    missingId: {
      // The root view itself is the container.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.container2;
      LinearLayout container2 = (LinearLayout) rootView.findViewById(id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.container3;
      RelativeLayout container3 = (RelativeLayout) rootView.findViewById(id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Example: a layout with container2 and container3 but no icon view reaches the break at the
      // icon check with id equal to R.id.icon, so the message ends with id/icon.
      return new UalaAuthRowLoginSignupEmailRecoveryPopupDarkBinding((LinearLayout) rootView,
          container, container2, container3, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
