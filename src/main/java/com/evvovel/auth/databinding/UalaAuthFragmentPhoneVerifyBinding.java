/*
 * Holds typed references to the views of the uala_auth_fragment_phone_verify layout, so callers
 * reach its button, loader, list and top bar without repeated lookups. Both inflate overloads
 * build that layout and pass the root to bind, which resolves each required child by ID and throws
 * a NullPointerException naming the first it cannot find. The constructor fills final fields, so a
 * built binding never changes.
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

public final class UalaAuthFragmentPhoneVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and is non-null on any built
   * instance, since bind checks every lookup before constructing.
   */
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

  private UalaAuthFragmentPhoneVerifyBinding(@NonNull RelativeLayout rootView,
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
   * Inflates with no parent, so layout params declared on the root element are not applied; the
   * caller must attach getRoot itself.
   */
  @NonNull
  public static UalaAuthFragmentPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthFragmentPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater give the root layout
    // params suited to parent, while this method decides whether to attach.
    View root = inflater.inflate(R.layout.uala_auth_fragment_phone_verify, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthFragmentPhoneVerifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that after a break it still holds the ID that failed;
    // if topbar_back is absent, the first five lookups pass and id equals R.id.topbar_back at the
    // throw.
    missingId: {
      id = R.id.fragment_phone_verify_button;
      // The result is cast to the declared type on assignment, so a view with this ID but another
      // class throws ClassCastException instead of breaking out.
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

      return new UalaAuthFragmentPhoneVerifyBinding((RelativeLayout) rootView,
          fragmentPhoneVerifyButton, fragmentPhoneVerifyButtonText, fragmentPhoneVerifyLoading,
          list, topbar, topbarBack, topbarTitle);
    }
    // getResourceName converts the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
