/*
 * Binds the privacy row layout, whose root is a LinearLayout, to typed fields for that root and
 * two text views. Unlike the other rows, the container field is not searched for: bind takes the
 * root itself as container, so container and getRoot return the same view. inflate creates the
 * tree from the layout and passes it to bind, which throws when either text view is missing.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

import de.morrox.fontinator.FontTextView;

public final class UalaAuthRowLoginSignupPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FontTextView rowLoginSignupprivacyText1;

  @NonNull
  public final FontTextView rowLoginSignupprivacyText2;

  private UalaAuthRowLoginSignupPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull FontTextView rowLoginSignupprivacyText1,
      @NonNull FontTextView rowLoginSignupprivacyText2) {
    this.rootView = rootView;
    this.container = container;
    this.rowLoginSignupprivacyText1 = rowLoginSignupprivacyText1;
    this.rowLoginSignupprivacyText2 = rowLoginSignupprivacyText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowLoginSignupPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowLoginSignupPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uala_auth_row_login_signup_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowLoginSignupPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // rather than the missing-ID error.
      LinearLayout container = (LinearLayout) rootView;

      // Only the two text views can trigger the labeled break; text1 is checked first, so if both
      // are absent the message names text1.
      id = R.id.row_login_signupprivacy_text1;
      FontTextView rowLoginSignupprivacyText1 = rootView.findViewById(id);
      if (rowLoginSignupprivacyText1 == null) {
        break missingId;
      }

      id = R.id.row_login_signupprivacy_text2;
      FontTextView rowLoginSignupprivacyText2 = rootView.findViewById(id);
      if (rowLoginSignupprivacyText2 == null) {
        break missingId;
      }

      return new UalaAuthRowLoginSignupPrivacyBinding((LinearLayout) rootView, container,
          rowLoginSignupprivacyText1, rowLoginSignupprivacyText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
