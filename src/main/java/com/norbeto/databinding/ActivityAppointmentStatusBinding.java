/*
 * Binds the appointment status screen, whose RelativeLayout root holds one ComposeView. bind
 * checks that single id and stores the root twice, once privately for getRoot and once in a public
 * field.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;

public final class ActivityAppointmentStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComposeView appointmentStatusScreen;

  /**
   * Not a child: it is the root itself, cast in bind.
   */
  @NonNull
  public final RelativeLayout constraintLayout;

  private ActivityAppointmentStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull ComposeView appointmentStatusScreen, @NonNull RelativeLayout constraintLayout) {
    this.rootView = rootView;
    this.appointmentStatusScreen = appointmentStatusScreen;
    this.constraintLayout = constraintLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root by hand when asked; this needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_appointment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appointment_status_screen;
      ComposeView appointmentStatusScreen = ViewBindings.findChildViewById(rootView, id);
      if (appointmentStatusScreen == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the ComposeView
      // lookup has succeeded.
      RelativeLayout constraintLayout = (RelativeLayout) rootView;

      return new ActivityAppointmentStatusBinding((RelativeLayout) rootView, appointmentStatusScreen,
          constraintLayout);
    }
    // Only appointment_status_screen can reach this path, so the message always ends in
    // ":id/appointment_status_screen".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
