/*
 * Holds typed references to the views of the coupon row layout so callers reach them as fields
 * instead of repeated lookups. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each id in a fixed order inside a labeled block and builds the instance only
 * when all thirty-three views are found. The first missing view ends the search and becomes a
 * NullPointerException naming that id, so a half-filled binding is never returned. All fields are
 * final and set once, in the private constructor.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evvovel.auth.R;

/**
 * A view binding class for the layout file uala_auth_row_coupon.xml.
 * This class stores a reference to all the views in the layout, which was inflated by the system.
 */
public final class UalaAuthRowCouponBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot, which narrows the
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final RelativeLayout booking;

  @NonNull
  public final TextView bookingText;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView calendarText;

  @NonNull
  public final LinearLayout calendarView;

  @NonNull
  public final TextView code;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout convert;

  @NonNull
  public final RelativeLayout convertFull;

  @NonNull
  public final TextView convertFullText;

  @NonNull
  public final TextView convertText;

  @NonNull
  public final TextView convertedText;

  @NonNull
  public final LinearLayout convertedView;

  @NonNull
  public final TextView expiredText;

  @NonNull
  public final LinearLayout expiredView;

  @NonNull
  public final TextView giftText;

  @NonNull
  public final LinearLayout giftView;

  /**
   * Declared as SimpleDraweeView, so the view found under R.id.image must be of that class, or the
   * assignment in bind fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final ImageView imageGiftCard;

  @NonNull
  public final ImageView imageYellowPass;

  @NonNull
  public final ImageView info;

  @NonNull
  public final RelativeLayout infoBox;

  @NonNull
  public final TextView infoBoxText;

  @NonNull
  public final RelativeLayout inner;

  @NonNull
  public final SimpleDraweeView overlay;

  @NonNull
  public final TextView pinText;

  @NonNull
  public final LinearLayout pinView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final LinearLayout top1;

  @NonNull
  public final TextView usedText;

  @NonNull
  public final LinearLayout usedView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null;
   * the root is passed apart from its child views.
   */
  private UalaAuthRowCouponBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull RelativeLayout booking, @NonNull TextView bookingText,
      @NonNull LinearLayout buttons, @NonNull TextView calendarText,
      @NonNull LinearLayout calendarView, @NonNull TextView code,
      @NonNull RelativeLayout container, @NonNull RelativeLayout convert,
      @NonNull RelativeLayout convertFull, @NonNull TextView convertFullText,
      @NonNull TextView convertText, @NonNull TextView convertedText,
      @NonNull LinearLayout convertedView, @NonNull TextView expiredText,
      @NonNull LinearLayout expiredView, @NonNull TextView giftText,
      @NonNull LinearLayout giftView, @NonNull SimpleDraweeView image,
      @NonNull ImageView imageGiftCard, @NonNull ImageView imageYellowPass, @NonNull ImageView info,
      @NonNull RelativeLayout infoBox, @NonNull TextView infoBoxText,
      @NonNull RelativeLayout inner, @NonNull SimpleDraweeView overlay, @NonNull TextView pinText,
      @NonNull LinearLayout pinView, @NonNull TextView title, @NonNull RelativeLayout top,
      @NonNull LinearLayout top1, @NonNull TextView usedText, @NonNull LinearLayout usedView) {
    this.rootView = rootView;
    this.amount = amount;
    this.booking = booking;
    this.bookingText = bookingText;
    this.buttons = buttons;
    this.calendarText = calendarText;
    this.calendarView = calendarView;
    this.code = code;
    this.container = container;
    this.convert = convert;
    this.convertFull = convertFull;
    this.convertFullText = convertFullText;
    this.convertText = convertText;
    this.convertedText = convertedText;
    this.convertedView = convertedView;
    this.expiredText = expiredText;
    this.expiredView = expiredView;
    this.giftText = giftText;
    this.giftView = giftView;
    this.image = image;
    this.imageGiftCard = imageGiftCard;
    this.imageYellowPass = imageYellowPass;
    this.info = info;
    this.infoBox = infoBox;
    this.infoBoxText = infoBoxText;
    this.inner = inner;
    this.overlay = overlay;
    this.pinText = pinText;
    this.pinView = pinView;
    this.title = title;
    this.top = top;
    this.top1 = top1;
    this.usedText = usedText;
    this.usedView = usedView;
  }

  /**
   * Returns the same root object that bind received, so a caller who inflated with attachToParent
   * false must add this view to a parent itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML are not resolved against
   * any container; use the three-argument overload when a parent is known.
   */
  @NonNull
  public static UalaAuthRowCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the coupon row, attaches it to parent if asked, and binds it; the returned binding's
   * root is the newly inflated view, not parent.
   */
  @NonNull
  public static UalaAuthRowCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still gives the root layout parameters from that parent, while
    // attachment stays under this method's control below.
    View root = inflater.inflate(R.layout.uala_auth_row_coupon, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated; findViewById searches rootView and all its
   * descendants, so the ids may sit at any depth.
   */
  @NonNull
  public static UalaAuthRowCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the absent view; for example,
    // if amount and booking exist but booking_text does not, the block exits with id equal to
    // R.id.booking_text, and no later id is checked.
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.booking;
      RelativeLayout booking = rootView.findViewById(id);
      if (booking == null) {
        break missingId;
      }

      id = R.id.booking_text;
      TextView bookingText = rootView.findViewById(id);
      if (bookingText == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.calendar_text;
      TextView calendarText = rootView.findViewById(id);
      if (calendarText == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      LinearLayout calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.convert;
      RelativeLayout convert = rootView.findViewById(id);
      if (convert == null) {
        break missingId;
      }

      id = R.id.convert_full;
      RelativeLayout convertFull = rootView.findViewById(id);
      if (convertFull == null) {
        break missingId;
      }

      id = R.id.convert_full_text;
      TextView convertFullText = rootView.findViewById(id);
      if (convertFullText == null) {
        break missingId;
      }

      id = R.id.convert_text;
      TextView convertText = rootView.findViewById(id);
      if (convertText == null) {
        break missingId;
      }

      id = R.id.converted_text;
      TextView convertedText = rootView.findViewById(id);
      if (convertedText == null) {
        break missingId;
      }

      id = R.id.converted_view;
      LinearLayout convertedView = rootView.findViewById(id);
      if (convertedView == null) {
        break missingId;
      }

      id = R.id.expired_text;
      TextView expiredText = rootView.findViewById(id);
      if (expiredText == null) {
        break missingId;
      }

      id = R.id.expired_view;
      LinearLayout expiredView = rootView.findViewById(id);
      if (expiredView == null) {
        break missingId;
      }

      id = R.id.gift_text;
      TextView giftText = rootView.findViewById(id);
      if (giftText == null) {
        break missingId;
      }

      id = R.id.gift_view;
      LinearLayout giftView = rootView.findViewById(id);
      if (giftView == null) {
        break missingId;
      }

      // Like the other lookups, but a view that has this id and a class other than
      // SimpleDraweeView makes the assignment throw ClassCastException rather than break out of
      // the block.
      id = R.id.image;
      SimpleDraweeView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_gift_card;
      ImageView imageGiftCard = rootView.findViewById(id);
      if (imageGiftCard == null) {
        break missingId;
      }

      id = R.id.image_yellow_pass;
      ImageView imageYellowPass = rootView.findViewById(id);
      if (imageYellowPass == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_box;
      RelativeLayout infoBox = rootView.findViewById(id);
      if (infoBox == null) {
        break missingId;
      }

      id = R.id.info_box_text;
      TextView infoBoxText = rootView.findViewById(id);
      if (infoBoxText == null) {
        break missingId;
      }

      id = R.id.inner;
      RelativeLayout inner = rootView.findViewById(id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.overlay;
      SimpleDraweeView overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.pin_text;
      TextView pinText = rootView.findViewById(id);
      if (pinText == null) {
        break missingId;
      }

      id = R.id.pin_view;
      LinearLayout pinView = rootView.findViewById(id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top1;
      LinearLayout top1 = rootView.findViewById(id);
      if (top1 == null) {
        break missingId;
      }

      id = R.id.used_text;
      TextView usedText = rootView.findViewById(id);
      if (usedText == null) {
        break missingId;
      }

      id = R.id.used_view;
      LinearLayout usedView = rootView.findViewById(id);
      if (usedView == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups have succeeded; the cast needs the layout root
      // to be a RelativeLayout and throws ClassCastException otherwise.
      return new UalaAuthRowCouponBinding((RelativeLayout) rootView, amount, booking, bookingText,
          buttons, calendarText, calendarView, code, container, convert, convertFull,
          convertFullText, convertText, convertedText, convertedView, expiredText, expiredView,
          giftText, giftView, image, imageGiftCard, imageYellowPass, info, infoBox, infoBoxText,
          inner, overlay, pinText, pinView, title, top, top1, usedText, usedView);
    }
    // Turns the last stored id into its package-qualified resource name, which ends in an entry
    // such as id/booking_text, for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, never by returning a binding with null fields, so
    // every field marked NonNull really holds a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
