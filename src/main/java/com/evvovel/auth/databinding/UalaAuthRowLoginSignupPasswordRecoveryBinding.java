/*
 * Gives typed access to the root RelativeLayout and the two text views of the password-recovery
 * row layout. inflate builds the tree and delegates to bind, which looks up both children by ID
 * and fails with an exception naming the first one missing.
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

public final class UalaAuthRowLoginSignupPasswordRecoveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView rowLoginSignupPhone1;

  @NonNull
  public final FontTextView rowLoginSignupPhone2;

  private UalaAuthRowLoginSignupPasswordRecoveryBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView rowLoginSignupPhone1, @NonNull FontTextView rowLoginSignupPhone2) {
    this.rootView = rootView;
    this.rowLoginSignupPhone1 = rowLoginSignupPhone1;
    this.rowLoginSignupPhone2 = rowLoginSignupPhone2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowLoginSignupPasswordRecoveryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowLoginSignupPasswordRecoveryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and insertion happens below, so a null parent
    // works when attachToParent is false; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.uala_auth_row_login_signup_password_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowLoginSignupPasswordRecoveryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run phone_1 then phone_2; if phone_1 is absent, the break leaves id at phone_1 and
    // phone_2 is never searched.
    missingId: {
      id = R.id.row_login_signup_phone_1;
      FontTextView rowLoginSignupPhone1 = rootView.findViewById(id);
      if (rowLoginSignupPhone1 == null) {
        break missingId;
      }

      id = R.id.row_login_signup_phone_2;
      FontTextView rowLoginSignupPhone2 = rootView.findViewById(id);
      if (rowLoginSignupPhone2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's outermost view must be a
      // RelativeLayout or a ClassCastException is thrown.
      return new UalaAuthRowLoginSignupPasswordRecoveryBinding((RelativeLayout) rootView,
          rowLoginSignupPhone1, rowLoginSignupPhone2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
