/*
 * Binds the SMS code row. Its RelativeLayout root holds a LinearLayout named hidden1, a view named
 * interceptor, five FontTextViews, one EditText and five separator Views. Both inflate overloads
 * end in bind, which casts the root, looks up the thirteen children in a fixed order and returns a
 * binding only when each is present. The container field is the root itself, so container and
 * getRoot() return the same RelativeLayout.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

import de.morrox.fontinator.FontTextView;

public final class UalaAuthRowSmsCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView, exposed publicly under the container name.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout hidden1;

  /**
   * Declared as plain View, so the layout may use any view type for this id; the same holds for
   * the five separator fields.
   */
  @NonNull
  public final View interceptor;

  /**
   * rowSmsCode1 to rowSmsCode5 map one-to-one to ids row_sms_code_1 through row_sms_code_5 and are
   * passed to the constructor in that order. Code that indexes them relies on this numbering.
   */
  @NonNull
  public final FontTextView rowSmsCode1;

  @NonNull
  public final FontTextView rowSmsCode2;

  @NonNull
  public final FontTextView rowSmsCode3;

  @NonNull
  public final FontTextView rowSmsCode4;

  @NonNull
  public final FontTextView rowSmsCode5;

  /**
   * This is the only EditText among the fields; the five numbered code views are FontTextViews.
   */
  @NonNull
  public final EditText rowSmsCodeEdittext;

  /**
   * Separators are numbered 1 to 5 like the code views and are looked up after the EditText, in
   * ascending order.
   */
  @NonNull
  public final View rowSmsCodeSeparator1;

  @NonNull
  public final View rowSmsCodeSeparator2;

  @NonNull
  public final View rowSmsCodeSeparator3;

  @NonNull
  public final View rowSmsCodeSeparator4;

  @NonNull
  public final View rowSmsCodeSeparator5;

  private UalaAuthRowSmsCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull LinearLayout hidden1, @NonNull View interceptor,
      @NonNull FontTextView rowSmsCode1, @NonNull FontTextView rowSmsCode2,
      @NonNull FontTextView rowSmsCode3, @NonNull FontTextView rowSmsCode4,
      @NonNull FontTextView rowSmsCode5, @NonNull EditText rowSmsCodeEdittext,
      @NonNull View rowSmsCodeSeparator1, @NonNull View rowSmsCodeSeparator2,
      @NonNull View rowSmsCodeSeparator3, @NonNull View rowSmsCodeSeparator4,
      @NonNull View rowSmsCodeSeparator5) {
    this.rootView = rootView;
    this.container = container;
    this.hidden1 = hidden1;
    this.interceptor = interceptor;
    this.rowSmsCode1 = rowSmsCode1;
    this.rowSmsCode2 = rowSmsCode2;
    this.rowSmsCode3 = rowSmsCode3;
    this.rowSmsCode4 = rowSmsCode4;
    this.rowSmsCode5 = rowSmsCode5;
    this.rowSmsCodeEdittext = rowSmsCodeEdittext;
    this.rowSmsCodeSeparator1 = rowSmsCodeSeparator1;
    this.rowSmsCodeSeparator2 = rowSmsCodeSeparator2;
    this.rowSmsCodeSeparator3 = rowSmsCodeSeparator3;
    this.rowSmsCodeSeparator4 = rowSmsCodeSeparator4;
    this.rowSmsCodeSeparator5 = rowSmsCodeSeparator5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false flag skip the addView branch, returning an unattached root whose
    // own layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Attaching happens on the next lines so bind sees the
    // same root in both cases, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.uala_auth_row_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowSmsCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Unlike in the other bindings with a labeled block, the cast sits before the lookups. A
      // root that is not a RelativeLayout throws ClassCastException before any id is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      // id is set before each lookup, so a break leaves it holding the failed view's id. For
      // example, a layout lacking only row_sms_code_3 passes the first four lookups and then
      // reports that id.
      id = R.id.hidden1;
      LinearLayout hidden1 = rootView.findViewById(id);
      if (hidden1 == null) {
        break missingId;
      }

      id = R.id.interceptor;
      View interceptor = rootView.findViewById(id);
      if (interceptor == null) {
        break missingId;
      }

      id = R.id.row_sms_code_1;
      FontTextView rowSmsCode1 = rootView.findViewById(id);
      if (rowSmsCode1 == null) {
        break missingId;
      }

      id = R.id.row_sms_code_2;
      FontTextView rowSmsCode2 = rootView.findViewById(id);
      if (rowSmsCode2 == null) {
        break missingId;
      }

      id = R.id.row_sms_code_3;
      FontTextView rowSmsCode3 = rootView.findViewById(id);
      if (rowSmsCode3 == null) {
        break missingId;
      }

      id = R.id.row_sms_code_4;
      FontTextView rowSmsCode4 = rootView.findViewById(id);
      if (rowSmsCode4 == null) {
        break missingId;
      }

      id = R.id.row_sms_code_5;
      FontTextView rowSmsCode5 = rootView.findViewById(id);
      if (rowSmsCode5 == null) {
        break missingId;
      }

      // Checked after all five code views, so when a code view is also missing, the message names
      // that view rather than the EditText.
      id = R.id.row_sms_code_edittext;
      EditText rowSmsCodeEdittext = rootView.findViewById(id);
      if (rowSmsCodeEdittext == null) {
        break missingId;
      }

      id = R.id.row_sms_code_separator_1;
      View rowSmsCodeSeparator1 = rootView.findViewById(id);
      if (rowSmsCodeSeparator1 == null) {
        break missingId;
      }

      id = R.id.row_sms_code_separator_2;
      View rowSmsCodeSeparator2 = rootView.findViewById(id);
      if (rowSmsCodeSeparator2 == null) {
        break missingId;
      }

      id = R.id.row_sms_code_separator_3;
      View rowSmsCodeSeparator3 = rootView.findViewById(id);
      if (rowSmsCodeSeparator3 == null) {
        break missingId;
      }

      id = R.id.row_sms_code_separator_4;
      View rowSmsCodeSeparator4 = rootView.findViewById(id);
      if (rowSmsCodeSeparator4 == null) {
        break missingId;
      }

      id = R.id.row_sms_code_separator_5;
      View rowSmsCodeSeparator5 = rootView.findViewById(id);
      if (rowSmsCodeSeparator5 == null) {
        break missingId;
      }

      // rootView is cast again here rather than reusing container. Both refer to the same object,
      // so the rootView and container fields end up equal.
      return new UalaAuthRowSmsCodeBinding((RelativeLayout) rootView, container, hidden1, interceptor,
          rowSmsCode1, rowSmsCode2, rowSmsCode3, rowSmsCode4, rowSmsCode5, rowSmsCodeEdittext,
          rowSmsCodeSeparator1, rowSmsCodeSeparator2, rowSmsCodeSeparator3, rowSmsCodeSeparator4,
          rowSmsCodeSeparator5);
    }
    // Reached only through a break, since the block otherwise returns; the numeric id becomes its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
