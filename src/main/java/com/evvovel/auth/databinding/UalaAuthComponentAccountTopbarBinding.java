/*
 * Binds the account top bar layout: a settings container, a top row, an avatar view, a placeholder
 * image and a username text view, all under a RelativeLayout root. inflate creates the layout and
 * hands it to bind. bind checks the five ids in turn and returns a binding holding every view, or
 * throws naming the first one it could not find. The fields are final, so a binding keeps the
 * views it was built with.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evvovel.auth.R;

import de.morrox.fontinator.FontTextView;

public final class UalaAuthComponentAccountTopbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout settings;

  @NonNull
  public final LinearLayout top;

  /**
   * Avatar view of type SimpleDraweeView, looked up like any other view.
   */
  @NonNull
  public final SimpleDraweeView ualaAuthComponentAccountTopbarAvatar;

  /**
   * A separate ImageView bound alongside the avatar.
   */
  @NonNull
  public final ImageView ualaAuthComponentAccountTopbarAvatarPlaceholder;

  /**
   * Typed as FontTextView; if the view under this id has another type, the assignment from
   * findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final FontTextView ualaAuthComponentAccountTopbarUsername;

  /**
   * Private, and used only once all five views are found.
   */
  private UalaAuthComponentAccountTopbarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout settings, @NonNull LinearLayout top,
      @NonNull SimpleDraweeView ualaAuthComponentAccountTopbarAvatar,
      @NonNull ImageView ualaAuthComponentAccountTopbarAvatarPlaceholder,
      @NonNull FontTextView ualaAuthComponentAccountTopbarUsername) {
    this.rootView = rootView;
    this.settings = settings;
    this.top = top;
    this.ualaAuthComponentAccountTopbarAvatar = ualaAuthComponentAccountTopbarAvatar;
    this.ualaAuthComponentAccountTopbarAvatarPlaceholder = ualaAuthComponentAccountTopbarAvatarPlaceholder;
    this.ualaAuthComponentAccountTopbarUsername = ualaAuthComponentAccountTopbarUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthComponentAccountTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthComponentAccountTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.uala_auth_component_account_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthComponentAccountTopbarBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing id is reported.
    int id;
    missingId: {
      // Views are checked in field order; an error reports only the first absent id, even if later
      // ones are absent too.
      id = R.id.settings;
      RelativeLayout settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.uala_auth_component_account_topbar_avatar;
      SimpleDraweeView ualaAuthComponentAccountTopbarAvatar = rootView.findViewById(id);
      if (ualaAuthComponentAccountTopbarAvatar == null) {
        break missingId;
      }

      id = R.id.uala_auth_component_account_topbar_avatar_placeholder;
      ImageView ualaAuthComponentAccountTopbarAvatarPlaceholder = rootView.findViewById(id);
      if (ualaAuthComponentAccountTopbarAvatarPlaceholder == null) {
        break missingId;
      }

      id = R.id.uala_auth_component_account_topbar_username;
      FontTextView ualaAuthComponentAccountTopbarUsername = rootView.findViewById(id);
      if (ualaAuthComponentAccountTopbarUsername == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so binding a root of any other type fails.
      return new UalaAuthComponentAccountTopbarBinding((RelativeLayout) rootView, settings, top,
          ualaAuthComponentAccountTopbarAvatar, ualaAuthComponentAccountTopbarAvatarPlaceholder,
          ualaAuthComponentAccountTopbarUsername);
    }
    // The thrown message carries the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
