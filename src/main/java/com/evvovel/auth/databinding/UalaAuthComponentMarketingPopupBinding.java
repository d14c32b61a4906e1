/*
 * Binds the marketing popup layout: a button container, a close image, and two FontTextViews for
 * title and subtitle, under a RelativeLayout root. inflate and bind work as a pair, and bind can
 * also be used on a view inflated elsewhere. It either returns all four views or throws, naming
 * the first missing id.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

import de.morrox.fontinator.FontTextView;

public final class UalaAuthComponentMarketingPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout button;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FontTextView subtitle;

  @NonNull
  public final FontTextView title;

  /**
   * Private; bind is its only caller, so no field can hold a missing view.
   */
  private UalaAuthComponentMarketingPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout button, @NonNull ImageView close, @NonNull FontTextView subtitle,
      @NonNull FontTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.close = close;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthComponentMarketingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthComponentMarketingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, the root is added to parent just below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.uala_auth_component_marketing_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthComponentMarketingPopupBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing id is reported.
    int id;
    missingId: {
      // The order of lookups decides which id is named in the error if several views are absent.
      id = R.id.button;
      RelativeLayout button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.subtitle;
      FontTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException here.
      return new UalaAuthComponentMarketingPopupBinding((RelativeLayout) rootView, button, close,
          subtitle, title);
    }
    // Reached only after a break, with id left at the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
