/*
 * Binds the two-toolbar layout: a LinearLayout root holding two containers, each with a button.
 * inflate creates the layout, adds it to a parent if asked, and passes the root to bind. bind
 * finds all four views by id and either returns them together or throws, naming the first id it
 * could not find.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthComponentAccountToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout toolbar1;

  @NonNull
  public final Button toolbar1Button;

  @NonNull
  public final RelativeLayout toolbar2;

  @NonNull
  public final Button toolbar2Button;

  /**
   * Only reachable through bind, so every field holds a view that was found.
   */
  private UalaAuthComponentAccountToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout toolbar1, @NonNull Button toolbar1Button,
      @NonNull RelativeLayout toolbar2, @NonNull Button toolbar2Button) {
    this.rootView = rootView;
    this.toolbar1 = toolbar1;
    this.toolbar1Button = toolbar1Button;
    this.toolbar2 = toolbar2;
    this.toolbar2Button = toolbar2Button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthComponentAccountToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached, for the caller to add where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthComponentAccountToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from adding the root; parent still supplies layout
    // parameters, and the explicit addView below attaches it when requested.
    View root = inflater.inflate(R.layout.uala_auth_component_account_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthComponentAccountToolbarBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing id is reported.
    int id;
    missingId: {
      // Lookups run in field order; if toolbar_1 and toolbar_2_button were both absent, only
      // toolbar_1 would be reported.
      id = R.id.toolbar_1;
      RelativeLayout toolbar1 = rootView.findViewById(id);
      if (toolbar1 == null) {
        break missingId;
      }

      id = R.id.toolbar_1_button;
      Button toolbar1Button = rootView.findViewById(id);
      if (toolbar1Button == null) {
        break missingId;
      }

      id = R.id.toolbar_2;
      RelativeLayout toolbar2 = rootView.findViewById(id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.toolbar_2_button;
      Button toolbar2Button = rootView.findViewById(id);
      if (toolbar2Button == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      return new UalaAuthComponentAccountToolbarBinding((LinearLayout) rootView, toolbar1,
          toolbar1Button, toolbar2, toolbar2Button);
    }
    // getResourceName turns the integer id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
