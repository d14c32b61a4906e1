/*
 * Gives typed access to the views of the uala_auth_fragment_reservation layout: a loader, a
 * FrameLayout container, a RelativeLayout for the empty case and a list. Either inflate overload
 * builds the layout and passes its root to bind, which checks four required IDs in order and
 * throws a NullPointerException naming the first that is absent. All references live in final
 * fields set by the private constructor.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;
import com.evvovel.common.ui.loader.BounceCircles;

public final class UalaAuthFragmentReservationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public fields are non-null on every instance because bind constructs only after all four
   * lookups succeed.
   */
  @NonNull
  public final BounceCircles fragmentAccountFullscreenLoading;

  @NonNull
  public final FrameLayout fragmentAccountLoadingContainer;

  @NonNull
  public final RelativeLayout fragmentAccountNoAppointments;

  @NonNull
  public final RecyclerView list;

  private UalaAuthFragmentReservationBinding(@NonNull RelativeLayout rootView,
      @NonNull BounceCircles fragmentAccountFullscreenLoading,
      @NonNull FrameLayout fragmentAccountLoadingContainer,
      @NonNull RelativeLayout fragmentAccountNoAppointments, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.fragmentAccountFullscreenLoading = fragmentAccountFullscreenLoading;
    this.fragmentAccountLoadingContainer = fragmentAccountLoadingContainer;
    this.fragmentAccountNoAppointments = fragmentAccountNoAppointments;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout params are not applied and nothing is
   * attached.
   */
  @NonNull
  public static UalaAuthFragmentReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthFragmentReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is what bind needs to receive.
    View root = inflater.inflate(R.layout.uala_auth_fragment_reservation, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthFragmentReservationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment precedes its lookup so a break leaves the failing ID behind; if
    // fragment_account_no_appointments is absent, the first two lookups pass and id holds that ID
    // at the throw.
    missingId: {
      id = R.id.fragment_account_fullscreen_loading;
      // findViewById searches rootView and its descendants; the typed assignment throws
      // ClassCastException if the found view is of another class.
      BounceCircles fragmentAccountFullscreenLoading = rootView.findViewById(id);
      if (fragmentAccountFullscreenLoading == null) {
        break missingId;
      }

      id = R.id.fragment_account_loading_container;
      FrameLayout fragmentAccountLoadingContainer = rootView.findViewById(id);
      if (fragmentAccountLoadingContainer == null) {
        break missingId;
      }

      id = R.id.fragment_account_no_appointments;
      RelativeLayout fragmentAccountNoAppointments = rootView.findViewById(id);
      if (fragmentAccountNoAppointments == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, so any other root type fails here.
      return new UalaAuthFragmentReservationBinding((RelativeLayout) rootView,
          fragmentAccountFullscreenLoading, fragmentAccountLoadingContainer,
          fragmentAccountNoAppointments, list);
    }
    // Resolves the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
