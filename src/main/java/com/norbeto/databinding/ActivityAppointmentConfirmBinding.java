/*
 * Binds the appointment confirmation screen: a ComposeView holding its content, the included
 * loader and the root ConstraintLayout. Callers inflate through either overload or pass an
 * inflated root to bind, which checks both ids before building the instance.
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

public final class ActivityAppointmentConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView confirmScreen;

  /**
   * The root itself, set by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final WidgetLoaderBinding loader;

  private ActivityAppointmentConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView confirmScreen, @NonNull ConstraintLayout linearLayout3,
      @NonNull WidgetLoaderBinding loader) {
    this.rootView = rootView;
    this.confirmScreen = confirmScreen;
    this.linearLayout3 = linearLayout3;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then attaches by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_appointment_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run confirm_screen first, then loader, so if both are missing only confirm_screen is
    // reported.
    missingId: {
      id = R.id.confirm_screen;
      ComposeView confirmScreen = ViewBindings.findChildViewById(rootView, id);
      if (confirmScreen == null) {
        break missingId;
      }

      // No id is set, so a wrong root type throws ClassCastException here rather than the
      // missing-view error.
      ConstraintLayout linearLayout3 = (ConstraintLayout) rootView;

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      WidgetLoaderBinding binding_loader = WidgetLoaderBinding.bind(loader);

      return new ActivityAppointmentConfirmBinding((ConstraintLayout) rootView, confirmScreen,
          linearLayout3, binding_loader);
    }
    // The message names the missing view, for example ending in ":id/loader" when the include is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
