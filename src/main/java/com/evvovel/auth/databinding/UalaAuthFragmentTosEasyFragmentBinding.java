/*
 * Holds typed references to the list and top bar views of the uala_auth_fragment_tos_easy_fragment
 * layout. The inflate overloads build the layout and give its root to bind, which checks four
 * required IDs and throws a NullPointerException naming the first one not found. The private
 * constructor fills final fields, so the binding never changes after creation.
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

import de.morrox.fontinator.FontTextView;

public final class UalaAuthFragmentTosEasyFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null on any built instance, as bind only constructs after every lookup succeeds.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final FrameLayout topbarBack;

  @NonNull
  public final FontTextView topbarTitle;

  private UalaAuthFragmentTosEasyFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView list, @NonNull RelativeLayout topbar, @NonNull FrameLayout topbarBack,
      @NonNull FontTextView topbarTitle) {
    this.rootView = rootView;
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
   * Delegates with no parent and no attaching, so the caller places getRoot itself.
   */
  @NonNull
  public static UalaAuthFragmentTosEasyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthFragmentTosEasyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params matching
    // parent's type.
    View root = inflater.inflate(R.layout.uala_auth_fragment_tos_easy_fragment, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthFragmentTosEasyFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so the throw can name the failing view; with topbar missing,
    // list passes and id is R.id.topbar after the break.
    missingId: {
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

      // rootView must be a RelativeLayout or this cast throws ClassCastException.
      return new UalaAuthFragmentTosEasyFragmentBinding((RelativeLayout) rootView, list, topbar,
          topbarBack, topbarTitle);
    }
    // getResourceName gives the package:type/entry form of the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
