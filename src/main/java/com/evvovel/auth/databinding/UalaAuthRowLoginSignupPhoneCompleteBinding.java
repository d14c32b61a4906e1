/*
 * Holds the root RelativeLayout and two FontTextView children of the phone-complete row layout,
 * resolved once when the object is built. Both inflate overloads end in bind, which searches the
 * tree for the two IDs and throws NullPointerException with the resource name of the first absent
 * one. It uses the same two child IDs as the password-recovery row but inflates a different layout
 * resource.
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

public final class UalaAuthRowLoginSignupPhoneCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView rowLoginSignupPhone1;

  @NonNull
  public final FontTextView rowLoginSignupPhone2;

  private UalaAuthRowLoginSignupPhoneCompleteBinding(@NonNull RelativeLayout rootView,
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
  public static UalaAuthRowLoginSignupPhoneCompleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the returned root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowLoginSignupPhoneCompleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uala_auth_row_login_signup_phone_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowLoginSignupPhoneCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Any break exits this block with id set to the lookup that failed; the return inside the
    // block is the only success path.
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

      return new UalaAuthRowLoginSignupPhoneCompleteBinding((RelativeLayout) rootView,
          rowLoginSignupPhone1, rowLoginSignupPhone2);
    }
    // Maps the numeric ID back to its resource name so the error text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
