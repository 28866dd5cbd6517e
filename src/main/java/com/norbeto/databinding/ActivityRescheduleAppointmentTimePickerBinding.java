/*
 * Binds a RelativeLayout root holding a single ComposeView, so the screen's content can be set
 * through that view. Bind checks for the one required id and either returns the binding or throws
 * with its resource name.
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

public final class ActivityRescheduleAppointmentTimePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child exposed; bind fails unless it is present.
   */
  @NonNull
  public final ComposeView rescheduleAppointmentTimePickerScreen;

  private ActivityRescheduleAppointmentTimePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ComposeView rescheduleAppointmentTimePickerScreen) {
    this.rootView = rootView;
    this.rescheduleAppointmentTimePickerScreen = rescheduleAppointmentTimePickerScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRescheduleAppointmentTimePickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRescheduleAppointmentTimePickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here, since attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_reschedule_appointment_time_picker, parent, false);
    // A true flag with a null parent makes the addView call throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRescheduleAppointmentTimePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any missing-id exception from this method names this id.
      id = R.id.reschedule_appointment_time_picker_screen;
      ComposeView rescheduleAppointmentTimePickerScreen = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleAppointmentTimePickerScreen == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new ActivityRescheduleAppointmentTimePickerBinding((RelativeLayout) rootView,
          rescheduleAppointmentTimePickerScreen);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
