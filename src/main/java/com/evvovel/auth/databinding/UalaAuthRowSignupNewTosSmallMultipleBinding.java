/*
 * Binds the multi-option terms row. The root LinearLayout holds a terms TextView with its check
 * ImageView, a box LinearLayout, and three parallel groups named email, push and sms, each a
 * LinearLayout with a check ImageView and a TextView. Both inflate overloads end in bind, which
 * resolves all twelve children in a fixed order and builds the binding only when every one is
 * found. The fields are final, so a binding keeps pointing at the views of the tree it was built
 * from, and a new tree needs a new instance.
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

public final class UalaAuthRowSignupNewTosSmallMultipleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These two ids match the ones UalaAuthRowSignupNewTosSmallBinding reads, so code written
   * against that row's terms text and check addresses the same ids here.
   */
  @NonNull
  public final TextView rowSignupNewTos;

  @NonNull
  public final ImageView rowSignupNewTosCheck;

  @NonNull
  public final LinearLayout rowSignupNewTosSmallMultipleBox;

  /**
   * Email, push and sms each follow the same container, check image and label triple, declared in
   * that order. A new option would need the field, constructor parameter, assignment and lookup
   * added in the same pattern.
   */
  @NonNull
  public final LinearLayout rowSignupNewTosSmallMultipleEmail;

  @NonNull
  public final ImageView rowSignupNewTosSmallMultipleEmailCheck;

  @NonNull
  public final TextView rowSignupNewTosSmallMultipleEmailText;

  @NonNull
  public final LinearLayout rowSignupNewTosSmallMultiplePush;

  @NonNull
  public final ImageView rowSignupNewTosSmallMultiplePushCheck;

  @NonNull
  public final TextView rowSignupNewTosSmallMultiplePushText;

  @NonNull
  public final LinearLayout rowSignupNewTosSmallMultipleSms;

  @NonNull
  public final ImageView rowSignupNewTosSmallMultipleSmsCheck;

  @NonNull
  public final TextView rowSignupNewTosSmallMultipleSmsText;

  /**
   * Arguments are positional and several share a type. Swapping two LinearLayout or ImageView
   * arguments still compiles but wires the wrong views; bind passes them in declaration order.
   */
  private UalaAuthRowSignupNewTosSmallMultipleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rowSignupNewTos, @NonNull ImageView rowSignupNewTosCheck,
      @NonNull LinearLayout rowSignupNewTosSmallMultipleBox,
      @NonNull LinearLayout rowSignupNewTosSmallMultipleEmail,
      @NonNull ImageView rowSignupNewTosSmallMultipleEmailCheck,
      @NonNull TextView rowSignupNewTosSmallMultipleEmailText,
      @NonNull LinearLayout rowSignupNewTosSmallMultiplePush,
      @NonNull ImageView rowSignupNewTosSmallMultiplePushCheck,
      @NonNull TextView rowSignupNewTosSmallMultiplePushText,
      @NonNull LinearLayout rowSignupNewTosSmallMultipleSms,
      @NonNull ImageView rowSignupNewTosSmallMultipleSmsCheck,
      @NonNull TextView rowSignupNewTosSmallMultipleSmsText) {
    this.rootView = rootView;
    this.rowSignupNewTos = rowSignupNewTos;
    this.rowSignupNewTosCheck = rowSignupNewTosCheck;
    this.rowSignupNewTosSmallMultipleBox = rowSignupNewTosSmallMultipleBox;
    this.rowSignupNewTosSmallMultipleEmail = rowSignupNewTosSmallMultipleEmail;
    this.rowSignupNewTosSmallMultipleEmailCheck = rowSignupNewTosSmallMultipleEmailCheck;
    this.rowSignupNewTosSmallMultipleEmailText = rowSignupNewTosSmallMultipleEmailText;
    this.rowSignupNewTosSmallMultiplePush = rowSignupNewTosSmallMultiplePush;
    this.rowSignupNewTosSmallMultiplePushCheck = rowSignupNewTosSmallMultiplePushCheck;
    this.rowSignupNewTosSmallMultiplePushText = rowSignupNewTosSmallMultiplePushText;
    this.rowSignupNewTosSmallMultipleSms = rowSignupNewTosSmallMultipleSms;
    this.rowSignupNewTosSmallMultipleSmsCheck = rowSignupNewTosSmallMultipleSmsCheck;
    this.rowSignupNewTosSmallMultipleSmsText = rowSignupNewTosSmallMultipleSmsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowSignupNewTosSmallMultipleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The null parent and false flag skip the addView branch, so this overload is usable without
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowSignupNewTosSmallMultipleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params for the root during inflation. It is added to afterwards
    // only when attachToParent is true, and then it must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.uala_auth_row_signup_new_tos_small_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowSignupNewTosSmallMultipleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Java's definite-assignment check accepts the read of id after the block, because every break
    // is preceded by an assignment to it.
    missingId: {
      // Lookups run top to bottom and stop at the first null. With both email_check and sms_text
      // absent, the message names only email_check, because it comes earlier.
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

      // findViewById searches the root and every descendant, so these ids may sit at any depth,
      // not only as direct children of the root.
      id = R.id.row_signup_new_tos_small_multiple_box;
      LinearLayout rowSignupNewTosSmallMultipleBox = rootView.findViewById(id);
      if (rowSignupNewTosSmallMultipleBox == null) {
        break missingId;
      }

      id = R.id.row_signup_new_tos_small_multiple_email;
      LinearLayout rowSignupNewTosSmallMultipleEmail = rootView.findViewById(id);
      if (rowSignupNewTosSmallMultipleEmail == null) {
        break missingId;
      }

      id = R.id.row_signup_new_tos_small_multiple_email_check;
      ImageView rowSignupNewTosSmallMultipleEmailCheck = rootView.findViewById(id);
      if (rowSignupNewTosSmallMultipleEmailCheck == null) {
        break missingId;
      }

      // Each option's text is looked up after its check image. A layout missing both reports the
      // check id, since it comes first.
      id = R.id.row_signup_new_tos_small_multiple_email_text;
      TextView rowSignupNewTosSmallMultipleEmailText = rootView.findViewById(id);
      if (rowSignupNewTosSmallMultipleEmailText == null) {
        break missingId;
      }

      id = R.id.row_signup_new_tos_small_multiple_push;
      LinearLayout rowSignupNewTosSmallMultiplePush = rootView.findViewById(id);
      if (rowSignupNewTosSmallMultiplePush == null) {
        break missingId;
      }

      id = R.id.row_signup_new_tos_small_multiple_push_check;
      ImageView rowSignupNewTosSmallMultiplePushCheck = rootView.findViewById(id);
      if (rowSignupNewTosSmallMultiplePushCheck == null) {
        break missingId;
      }

      id = R.id.row_signup_new_tos_small_multiple_push_text;
      TextView rowSignupNewTosSmallMultiplePushText = rootView.findViewById(id);
      if (rowSignupNewTosSmallMultiplePushText == null) {
        break missingId;
      }

      id = R.id.row_signup_new_tos_small_multiple_sms;
      LinearLayout rowSignupNewTosSmallMultipleSms = rootView.findViewById(id);
      if (rowSignupNewTosSmallMultipleSms == null) {
        break missingId;
      }

      id = R.id.row_signup_new_tos_small_multiple_sms_check;
      ImageView rowSignupNewTosSmallMultipleSmsCheck = rootView.findViewById(id);
      if (rowSignupNewTosSmallMultipleSmsCheck == null) {
        break missingId;
      }

      id = R.id.row_signup_new_tos_small_multiple_sms_text;
      TextView rowSignupNewTosSmallMultipleSmsText = rootView.findViewById(id);
      if (rowSignupNewTosSmallMultipleSmsText == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed. A tree with every id but a root
      // that is not a LinearLayout fails with ClassCastException instead of the missing-view
      // message.
      return new UalaAuthRowSignupNewTosSmallMultipleBinding((LinearLayout) rootView,
          rowSignupNewTos, rowSignupNewTosCheck, rowSignupNewTosSmallMultipleBox,
          rowSignupNewTosSmallMultipleEmail, rowSignupNewTosSmallMultipleEmailCheck,
          rowSignupNewTosSmallMultipleEmailText, rowSignupNewTosSmallMultiplePush,
          rowSignupNewTosSmallMultiplePushCheck, rowSignupNewTosSmallMultiplePushText,
          rowSignupNewTosSmallMultipleSms, rowSignupNewTosSmallMultipleSmsCheck,
          rowSignupNewTosSmallMultipleSmsText);
    }
    // Reached only via a break; getResourceName maps the stored id to its full resource name so
    // the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
