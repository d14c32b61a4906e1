/*
 * Inflates or binds a chip row whose RelativeLayout root holds a button layout, a selection icon
 * and a text view. Both inflate overloads delegate to bind. bind checks the ids button,
 * selected_icon and text in that order, breaking out at the first one not found. It then either
 * constructs the binding with all three views or throws a NullPointerException naming the missing
 * id's resource.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthRowChipBinding implements ViewBinding {
  /**
   * Layout root; bind casts the supplied view to RelativeLayout only after the three lookups
   * succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout button;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView text;

  private UalaAuthRowChipBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout button,
      @NonNull ImageView selectedIcon, @NonNull TextView text) {
    this.rootView = rootView;
    this.button = button;
    this.selectedIcon = selectedIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowChipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the inflated root is what bind receives; the parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.uala_auth_row_chip, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowChipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // button is searched first, so a layout missing every view reports button; if only text is
      // missing, text is reported after the other two were found.
      id = R.id.button;
      RelativeLayout button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.selected_icon;
      ImageView selectedIcon = rootView.findViewById(id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Reached only when button, selectedIcon and text are all non-null.
      return new UalaAuthRowChipBinding((RelativeLayout) rootView, button, selectedIcon, text);
    }
    // id holds the last lookup's id, which is the missing one; its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
