/*
 * Wraps the 2019 login layout in a typed holder with a RelativeLayout root that exposes a
 * ChangeLocaleBadge, a RecyclerView, a top bar RelativeLayout and its back FrameLayout. Either
 * inflate overload produces the root view and passes it to bind, which resolves the four children
 * in a fixed order and constructs the binding only if all are present. The first absent child ends
 * binding with a NullPointerException carrying its resource name.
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
import com.evvovel.auth.component.ChangeLocaleBadge;

public final class UalaAuthFragmentLogin2019Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChangeLocaleBadge changeLocale;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final FrameLayout topbarBack;

  private UalaAuthFragmentLogin2019Binding(@NonNull RelativeLayout rootView,
      @NonNull ChangeLocaleBadge changeLocale, @NonNull RecyclerView list,
      @NonNull RelativeLayout topbar, @NonNull FrameLayout topbarBack) {
    this.rootView = rootView;
    this.changeLocale = changeLocale;
    this.list = list;
    this.topbar = topbar;
    this.topbarBack = topbarBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthFragmentLogin2019Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthFragmentLogin2019Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when the caller asked for it, because inflate would otherwise
    // return the parent. The root is added below instead.
    View root = inflater.inflate(R.layout.uala_auth_fragment_login_2019, parent, false);
    // When the flag is true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthFragmentLogin2019Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run changeLocale, list, topbar, topbar_back, and id tracks the current one so a
    // break reports it. For example, a layout lacking changeLocale fails at once naming
    // changeLocale, and no other view is searched.
    missingId: {
      id = R.id.changeLocale;
      ChangeLocaleBadge changeLocale = rootView.findViewById(id);
      if (changeLocale == null) {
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

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new UalaAuthFragmentLogin2019Binding((RelativeLayout) rootView, changeLocale, list,
          topbar, topbarBack);
    }
    // Only a break from the labeled block gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
