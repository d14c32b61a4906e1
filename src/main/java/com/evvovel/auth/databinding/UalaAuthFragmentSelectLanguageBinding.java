/*
 * Binds the uala_auth_fragment_select_language layout to typed fields for two TextViews, a
 * RelativeLayout, a LinearLayout and a list, plus the root under a second name. The inflate
 * overloads build the layout and pass its root to bind, which finds each required child by ID and
 * throws a NullPointerException naming the first missing one. Fields are final and set once by the
 * private constructor.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthFragmentSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout add;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView cancel;

  /**
   * Same object as the one getRoot returns, since bind fills both from rootView.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout fragmentMoreInfoInsideContainer;

  @NonNull
  public final RecyclerView list;

  /**
   * Private so that only bind, after its checks, can build an instance.
   */
  private UalaAuthFragmentSelectLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout add, @NonNull TextView addText, @NonNull TextView cancel,
      @NonNull RelativeLayout container, @NonNull LinearLayout fragmentMoreInfoInsideContainer,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.add = add;
    this.addText = addText;
    this.cancel = cancel;
    this.container = container;
    this.fragmentMoreInfoInsideContainer = fragmentMoreInfoInsideContainer;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root's layout params are discarded and the caller attaches getRoot.
   */
  @NonNull
  public static UalaAuthFragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthFragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind expects.
    View root = inflater.inflate(R.layout.uala_auth_fragment_select_language, parent, false);
    // Needs a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthFragmentSelectLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null; if cancel is missing, add and addText pass and id is
    // R.id.cancel after the break.
    missingId: {
      id = R.id.add;
      RelativeLayout add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addText;
      TextView addText = rootView.findViewById(id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // Taken from rootView by cast with no lookup or null check; a root that is not a
      // RelativeLayout throws ClassCastException here, before the last two IDs are checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.fragment_more_info_inside_container;
      LinearLayout fragmentMoreInfoInsideContainer = rootView.findViewById(id);
      if (fragmentMoreInfoInsideContainer == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      return new UalaAuthFragmentSelectLanguageBinding((RelativeLayout) rootView, add, addText,
          cancel, container, fragmentMoreInfoInsideContainer, list);
    }
    // Only the first missing ID is named in the message, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
