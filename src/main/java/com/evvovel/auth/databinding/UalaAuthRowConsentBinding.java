/*
 * Inflates or binds a consent row whose LinearLayout root holds a terms font text view and a check
 * image. The container field is not looked up by id: it is the root itself, so container and
 * getRoot() are the same object. inflate passes the new root to bind. bind then requires
 * row_signup_new_tos and row_signup_new_tos_check, and throws a NullPointerException naming the
 * first one that is missing.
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

public final class UalaAuthRowConsentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout as rootView; bind assigns it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FontTextView rowSignupNewTos;

  @NonNull
  public final ImageView rowSignupNewTosCheck;

  private UalaAuthRowConsentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull FontTextView rowSignupNewTos,
      @NonNull ImageView rowSignupNewTosCheck) {
    this.rootView = rootView;
    this.container = container;
    this.rowSignupNewTos = rowSignupNewTos;
    this.rowSignupNewTosCheck = rowSignupNewTosCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the row's own root for bind; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.uala_auth_row_consent, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowConsentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Casting the root first means a root of another type fails with ClassCastException before
      // any view lookup.
      LinearLayout container = (LinearLayout) rootView;

      // The terms text is checked before the check icon, so if both are missing,
      // row_signup_new_tos is reported.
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

      return new UalaAuthRowConsentBinding((LinearLayout) rootView, container, rowSignupNewTos,
          rowSignupNewTosCheck);
    }
    // Builds the NullPointerException message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
