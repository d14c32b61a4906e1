/*
 * Wraps the second login signup layout in a typed holder with seven children under a
 * RelativeLayout root: a button RelativeLayout, a BounceCircles loader, a FontTextView for the
 * button text, a RecyclerView, a top bar with its back FrameLayout, and a title FontTextView.
 * Inflation produces the root, and bind resolves the seven ids one after another, returning a
 * binding only when none is missing. The final fields hold the very views found in the tree, so
 * changes made through them act on the displayed layout.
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

public final class UalaAuthFragmentLoginSignup2Binding implements ViewBinding {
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
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private UalaAuthFragmentLoginSignup2Binding(@NonNull RelativeLayout rootView,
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
  public static UalaAuthFragmentLoginSignup2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthFragmentLoginSignup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root. Any attaching happens by hand below.
    View root = inflater.inflate(R.layout.uala_auth_fragment_login_signup_2, parent, false);
    // A true flag with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthFragmentLoginSignup2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in the order below and stop at the first null. Because id is written
    // before each check, a layout with every view but topbar_title passes six lookups and the
    // exception names topbar_title.
    missingId: {
      id = R.id.fragment_login_signup_2_button;
      RelativeLayout fragmentLoginSignup2Button = rootView.findViewById(id);
      if (fragmentLoginSignup2Button == null) {
        break missingId;
      }

      id = R.id.fragment_login_signup_2_button_loading;
      // If a view is found under this id but is of another type, the assignment throws
      // ClassCastException rather than reaching the null check.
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

      // The root cast requires a RelativeLayout. Any other root type throws ClassCastException
      // here, after all lookups have succeeded.
      return new UalaAuthFragmentLoginSignup2Binding((RelativeLayout) rootView,
          fragmentLoginSignup2Button, fragmentLoginSignup2ButtonLoading,
          fragmentLoginSignupPhoneLoginButtonText, list, topbar, topbarBack, topbarTitle);
    }
    // Reachable only by a break. It turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
