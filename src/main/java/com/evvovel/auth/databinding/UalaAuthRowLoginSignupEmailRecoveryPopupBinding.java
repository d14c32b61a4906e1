/*
 * Binds a popup row whose LinearLayout root doubles as the container field, with a second
 * LinearLayout, a RelativeLayout and an ImageView found beneath it. bind looks these three up in
 * order and throws a NullPointerException naming the first missing ID. The constructor runs only
 * when all are found, so every field is non-null.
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

public final class UalaAuthRowLoginSignupEmailRecoveryPopupBinding implements ViewBinding {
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

  private UalaAuthRowLoginSignupEmailRecoveryPopupBinding(@NonNull LinearLayout rootView,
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
  public static UalaAuthRowLoginSignupEmailRecoveryPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds the root by hand when asked; a null parent with
   * attachToParent true throws at addView.
   */
  @NonNull
  public static UalaAuthRowLoginSignupEmailRecoveryPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uala_auth_row_login_signup_email_recovery_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowLoginSignupEmailRecoveryPopupBinding bind(@NonNull View rootView) {
    int id;
    // container needs no lookup and so never takes the break. The first break follows the
    // assignment of R.id.container2 to id, which keeps id assigned on every path to the error.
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

      // container and rootView refer to the same object, so getRoot and the container field return
      // one view.
      return new UalaAuthRowLoginSignupEmailRecoveryPopupBinding((LinearLayout) rootView, container,
          container2, container3, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
