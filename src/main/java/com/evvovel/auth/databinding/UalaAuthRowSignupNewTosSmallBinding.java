/*
 * Binds the small terms row: a LinearLayout root holding a TextView and an ImageView check. Both
 * inflate overloads end in bind. bind resolves the two children in a fixed order and builds the
 * binding only when both exist; otherwise it reports the first missing id. The ids it reads are
 * the same two that UalaAuthRowSignupNewTosSmallMultipleBinding reads first.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthRowSignupNewTosSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rowSignupNewTos;

  @NonNull
  public final ImageView rowSignupNewTosCheck;

  private UalaAuthRowSignupNewTosSmallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rowSignupNewTos, @NonNull ImageView rowSignupNewTosCheck) {
    this.rootView = rootView;
    this.rowSignupNewTos = rowSignupNewTos;
    this.rowSignupNewTosCheck = rowSignupNewTosCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowSignupNewTosSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Skips attaching, so the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowSignupNewTosSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and the add happens below when attachToParent is true.
    // In that case a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.uala_auth_row_signup_new_tos_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowSignupNewTosSmallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it holding the failed view's id. If
      // both views are missing, the message names row_signup_new_tos, because it is checked first.
      id = R.id.row_signup_new_tos;
      TextView rowSignupNewTos = rootView.findViewById(id);
      if (rowSignupNewTos == null) {
        break missingId;
      }

      id = R.id.row_signup_new_tos_check;
      ImageView rowSignupNewTosCheck = rootView.findViewById(id);
      if (rowSignupNewTosCheck == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a complete layout with a
      // non-LinearLayout root throws ClassCastException.
      return new UalaAuthRowSignupNewTosSmallBinding((LinearLayout) rootView, rowSignupNewTos,
          rowSignupNewTosCheck);
    }
    // Reached only through a break, because the block otherwise returns; the id becomes its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
