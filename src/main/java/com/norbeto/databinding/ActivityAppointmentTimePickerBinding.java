/*
 * Binds the appointment time-picker screen: the root ConstraintLayout, the included loader and a
 * ComposeView. Both inflate overloads end in bind, which builds the instance only once both ids
 * are found under the root.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;

public final class ActivityAppointmentTimePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, also returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final WidgetLoaderBinding loader;

  @NonNull
  public final ComposeView myComposable;

  /**
   * Private, so instances come only from bind.
   */
  private ActivityAppointmentTimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout3, @NonNull WidgetLoaderBinding loader,
      @NonNull ComposeView myComposable) {
    this.rootView = rootView;
    this.linearLayout3 = linearLayout3;
    this.loader = loader;
    this.myComposable = myComposable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then attaches by hand; a null parent with attachToParent true fails
    // in addView.
    View root = inflater.inflate(R.layout.activity_appointment_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentTimePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before any search.
      ConstraintLayout linearLayout3 = (ConstraintLayout) rootView;

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The loader include is wrapped before my_composable is checked; a missing my_composable is
      // reported only once the loader has been found.
      WidgetLoaderBinding binding_loader = WidgetLoaderBinding.bind(loader);

      id = R.id.my_composable;
      ComposeView myComposable = ViewBindings.findChildViewById(rootView, id);
      if (myComposable == null) {
        break missingId;
      }

      return new ActivityAppointmentTimePickerBinding((ConstraintLayout) rootView, linearLayout3,
          binding_loader, myComposable);
    }
    // The id is turned into a readable resource name, for example ending in ":id/my_composable".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
