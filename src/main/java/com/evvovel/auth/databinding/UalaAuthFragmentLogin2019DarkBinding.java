/*
 * Wraps the dark variant of the 2019 login layout in a typed holder with the same four child
 * fields as UalaAuthFragmentLogin2019Binding: a ChangeLocaleBadge, a RecyclerView, a top bar and
 * its back FrameLayout, all under a RelativeLayout root. Inflation yields the root, bind looks the
 * children up by id, and the private constructor is called only once all four were found. Because
 * the dark layout is bound separately, it must carry these same ids with compatible view types or
 * bind fails.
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

public final class UalaAuthFragmentLogin2019DarkBinding implements ViewBinding {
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

  private UalaAuthFragmentLogin2019DarkBinding(@NonNull RelativeLayout rootView,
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
  public static UalaAuthFragmentLogin2019DarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthFragmentLogin2019DarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout parameters for that parent, while
    // inflate still returns the root itself.
    View root = inflater.inflate(R.layout.uala_auth_fragment_login_2019_dark, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthFragmentLogin2019DarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id still holds the lookup that failed. With topbar present but topbar_back
    // missing, three lookups succeed and the message names topbar_back.
    missingId: {
      id = R.id.changeLocale;
      // If a view with this id exists but is not a ChangeLocaleBadge, the assignment throws
      // ClassCastException instead of reaching the null check.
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

      // The cast demands a RelativeLayout root, even after every child lookup has passed.
      return new UalaAuthFragmentLogin2019DarkBinding((RelativeLayout) rootView, changeLocale, list,
          topbar, topbarBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
