/*
 * Wraps the wrong-giftee-email row layout, a LinearLayout root holding one TextView, in typed
 * fields. inflate builds the layout and hands the new root to bind, which finds the required child
 * and throws when it is absent.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthRowWrongGifteeEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView text;

  private UalaAuthRowWrongGifteeEmailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView text) {
    this.rootView = rootView;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowWrongGifteeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowWrongGifteeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never inflated with attach set to true, because that call would return the
    // parent rather than the row. It is added by hand afterwards, so bind always receives the
    // row's own root. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.uala_auth_row_wrong_giftee_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowWrongGifteeEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as the container field, so both fields refer to the same LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new UalaAuthRowWrongGifteeEmailBinding((LinearLayout) rootView, container, text);
    }
    // Only reached through break; id still holds the ID that failed, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
