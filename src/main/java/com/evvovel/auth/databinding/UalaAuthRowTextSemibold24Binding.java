/*
 * Binds the semibold 24 text row layout: a LinearLayout root and one FontTextView. There is no
 * container field, so callers reach the root only through getRoot.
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

import de.morrox.fontinator.FontTextView;

public final class UalaAuthRowTextSemibold24Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView rowTextSemibold24;

  private UalaAuthRowTextSemibold24Binding(@NonNull LinearLayout rootView,
      @NonNull FontTextView rowTextSemibold24) {
    this.rootView = rootView;
    this.rowTextSemibold24 = rowTextSemibold24;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowTextSemibold24Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowTextSemibold24Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the view is added to parent only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.uala_auth_row_text_semibold_24, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowTextSemibold24Binding bind(@NonNull View rootView) {
    int id = R.id.row_text_semibold_24;
    // findViewById searches the root and its descendants; a null result means the layout lacks the
    // ID, and a view of another type under it would fail the cast with ClassCastException.
    FontTextView rowTextSemibold24 = (FontTextView) rootView.findViewById(id);
    if (rowTextSemibold24 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new UalaAuthRowTextSemibold24Binding((LinearLayout) rootView, rowTextSemibold24);
  }
}
