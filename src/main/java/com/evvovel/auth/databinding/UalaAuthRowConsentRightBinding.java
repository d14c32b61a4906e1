/*
 * Inflates or binds a consent row on a RelativeLayout root: a terms font text view and a check
 * image, with the container field being the root itself. inflate delegates to bind. bind casts the
 * root, then requires row_signup_new_tos and row_signup_new_tos_check in that order. A missing
 * view ends the labeled block, and a NullPointerException naming that id's resource is thrown.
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

public final class UalaAuthRowConsentRightBinding implements ViewBinding {
  /**
   * The row's root; bind also stores it as container.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, taken by casting the root rather than by findViewById.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FontTextView rowSignupNewTos;

  @NonNull
  public final ImageView rowSignupNewTosCheck;

  private UalaAuthRowConsentRightBinding(@NonNull RelativeLayout rootView,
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
  public static UalaAuthRowConsentRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowConsentRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the inflated root itself, which bind needs to
    // cast and search.
    View root = inflater.inflate(R.layout.uala_auth_row_consent_right, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowConsentRightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException even if both child views exist.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.row_signup_new_tos;
      FontTextView rowSignupNewTos = rootView.findViewById(id);
      if (rowSignupNewTos == null) {
        break missingId;
      }

      // If the terms text exists but the check icon does not, id ends as row_signup_new_tos_check
      // and that name is reported.
      id = R.id.row_signup_new_tos_check;
      ImageView rowSignupNewTosCheck = rootView.findViewById(id);
      if (rowSignupNewTosCheck == null) {
        break missingId;
      }

      return new UalaAuthRowConsentRightBinding((RelativeLayout) rootView, container, rowSignupNewTos,
          rowSignupNewTosCheck);
    }
    // getResourceName expands the integer id into a package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
