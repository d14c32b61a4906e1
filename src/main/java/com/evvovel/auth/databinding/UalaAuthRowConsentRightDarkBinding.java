/*
 * Inflates or binds the dark consent row on a RelativeLayout root: a terms font text view and a
 * check image. It shares ids and field names with the light right-aligned binding. container is
 * the root itself rather than a looked-up child. bind casts the root, then finds the terms text
 * and the check icon in that order. It returns the binding if both are present and otherwise
 * throws a NullPointerException naming the first one missing.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

import de.morrox.fontinator.FontTextView;

public final class UalaAuthRowConsentRightDarkBinding implements ViewBinding {
  /**
   * Root of the dark layout, also exposed through container.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assigned from the root cast in bind, so it is the same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FontTextView rowSignupNewTos;

  @NonNull
  public final ImageView rowSignupNewTosCheck;

  private UalaAuthRowConsentRightDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull FontTextView rowSignupNewTos,
      @NonNull ImageView rowSignupNewTosCheck) {
    this.rootView = rootView;
    this.container = container;
    this.rowSignupNewTos = rowSignupNewTos;
    this.rowSignupNewTosCheck = rowSignupNewTosCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowConsentRightDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attach; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowConsentRightDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; the parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.uala_auth_row_consent_right_dark, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowConsentRightDarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Cast before any lookup: a root of another type raises ClassCastException rather than the
      // missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      // The terms text is looked up first, so it is the id reported when both views are absent.
      id = R.id.row_signup_new_tos;
      FontTextView rowSignupNewTos = rootView.findViewById(id);
      if (rowSignupNewTos == null) {
        break missingId;
      }

      id = R.id.row_signup_new_tos_check;
      ImageView rowSignupNewTosCheck = rootView.findViewById(id);
      if (rowSignupNewTosCheck == null) {
        break missingId;
      }

      return new UalaAuthRowConsentRightDarkBinding((RelativeLayout) rootView, container, rowSignupNewTos,
          rowSignupNewTosCheck);
    }
    // Only reached via break; id still names the failed lookup, and its resource name becomes part
    // of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
