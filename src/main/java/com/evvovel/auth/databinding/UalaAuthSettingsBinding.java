/*
 * Wraps the settings screen layout in typed fields: a RelativeLayout root with a list, a top bar,
 * its back button and its title. Both inflate overloads build the layout and pass the new root to
 * bind. bind looks up the four children in a fixed order and throws on the first one it cannot
 * find, so a caller gets either a fully populated binding or an exception.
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

public final class UalaAuthSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final FrameLayout topbarBack;

  @NonNull
  public final FontTextView topbarTitle;

  private UalaAuthSettingsBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list,
      @NonNull RelativeLayout topbar, @NonNull FrameLayout topbarBack,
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

  @NonNull
  public static UalaAuthSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added, so bind searches the settings root rather than the parent.
    // With attach set to true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.uala_auth_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id before the null check. After a break, id names exactly the view
      // that failed. For example, if topbar_back were absent, list and topbar would pass and the
      // message would report topbar_back.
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

      return new UalaAuthSettingsBinding((RelativeLayout) rootView, list, topbar, topbarBack,
          topbarTitle);
    }
    // Turns the numeric ID into its resource name, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
