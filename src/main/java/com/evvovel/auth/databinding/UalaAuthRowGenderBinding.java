/*
 * Wraps the uala_auth_row_gender layout in an object holding typed references to its LinearLayout
 * root and five children: two plain Views, two ImageViews and a FontTextView. Callers get an
 * instance from either inflate overload, which inflates the layout and passes the root to bind, or
 * by calling bind on a view already inflated from that layout. bind looks up each child by id and
 * throws at the first one it cannot find, so every field of a returned instance is non-null.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

import de.morrox.fontinator.FontTextView;

public final class UalaAuthRowGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View femaleToggle;

  @NonNull
  public final ImageView genderFemaleImage;

  @NonNull
  public final ImageView genderMaleImage;

  @NonNull
  public final View maleToggle;

  @NonNull
  public final FontTextView text;

  private UalaAuthRowGenderBinding(@NonNull LinearLayout rootView, @NonNull View femaleToggle,
      @NonNull ImageView genderFemaleImage, @NonNull ImageView genderMaleImage,
      @NonNull View maleToggle, @NonNull FontTextView text) {
    this.rootView = rootView;
    this.femaleToggle = femaleToggle;
    this.genderFemaleImage = genderFemaleImage;
    this.genderMaleImage = genderMaleImage;
    this.maleToggle = maleToggle;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because with true LayoutInflater
    // would return parent instead of the new root, and bind needs the root. Here parent only
    // supplies layout params. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.uala_auth_row_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowGenderBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the view that was
    // missing. For example, if female_toggle is found but gender_female_image is not, the message
    // names gender_female_image and the later three ids are never searched.
    missingId: {
      id = R.id.female_toggle;
      View femaleToggle = rootView.findViewById(id);
      if (femaleToggle == null) {
        break missingId;
      }

      id = R.id.gender_female_image;
      ImageView genderFemaleImage = (ImageView) rootView.findViewById(id);
      if (genderFemaleImage == null) {
        break missingId;
      }

      id = R.id.gender_male_image;
      ImageView genderMaleImage = (ImageView) rootView.findViewById(id);
      if (genderMaleImage == null) {
        break missingId;
      }

      id = R.id.male_toggle;
      View maleToggle = rootView.findViewById(id);
      if (maleToggle == null) {
        break missingId;
      }

      id = R.id.text;
      FontTextView text = (FontTextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new UalaAuthRowGenderBinding((LinearLayout) rootView, femaleToggle, genderFemaleImage,
          genderMaleImage, maleToggle, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
