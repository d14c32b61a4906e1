/*
 * Wraps the dark login signup layout with the same seven child fields as
 * UalaAuthFragmentLoginSignup2Binding: a button RelativeLayout, a BounceCircles loader, a
 * button-text FontTextView, a RecyclerView, a top bar, its back FrameLayout and a title
 * FontTextView, all under a RelativeLayout root. The inflate overloads hand the root to bind,
 * which checks the ids in a fixed order and builds the binding only if every child exists. The
 * dark layout therefore has to define all seven ids with matching view types.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;
import com.evvovel.common.ui.loader.BounceCircles;

import de.morrox.fontinator.FontTextView;

public final class UalaAuthFragmentLoginSignup2DarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentLoginSignup2Button;

  @NonNull
  public final BounceCircles fragmentLoginSignup2ButtonLoading;

  @NonNull
  public final FontTextView fragmentLoginSignupPhoneLoginButtonText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final FrameLayout topbarBack;

  @NonNull
  public final FontTextView topbarTitle;

  /**
   * Reached only from bind, once all seven lookups have returned non-null views.
   */
  private UalaAuthFragmentLoginSignup2DarkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentLoginSignup2Button,
      @NonNull BounceCircles fragmentLoginSignup2ButtonLoading,
      @NonNull FontTextView fragmentLoginSignupPhoneLoginButtonText, @NonNull RecyclerView list,
      @NonNull RelativeLayout topbar, @NonNull FrameLayout topbarBack,
      @NonNull FontTextView topbarTitle) {
    this.rootView = rootView;
    this.fragmentLoginSignup2Button = fragmentLoginSignup2Button;
    this.fragmentLoginSignup2ButtonLoading = fragmentLoginSignup2ButtonLoading;
    this.fragmentLoginSignupPhoneLoginButtonText = fragmentLoginSignupPhoneLoginButtonText;
    this.list = list;
    this.topbar = topbar;
    this.topbarBack = topbarBack;
    this.topbarTitle = topbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthFragmentLoginSignup2DarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and lacks container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthFragmentLoginSignup2DarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to derive layout parameters. Inflate returns the root
    // because attaching is deferred.
    View root = inflater.inflate(R.layout.uala_auth_fragment_login_signup_2_dark, parent, false);
    // Callers passing true must also pass a parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthFragmentLoginSignup2DarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out leaves id on the lookup that failed. A layout missing the loader view fails at
    // the second lookup, skips the remaining five, and reports
    // fragment_login_signup_2_button_loading.
    missingId: {
      id = R.id.fragment_login_signup_2_button;
      // If this id belongs to a view that is not a RelativeLayout, the assignment throws
      // ClassCastException before the null check.
      RelativeLayout fragmentLoginSignup2Button = rootView.findViewById(id);
      if (fragmentLoginSignup2Button == null) {
        break missingId;
      }

      id = R.id.fragment_login_signup_2_button_loading;
      BounceCircles fragmentLoginSignup2ButtonLoading = rootView.findViewById(id);
      if (fragmentLoginSignup2ButtonLoading == null) {
        break missingId;
      }

      id = R.id.fragment_login_signup_phone_login_button_text;
      FontTextView fragmentLoginSignupPhoneLoginButtonText = rootView.findViewById(id);
      if (fragmentLoginSignupPhoneLoginButtonText == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.topbar;
      RelativeLayout topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.topbar_back;
      FrameLayout topbarBack = rootView.findViewById(id);
      if (topbarBack == null) {
        break missingId;
      }

      id = R.id.topbar_title;
      FontTextView topbarTitle = rootView.findViewById(id);
      if (topbarTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast, even though all children were found.
      return new UalaAuthFragmentLoginSignup2DarkBinding((RelativeLayout) rootView,
          fragmentLoginSignup2Button, fragmentLoginSignup2ButtonLoading,
          fragmentLoginSignupPhoneLoginButtonText, list, topbar, topbarBack, topbarTitle);
    }
    // The message uses the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
