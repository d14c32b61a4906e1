/*
 * Wraps the uala_auth_row_account_appointment_container layout, a RelativeLayout root around one
 * RecyclerView exposed as rowAccountAppointmentContainerRecyclerview. inflate creates the tree and
 * passes it to bind. bind constructs the binding only when that RecyclerView is found, so the
 * field is never null on a returned instance.
 */
package com.evvovel.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvovel.auth.R;

public final class UalaAuthRowAccountAppointmentContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rowAccountAppointmentContainerRecyclerview;

  private UalaAuthRowAccountAppointmentContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rowAccountAppointmentContainerRecyclerview) {
    this.rootView = rootView;
    this.rowAccountAppointmentContainerRecyclerview = rowAccountAppointmentContainerRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the caller must
    // then place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it. When it
    // is false, the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.uala_auth_row_account_appointment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UalaAuthRowAccountAppointmentContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.row_account_appointment_container_recyclerview;
      RecyclerView rowAccountAppointmentContainerRecyclerview = rootView.findViewById(id);
      if (rowAccountAppointmentContainerRecyclerview == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root passed to bind is not a RelativeLayout.
      return new UalaAuthRowAccountAppointmentContainerBinding((RelativeLayout) rootView,
          rowAccountAppointmentContainerRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
