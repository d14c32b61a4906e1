/*
 * Binds an error row whose LinearLayout root is exposed as rowLoginSignupEmailWrongContainer,
 * alongside an ImageView and a FontTextView found by ID. bind checks the icon, takes the container
 * from the root, then checks the text. It throws a NullPointerException naming the first missing
 * ID.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

import de.morrox.fontinator.FontTextView;

public final class UalaAuthRowLoginSignupEmailWrongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout rowLoginSignupEmailWrongContainer;

  @NonNull
  public final FontTextView text;

  private UalaAuthRowLoginSignupEmailWrongBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull LinearLayout rowLoginSignupEmailWrongContainer,
      @NonNull FontTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.rowLoginSignupEmailWrongContainer = rowLoginSignupEmailWrongContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowLoginSignupEmailWrongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowLoginSignupEmailWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the view is added at most once, by the explicit addView when
    // attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.uala_auth_row_login_signup_email_wrong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowLoginSignupEmailWrongBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot trigger the missing-view error and is
      // the same object getRoot returns.
      LinearLayout rowLoginSignupEmailWrongContainer = (LinearLayout) rootView;

      id = R.id.text;
      FontTextView text = (FontTextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new UalaAuthRowLoginSignupEmailWrongBinding((LinearLayout) rootView, icon,
          rowLoginSignupEmailWrongContainer, text);
    }
    // Example: if icon is found but text is not, id was last set to R.id.text and the message ends
    // with id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
