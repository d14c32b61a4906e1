/*
 * Binds an email row whose RelativeLayout root holds a nested RelativeLayout container and a
 * FontTextView. Both inflate paths end in bind, which looks up the container first and then the
 * text view. It throws a NullPointerException naming the first ID not found.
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

public final class UalaAuthRowLoginSignupEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rowLoginSignupEmailContainer;

  @NonNull
  public final FontTextView rowLoginSignupEmailText;

  private UalaAuthRowLoginSignupEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rowLoginSignupEmailContainer,
      @NonNull FontTextView rowLoginSignupEmailText) {
    this.rootView = rootView;
    this.rowLoginSignupEmailContainer = rowLoginSignupEmailContainer;
    this.rowLoginSignupEmailText = rowLoginSignupEmailText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowLoginSignupEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because the root is added by an explicit
   * parent.addView after inflating with attach false.
   */
  @NonNull
  public static UalaAuthRowLoginSignupEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uala_auth_row_login_signup_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowLoginSignupEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is looked up by ID rather than taken from the root. It is therefore a
      // separate view from getRoot, unless the root itself carries this ID, since findViewById
      // also checks the view it is called on.
      id = R.id.row_login_signup_email_container;
      RelativeLayout rowLoginSignupEmailContainer = (RelativeLayout) rootView.findViewById(id);
      if (rowLoginSignupEmailContainer == null) {
        break missingId;
      }

      id = R.id.row_login_signup_email_text;
      FontTextView rowLoginSignupEmailText = (FontTextView) rootView.findViewById(id);
      if (rowLoginSignupEmailText == null) {
        break missingId;
      }

      return new UalaAuthRowLoginSignupEmailBinding((RelativeLayout) rootView,
          rowLoginSignupEmailContainer, rowLoginSignupEmailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
