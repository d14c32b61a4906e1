/*
 * Binds the layout uala_auth_row_edit_text_transition_passive: a RelativeLayout root holding an
 * interceptor view, an inner LinearLayout, a clear icon, a FontEditText, a FontTextView title and
 * a separator. Both inflate overloads end in bind, which checks each id in order. It throws a
 * NullPointerException naming the first id that is absent, so a binding it returns always holds
 * all six views.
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

import com.evvovel.auth.R;

import de.morrox.fontinator.FontEditText;
import de.morrox.fontinator.FontTextView;

/**
 * A view binding class for the layout file uala_auth_row_edit_text_transition_passive.xml.
 * This class stores a reference to all the views in the layout, which was inflated by the system.
 */
public final class UalaAuthRowEditTextTransitionPassiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View interceptor;

  @NonNull
  public final LinearLayout internal;

  @NonNull
  public final ImageView rowEditTextClear;

  /**
   * The same id in UalaAuthRowEditTextBinding is declared as EditText, but here the view must be a
   * FontEditText, or bind throws ClassCastException.
   */
  @NonNull
  public final FontEditText rowEditTextEdit;

  @NonNull
  public final FontTextView rowEditTextTitle;

  @NonNull
  public final View rowTextEditSeparator;

  private UalaAuthRowEditTextTransitionPassiveBinding(@NonNull RelativeLayout rootView,
      @NonNull View interceptor, @NonNull LinearLayout internal,
      @NonNull ImageView rowEditTextClear, @NonNull FontEditText rowEditTextEdit,
      @NonNull FontTextView rowEditTextTitle, @NonNull View rowTextEditSeparator) {
    this.rootView = rootView;
    this.interceptor = interceptor;
    this.internal = internal;
    this.rowEditTextClear = rowEditTextClear;
    this.rowEditTextEdit = rowEditTextEdit;
    this.rowEditTextTitle = rowEditTextTitle;
    this.rowTextEditSeparator = rowTextEditSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowEditTextTransitionPassiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowEditTextTransitionPassiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only lends layout parameters; with attachToParent true and parent null, addView
    // below throws.
    View root = inflater.inflate(R.layout.uala_auth_row_edit_text_transition_passive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowEditTextTransitionPassiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The row_edit_text ids match those in UalaAuthRowEditTextBinding, but each lookup searches
    // only this root's own tree, so the two layouts do not clash.
    missingId: {
      id = R.id.interceptor;
      View interceptor = rootView.findViewById(id);
      if (interceptor == null) {
        break missingId;
      }

      id = R.id.internal;
      LinearLayout internal = rootView.findViewById(id);
      if (internal == null) {
        break missingId;
      }

      id = R.id.row_edit_text_clear;
      ImageView rowEditTextClear = rootView.findViewById(id);
      if (rowEditTextClear == null) {
        break missingId;
      }

      id = R.id.row_edit_text_edit;
      FontEditText rowEditTextEdit = rootView.findViewById(id);
      if (rowEditTextEdit == null) {
        break missingId;
      }

      id = R.id.row_edit_text_title;
      FontTextView rowEditTextTitle = rootView.findViewById(id);
      if (rowEditTextTitle == null) {
        break missingId;
      }

      id = R.id.row_text_edit_separator;
      View rowTextEditSeparator = rootView.findViewById(id);
      if (rowTextEditSeparator == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout comes last, after all six lookups have passed.
      return new UalaAuthRowEditTextTransitionPassiveBinding((RelativeLayout) rootView, interceptor,
          internal, rowEditTextClear, rowEditTextEdit, rowEditTextTitle, rowTextEditSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
