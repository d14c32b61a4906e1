/*
 * Binds an order-detail info row: a RelativeLayout root holding twelve child views, namely a copy
 * icon, shipped-at and shipped-to groups, and track-order elements. inflate turns the layout
 * resource into a view tree and passes it to bind, which looks up each child by ID in declaration
 * order and throws on the first one missing. The object keeps final references, so after a
 * successful bind every field is non-null and points into the same tree as getRoot.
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

import com.evvovel.auth.R;

public final class UalaAuthRowOrderDetailInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final LinearLayout shippedAtContainer;

  @NonNull
  public final TextView shippedAtText;

  @NonNull
  public final TextView shippedAtTitle;

  @NonNull
  public final TextView shippedToAddress;

  @NonNull
  public final LinearLayout shippedToContainer;

  @NonNull
  public final TextView shippedToName;

  @NonNull
  public final TextView shippedToTitle;

  @NonNull
  public final RelativeLayout trackOrder;

  @NonNull
  public final LinearLayout trackOrderNumber;

  @NonNull
  public final TextView trackOrderNumberText;

  @NonNull
  public final TextView trackOrderText;

  /**
   * Private, so instances come only from bind, which has already confirmed that each argument was
   * found.
   */
  private UalaAuthRowOrderDetailInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView copyIcon, @NonNull LinearLayout shippedAtContainer,
      @NonNull TextView shippedAtText, @NonNull TextView shippedAtTitle,
      @NonNull TextView shippedToAddress, @NonNull LinearLayout shippedToContainer,
      @NonNull TextView shippedToName, @NonNull TextView shippedToTitle,
      @NonNull RelativeLayout trackOrder, @NonNull LinearLayout trackOrderNumber,
      @NonNull TextView trackOrderNumberText, @NonNull TextView trackOrderText) {
    this.rootView = rootView;
    this.copyIcon = copyIcon;
    this.shippedAtContainer = shippedAtContainer;
    this.shippedAtText = shippedAtText;
    this.shippedAtTitle = shippedAtTitle;
    this.shippedToAddress = shippedToAddress;
    this.shippedToContainer = shippedToContainer;
    this.shippedToName = shippedToName;
    this.shippedToTitle = shippedToTitle;
    this.trackOrder = trackOrder;
    this.trackOrderNumber = trackOrderNumber;
    this.trackOrderNumberText = trackOrderNumberText;
    this.trackOrderText = trackOrderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowOrderDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowOrderDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; the explicit addView below attaches when asked and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.uala_auth_row_order_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowOrderDetailInfoBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being checked; each break leaves it at the view that failed, and the
    // code after the block turns that ID into the message.
    int id;
    missingId: {
      // Order matters for reporting: with both copyIcon and trackOrderText missing, the first
      // break happens here, id stays R.id.copyIcon, and trackOrderText is never searched.
      id = R.id.copyIcon;
      ImageView copyIcon = rootView.findViewById(id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.shippedAtContainer;
      LinearLayout shippedAtContainer = rootView.findViewById(id);
      if (shippedAtContainer == null) {
        break missingId;
      }

      id = R.id.shippedAtText;
      TextView shippedAtText = rootView.findViewById(id);
      if (shippedAtText == null) {
        break missingId;
      }

      id = R.id.shippedAtTitle;
      TextView shippedAtTitle = rootView.findViewById(id);
      if (shippedAtTitle == null) {
        break missingId;
      }

      id = R.id.shippedToAddress;
      TextView shippedToAddress = rootView.findViewById(id);
      if (shippedToAddress == null) {
        break missingId;
      }

      id = R.id.shippedToContainer;
      LinearLayout shippedToContainer = rootView.findViewById(id);
      if (shippedToContainer == null) {
        break missingId;
      }

      id = R.id.shippedToName;
      TextView shippedToName = rootView.findViewById(id);
      if (shippedToName == null) {
        break missingId;
      }

      id = R.id.shippedToTitle;
      TextView shippedToTitle = rootView.findViewById(id);
      if (shippedToTitle == null) {
        break missingId;
      }

      // trackOrder is typed as RelativeLayout, so a view of another type under this ID fails with
      // ClassCastException at this assignment rather than with the missing-ID error.
      id = R.id.trackOrder;
      RelativeLayout trackOrder = rootView.findViewById(id);
      if (trackOrder == null) {
        break missingId;
      }

      id = R.id.trackOrderNumber;
      LinearLayout trackOrderNumber = rootView.findViewById(id);
      if (trackOrderNumber == null) {
        break missingId;
      }

      id = R.id.trackOrderNumberText;
      TextView trackOrderNumberText = rootView.findViewById(id);
      if (trackOrderNumberText == null) {
        break missingId;
      }

      id = R.id.trackOrderText;
      TextView trackOrderText = rootView.findViewById(id);
      if (trackOrderText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast requires the layout's outer
      // view to be a RelativeLayout.
      return new UalaAuthRowOrderDetailInfoBinding((RelativeLayout) rootView, copyIcon,
          shippedAtContainer, shippedAtText, shippedAtTitle, shippedToAddress, shippedToContainer,
          shippedToName, shippedToTitle, trackOrder, trackOrderNumber, trackOrderNumberText,
          trackOrderText);
    }
    // getResourceName turns the saved ID into package:type/entry text; for example, if
    // shippedToName was the first absent view, the message ends in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
