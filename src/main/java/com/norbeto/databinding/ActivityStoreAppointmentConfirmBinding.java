/*
 * Binds the views of the store-appointment confirmation screen layout to typed fields. These
 * include the date and time texts, store name and address, the issues label and text, the map
 * marker and its wrapper, a route button, a continue button, an error popup and an included
 * toolbar. inflate builds the layout and passes its root to bind. bind looks up each view in
 * order, wraps the toolbar in its own binding, and hands all of them to the private constructor.
 * If any lookup finds nothing, binding stops with a NullPointerException that names the first
 * missing id.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.presentation.ui.widgets.ErrorPopupView;
import com.norbeto.presentation.ui.widgets.ExternalButton;

/**
 * All fields are final and set once, so a binding always refers to the single tree it was built
 * from.
 */
public final class ActivityStoreAppointmentConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorPopupView confirmStoreAppointmentError;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView issuesLabel;

  @NonNull
  public final TextView issuesText;

  @NonNull
  public final ImageView mapMarker;

  /**
   * Found and typed as a FrameLayout; views can be placed inside it at runtime through this
   * reference.
   */
  @NonNull
  public final FrameLayout mapWrapper;

  /**
   * Typed as ExternalButton, so the layout must declare that widget class under this id for the
   * lookup's result to fit the field.
   */
  @NonNull
  public final ExternalButton routeButton;

  @NonNull
  public final TextView storeAddressTextView;

  /**
   * A nested binding, not a View; the toolbar's own children are reached through it.
   */
  @NonNull
  public final LayoutNewToolbarBinding storeAppointmentSummaryToolbar;

  @NonNull
  public final TextView storeNameTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView yourAppointmentLabel;

  /**
   * Private and unchecked: it trusts bind to pass only non-null views, which the null checks in
   * bind ensure.
   */
  private ActivityStoreAppointmentConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorPopupView confirmStoreAppointmentError, @NonNull Button continueButton,
      @NonNull TextView dateTextView, @NonNull TextView issuesLabel, @NonNull TextView issuesText,
      @NonNull ImageView mapMarker, @NonNull FrameLayout mapWrapper,
      @NonNull ExternalButton routeButton, @NonNull TextView storeAddressTextView,
      @NonNull LayoutNewToolbarBinding storeAppointmentSummaryToolbar,
      @NonNull TextView storeNameTextView, @NonNull TextView timeTextView,
      @NonNull TextView yourAppointmentLabel) {
    this.rootView = rootView;
    this.confirmStoreAppointmentError = confirmStoreAppointmentError;
    this.continueButton = continueButton;
    this.dateTextView = dateTextView;
    this.issuesLabel = issuesLabel;
    this.issuesText = issuesText;
    this.mapMarker = mapMarker;
    this.mapWrapper = mapWrapper;
    this.routeButton = routeButton;
    this.storeAddressTextView = storeAddressTextView;
    this.storeAppointmentSummaryToolbar = storeAppointmentSummaryToolbar;
    this.storeNameTextView = storeNameTextView;
    this.timeTextView = timeTextView;
    this.yourAppointmentLabel = yourAppointmentLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreAppointmentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must attach the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreAppointmentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching whatever the flag says; attaching is done by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_store_appointment_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreAppointmentConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block with id still set, so the throw after it always
    // names the view that stopped the search.
    missingId: {
      // The error popup is checked first, so a layout that lacks it fails here before any other
      // view is looked up.
      id = R.id.confirmStoreAppointmentError;
      ErrorPopupView confirmStoreAppointmentError = ViewBindings.findChildViewById(rootView, id);
      if (confirmStoreAppointmentError == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Id names here mix snake_case and camelCase, so the R.id constant has to match the layout's
      // spelling exactly, not the Java field name.
      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.issuesLabel;
      TextView issuesLabel = ViewBindings.findChildViewById(rootView, id);
      if (issuesLabel == null) {
        break missingId;
      }

      id = R.id.issuesText;
      TextView issuesText = ViewBindings.findChildViewById(rootView, id);
      if (issuesText == null) {
        break missingId;
      }

      id = R.id.map_marker;
      ImageView mapMarker = ViewBindings.findChildViewById(rootView, id);
      if (mapMarker == null) {
        break missingId;
      }

      id = R.id.mapWrapper;
      FrameLayout mapWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mapWrapper == null) {
        break missingId;
      }

      id = R.id.routeButton;
      ExternalButton routeButton = ViewBindings.findChildViewById(rootView, id);
      if (routeButton == null) {
        break missingId;
      }

      id = R.id.storeAddressTextView;
      TextView storeAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeAddressTextView == null) {
        break missingId;
      }

      id = R.id.storeAppointmentSummaryToolbar;
      // Fetched as a plain View, and only checked for null here; its inner structure is handled by
      // the nested bind call on the next line.
      View storeAppointmentSummaryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (storeAppointmentSummaryToolbar == null) {
        break missingId;
      }
      LayoutNewToolbarBinding binding_storeAppointmentSummaryToolbar = LayoutNewToolbarBinding.bind(storeAppointmentSummaryToolbar);

      id = R.id.storeNameTextView;
      TextView storeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTextView == null) {
        break missingId;
      }

      // For example, if everything up to the store name is present but time_text_view is absent,
      // id holds R.id.time_text_view and the message ends with that name.
      id = R.id.time_text_view;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.yourAppointmentLabel;
      TextView yourAppointmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (yourAppointmentLabel == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after every lookup, so a root of another type throws
      // ClassCastException only once all views have been found.
      return new ActivityStoreAppointmentConfirmBinding((ConstraintLayout) rootView,
          confirmStoreAppointmentError, continueButton, dateTextView, issuesLabel, issuesText,
          mapMarker, mapWrapper, routeButton, storeAddressTextView,
          binding_storeAppointmentSummaryToolbar, storeNameTextView, timeTextView,
          yourAppointmentLabel);
    }
    // getResourceName gives the full package:id/entry name, which is easier to match against the
    // layout file than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
