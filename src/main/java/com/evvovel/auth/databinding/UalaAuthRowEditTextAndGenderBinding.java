/*
 * Binds a row made of two included layouts by finding the root view of each include by id and
 * handing it to that layout's own binding class. The nested bindings are built one after the
 * other. The gender include is therefore fully bound, inner views included, before the text edit
 * include is even looked up. The result exposes the two nested bindings rather than raw views.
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

/**
 * A view binding class for the layout file uala_auth_row_edit_text_and_gender.xml.
 * This class stores a reference to all the views in the layout, which was inflated by the system.
 */
public final class UalaAuthRowEditTextAndGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding built from the view whose id is gender_include; its own fields are the views inside
   * that include.
   */
  @NonNull
  public final UalaAuthRowGenderBinding genderInclude;

  @NonNull
  public final UalaAuthRowEditTextBinding textEditInclude;

  private UalaAuthRowEditTextAndGenderBinding(@NonNull LinearLayout rootView,
      @NonNull UalaAuthRowGenderBinding genderInclude,
      @NonNull UalaAuthRowEditTextBinding textEditInclude) {
    this.rootView = rootView;
    this.genderInclude = genderInclude;
    this.textEditInclude = textEditInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowEditTextAndGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowEditTextAndGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uala_auth_row_edit_text_and_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowEditTextAndGenderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gender_include;
      View genderInclude = rootView.findViewById(id);
      if (genderInclude == null) {
        break missingId;
      }
      // If the include exists but lacks one of its inner views, UalaAuthRowGenderBinding.bind
      // throws its own error naming that inner id, and text_edit_include is never checked.
      UalaAuthRowGenderBinding binding_genderInclude = UalaAuthRowGenderBinding.bind(genderInclude);

      id = R.id.text_edit_include;
      View textEditInclude = rootView.findViewById(id);
      if (textEditInclude == null) {
        break missingId;
      }
      UalaAuthRowEditTextBinding binding_textEditInclude = UalaAuthRowEditTextBinding.bind(textEditInclude);

      // The root must be a LinearLayout; this cast runs only after both nested bindings have
      // succeeded.
      return new UalaAuthRowEditTextAndGenderBinding((LinearLayout) rootView,
          binding_genderInclude, binding_textEditInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
