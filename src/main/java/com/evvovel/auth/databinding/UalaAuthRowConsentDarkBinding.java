/*
 * Inflates or binds the dark consent row: a LinearLayout root with a terms font text view and a
 * check image. It uses the same ids and field names as the light consent binding. The root doubles
 * as the container field, with no separate lookup. After the cast, bind finds the text first and
 * then the check icon. It returns the binding when both exist, or throws a NullPointerException
 * with the missing id's resource name.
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

public final class UalaAuthRowConsentDarkBinding implements ViewBinding {
  /**
   * Root of the dark consent layout; container refers to this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id; bind sets it to the root view, so changes made through either field affect
   * one view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FontTextView rowSignupNewTos;

  @NonNull
  public final ImageView rowSignupNewTosCheck;

  private UalaAuthRowConsentDarkBinding(@NonNull LinearLayout rootView,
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
  public static UalaAuthRowConsentDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowConsentDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the row root rather than the parent; parent only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.uala_auth_row_consent_dark, parent, false);
    // A null parent combined with attachToParent true fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowConsentDarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.row_signup_new_tos;
      FontTextView rowSignupNewTos = rootView.findViewById(id);
      if (rowSignupNewTos == null) {
        break missingId;
      }

      // Reached only if the terms text was found; id now names the check icon in case it is
      // absent.
      id = R.id.row_signup_new_tos_check;
      ImageView rowSignupNewTosCheck = rootView.findViewById(id);
      if (rowSignupNewTosCheck == null) {
        break missingId;
      }

      return new UalaAuthRowConsentDarkBinding((LinearLayout) rootView, container, rowSignupNewTos,
          rowSignupNewTosCheck);
    }
    // The break leaves id equal to the failing lookup, so the message names exactly the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
