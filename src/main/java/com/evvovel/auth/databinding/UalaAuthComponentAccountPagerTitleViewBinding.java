/*
 * Binds the views of the pager title layout. inflate builds the layout, and bind looks up the
 * badge container, the badge text and the main text by id, returning one object that holds them
 * together with the root. bind throws if any of the three is absent, so callers get either a full
 * set of non-null views or an exception.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthComponentAccountPagerTitleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout badge;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView text;

  /**
   * Private; instances come only from bind, after every view has been found.
   */
  private UalaAuthComponentAccountPagerTitleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout badge, @NonNull TextView badgeText, @NonNull TextView text) {
    this.rootView = rootView;
    this.badge = badge;
    this.badgeText = badgeText;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthComponentAccountPagerTitleViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthComponentAccountPagerTitleViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout parameters and the binding adds
    // the view once, when asked. With attachToParent true, parent must be non-null for addView to
    // work.
    View root = inflater.inflate(R.layout.uala_auth_component_account_pager_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthComponentAccountPagerTitleViewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing id is reported.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was missing.
      id = R.id.badge;
      RelativeLayout badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.badge_text;
      TextView badgeText = rootView.findViewById(id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise the cast throws ClassCastException.
      return new UalaAuthComponentAccountPagerTitleViewBinding((RelativeLayout) rootView, badge,
          badgeText, text);
    }
    // Converts the numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
