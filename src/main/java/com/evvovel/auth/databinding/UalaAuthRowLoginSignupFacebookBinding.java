/*
 * Wraps the inflated row layout with typed references to its RelativeLayout root and five child
 * views, so callers reach them without their own lookups. Either inflate overload builds the view
 * tree from the layout resource and hands it to bind, which resolves each child by ID in a fixed
 * order and throws if any is absent. bind can also be called directly on a tree built elsewhere.
 * All references are set once in the private constructor and never change afterwards.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.loopeer.shadow.ShadowView;
import com.evvovel.auth.R;
import com.evvovel.common.ui.loader.WhiteBounceCircles;

import de.morrox.fontinator.FontTextView;

public final class UalaAuthRowLoginSignupFacebookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowView container;

  @NonNull
  public final RelativeLayout rowLoginSignupFacebookContainer;

  @NonNull
  public final LinearLayout rowLoginSignupFacebookHideContainer;

  @NonNull
  public final WhiteBounceCircles rowLoginSignupFacebookLoading;

  @NonNull
  public final FontTextView rowLoginSignupFacebookText;

  private UalaAuthRowLoginSignupFacebookBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowView container, @NonNull RelativeLayout rowLoginSignupFacebookContainer,
      @NonNull LinearLayout rowLoginSignupFacebookHideContainer,
      @NonNull WhiteBounceCircles rowLoginSignupFacebookLoading,
      @NonNull FontTextView rowLoginSignupFacebookText) {
    this.rootView = rootView;
    this.container = container;
    this.rowLoginSignupFacebookContainer = rowLoginSignupFacebookContainer;
    this.rowLoginSignupFacebookHideContainer = rowLoginSignupFacebookHideContainer;
    this.rowLoginSignupFacebookLoading = rowLoginSignupFacebookLoading;
    this.rowLoginSignupFacebookText = rowLoginSignupFacebookText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowLoginSignupFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with a null parent no container supplies layout params, and the
    // caller must add getRoot to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowLoginSignupFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from it while
    // leaving insertion to the next step; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.uala_auth_row_login_signup_facebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowLoginSignupFacebookBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so that on any break out of the labeled block the exception
    // below names the first view that was not found.
    int id;
    missingId: {
      id = R.id.container;
      ShadowView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.row_login_signup_facebook_container;
      RelativeLayout rowLoginSignupFacebookContainer = rootView.findViewById(id);
      if (rowLoginSignupFacebookContainer == null) {
        break missingId;
      }

      id = R.id.row_login_signup_facebook_hide_container;
      LinearLayout rowLoginSignupFacebookHideContainer = rootView.findViewById(id);
      if (rowLoginSignupFacebookHideContainer == null) {
        break missingId;
      }

      id = R.id.row_login_signup_facebook_loading;
      WhiteBounceCircles rowLoginSignupFacebookLoading = rootView.findViewById(id);
      if (rowLoginSignupFacebookLoading == null) {
        break missingId;
      }

      id = R.id.row_login_signup_facebook_text;
      FontTextView rowLoginSignupFacebookText = rootView.findViewById(id);
      if (rowLoginSignupFacebookText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // tree's root is not a RelativeLayout.
      return new UalaAuthRowLoginSignupFacebookBinding((RelativeLayout) rootView, container,
          rowLoginSignupFacebookContainer, rowLoginSignupFacebookHideContainer,
          rowLoginSignupFacebookLoading, rowLoginSignupFacebookText);
    }
    // getResourceName yields the full package:type/entry form, so the message identifies the exact
    // missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
