/*
 * Binds the uala_auth_fragment_phone_verify_dark layout to typed view fields: a button with its
 * text and loader, a list, and a top bar with its two child views. Each inflate overload builds
 * the tree from that layout and hands the root to bind, which looks up every required child by ID
 * and throws a NullPointerException naming the first absent one. Fields are final and set only in
 * the private constructor.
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

public final class UalaAuthFragmentPhoneVerifyDarkBinding implements ViewBinding {
  /**
   * Not looked up by ID: bind casts the view it was given, so getRoot returns exactly the caller's
   * view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentPhoneVerifyButton;

  @NonNull
  public final FontTextView fragmentPhoneVerifyButtonText;

  @NonNull
  public final BounceCircles fragmentPhoneVerifyLoading;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final FrameLayout topbarBack;

  @NonNull
  public final FontTextView topbarTitle;

  /**
   * Private so instances come only from bind, after every argument has been found non-null.
   */
  private UalaAuthFragmentPhoneVerifyDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentPhoneVerifyButton,
      @NonNull FontTextView fragmentPhoneVerifyButtonText,
      @NonNull BounceCircles fragmentPhoneVerifyLoading, @NonNull RecyclerView list,
      @NonNull RelativeLayout topbar, @NonNull FrameLayout topbarBack,
      @NonNull FontTextView topbarTitle) {
    this.rootView = rootView;
    this.fragmentPhoneVerifyButton = fragmentPhoneVerifyButton;
    this.fragmentPhoneVerifyButtonText = fragmentPhoneVerifyButtonText;
    this.fragmentPhoneVerifyLoading = fragmentPhoneVerifyLoading;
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

  /**
   * Passes a null parent, so the root's own layout params from the layout file are dropped until
   * the caller adds it somewhere.
   */
  @NonNull
  public static UalaAuthFragmentPhoneVerifyDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthFragmentPhoneVerifyDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, if requested, happens in the next step so the
    // inflated root, not the parent, is returned.
    View root = inflater.inflate(R.layout.uala_auth_fragment_phone_verify_dark, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthFragmentPhoneVerifyDarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first null; if the loader is missing, the
    // button and its text pass and id is R.id.fragment_phone_verify_loading when the block is
    // left.
    missingId: {
      id = R.id.fragment_phone_verify_button;
      RelativeLayout fragmentPhoneVerifyButton = rootView.findViewById(id);
      if (fragmentPhoneVerifyButton == null) {
        break missingId;
      }

      id = R.id.fragment_phone_verify_button_text;
      FontTextView fragmentPhoneVerifyButtonText = rootView.findViewById(id);
      if (fragmentPhoneVerifyButtonText == null) {
        break missingId;
      }

      id = R.id.fragment_phone_verify_loading;
      BounceCircles fragmentPhoneVerifyLoading = rootView.findViewById(id);
      if (fragmentPhoneVerifyLoading == null) {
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

      // rootView must be a RelativeLayout or this cast throws ClassCastException, even after all
      // lookups succeed.
      return new UalaAuthFragmentPhoneVerifyDarkBinding((RelativeLayout) rootView,
          fragmentPhoneVerifyButton, fragmentPhoneVerifyButtonText, fragmentPhoneVerifyLoading,
          list, topbar, topbarBack, topbarTitle);
    }
    // Builds the message from the resource name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
