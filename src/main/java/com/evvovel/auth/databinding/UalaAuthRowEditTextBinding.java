/*
 * Binds the edit text row under a LinearLayout root: a RelativeLayout named buttons, an EditText,
 * a TextView, two ImageViews, a FontTextView title and two plain views. bind looks up each child
 * by id in a fixed order and stops at the first absent one with a NullPointerException naming it.
 * The container field is never looked up; it is the root itself, so container and getRoot return
 * the same object.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

import de.morrox.fontinator.FontTextView;

/**
 * A view binding class for the layout file uala_auth_row_edit_text.xml.
 * This class stores a reference to all the views in the layout, which was inflated by the system.
 */
public final class UalaAuthRowEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttons;

  /**
   * Same object as rootView; bind assigns it from the root instead of finding it by id.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Declared as a plain View, so a view of any class under this id passes without a cast failure.
   */
  @NonNull
  public final View marginView;

  @NonNull
  public final ImageView rowEditTextClear;

  @NonNull
  public final EditText rowEditTextEdit;

  @NonNull
  public final TextView rowEditTextEditNoEdit;

  @NonNull
  public final ImageView rowEditTextPasswordShowHide;

  /**
   * FontTextView comes from the fontinator library; the view with this id must be of that class,
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final FontTextView rowEditTextTitle;

  @NonNull
  public final View rowTextEditSeparator;

  private UalaAuthRowEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttons, @NonNull LinearLayout container, @NonNull View marginView,
      @NonNull ImageView rowEditTextClear, @NonNull EditText rowEditTextEdit,
      @NonNull TextView rowEditTextEditNoEdit, @NonNull ImageView rowEditTextPasswordShowHide,
      @NonNull FontTextView rowEditTextTitle, @NonNull View rowTextEditSeparator) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.container = container;
    this.marginView = marginView;
    this.rowEditTextClear = rowEditTextClear;
    this.rowEditTextEdit = rowEditTextEdit;
    this.rowEditTextEditNoEdit = rowEditTextEditNoEdit;
    this.rowEditTextPasswordShowHide = rowEditTextPasswordShowHide;
    this.rowEditTextTitle = rowEditTextTitle;
    this.rowTextEditSeparator = rowTextEditSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uala_auth_row_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowEditTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttons;
      RelativeLayout buttons = rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }

      // The root doubles as container, so this cast runs between lookups: a root that is not a
      // LinearLayout fails here with ClassCastException after buttons is found but before
      // margin_view is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.margin_view;
      View marginView = rootView.findViewById(id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.row_edit_text_clear;
      ImageView rowEditTextClear = rootView.findViewById(id);
      if (rowEditTextClear == null) {
        break missingId;
      }

      // Declared as EditText, so any subclass is accepted, but a view of an unrelated class under
      // this id throws ClassCastException instead of being reported as missing.
      id = R.id.row_edit_text_edit;
      EditText rowEditTextEdit = rootView.findViewById(id);
      if (rowEditTextEdit == null) {
        break missingId;
      }

      id = R.id.row_edit_text_edit_no_edit;
      TextView rowEditTextEditNoEdit = rootView.findViewById(id);
      if (rowEditTextEditNoEdit == null) {
        break missingId;
      }

      id = R.id.row_edit_text_password_show_hide;
      ImageView rowEditTextPasswordShowHide = rootView.findViewById(id);
      if (rowEditTextPasswordShowHide == null) {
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

      // rootView and container are the same object, passed twice under two names.
      return new UalaAuthRowEditTextBinding((LinearLayout) rootView, buttons, container, marginView,
          rowEditTextClear, rowEditTextEdit, rowEditTextEditNoEdit, rowEditTextPasswordShowHide,
          rowEditTextTitle, rowTextEditSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
