/*
 * Binds the address-confirmation screen's views, including a map container, an error card and an
 * included toolbar and loader, to final non-null fields. Both inflate overloads inflate the layout
 * and then call bind. bind checks each required id under the root and wraps the two includes in
 * their own bindings. Only when every lookup succeeds does it build the instance; otherwise it
 * throws a NullPointerException naming the first missing view.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norbeto.R;
import com.norbeto.presentation.ui.widgets.ErrorPopupView;

public final class ActivityAppointmentConfirmAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorPopupView confirmAddressError;

  /**
   * Binding of the included toolbar, built from the view found under its id.
   */
  @NonNull
  public final LayoutNewToolbarBinding confirmAddressToolbarLayout;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final MaterialCardView errorCard;

  @NonNull
  public final TextView errorCardText;

  /**
   * Binding of the included loader widget; its inner views are reached through this object.
   */
  @NonNull
  public final WidgetLoaderBinding loader;

  @NonNull
  public final MaterialCardView locationCard;

  /**
   * The FragmentContainerView that holds the map; this binding only finds it and does not add any
   * fragment to it.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final ImageView mapMarker;

  @NonNull
  public final TextView postalCodeCityCountryText;

  @NonNull
  public final TextView streetHouseNumberText;

  /**
   * Reached only from bind, after every argument has been found.
   */
  private ActivityAppointmentConfirmAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorPopupView confirmAddressError,
      @NonNull LayoutNewToolbarBinding confirmAddressToolbarLayout,
      @NonNull Button continueButton, @NonNull MaterialCardView errorCard,
      @NonNull TextView errorCardText, @NonNull WidgetLoaderBinding loader,
      @NonNull MaterialCardView locationCard, @NonNull FragmentContainerView map,
      @NonNull ImageView mapMarker, @NonNull TextView postalCodeCityCountryText,
      @NonNull TextView streetHouseNumberText) {
    this.rootView = rootView;
    this.confirmAddressError = confirmAddressError;
    this.confirmAddressToolbarLayout = confirmAddressToolbarLayout;
    this.continueButton = continueButton;
    this.errorCard = errorCard;
    this.errorCardText = errorCardText;
    this.loader = loader;
    this.locationCard = locationCard;
    this.map = map;
    this.mapMarker = mapMarker;
    this.postalCodeCityCountryText = postalCodeCityCountryText;
    this.streetHouseNumberText = streetHouseNumberText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentConfirmAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentConfirmAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that attachment follows by hand; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_appointment_confirm_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentConfirmAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out to the error path with id still set to that lookup's id.
    missingId: {
      id = R.id.confirm_address_error;
      ErrorPopupView confirmAddressError = ViewBindings.findChildViewById(rootView, id);
      if (confirmAddressError == null) {
        break missingId;
      }

      id = R.id.confirmAddressToolbarLayout;
      View confirmAddressToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmAddressToolbarLayout == null) {
        break missingId;
      }
      // The toolbar include comes back as a plain View and is wrapped here, before the remaining
      // lookups run.
      LayoutNewToolbarBinding binding_confirmAddressToolbarLayout = LayoutNewToolbarBinding.bind(confirmAddressToolbarLayout);

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.error_card;
      MaterialCardView errorCard = ViewBindings.findChildViewById(rootView, id);
      if (errorCard == null) {
        break missingId;
      }

      id = R.id.error_card_text;
      TextView errorCardText = ViewBindings.findChildViewById(rootView, id);
      if (errorCardText == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // If the loader include lacks its own inner views, that fails in WidgetLoaderBinding.bind
      // rather than in this method.
      WidgetLoaderBinding binding_loader = WidgetLoaderBinding.bind(loader);

      id = R.id.location_card;
      MaterialCardView locationCard = ViewBindings.findChildViewById(rootView, id);
      if (locationCard == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_marker;
      ImageView mapMarker = ViewBindings.findChildViewById(rootView, id);
      if (mapMarker == null) {
        break missingId;
      }

      id = R.id.postal_code_city_country_text;
      TextView postalCodeCityCountryText = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeCityCountryText == null) {
        break missingId;
      }

      id = R.id.street_house_number_text;
      TextView streetHouseNumberText = ViewBindings.findChildViewById(rootView, id);
      if (streetHouseNumberText == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; a root that is not a ConstraintLayout
      // throws ClassCastException, not the missing-view error.
      return new ActivityAppointmentConfirmAddressBinding((ConstraintLayout) rootView,
          confirmAddressError, binding_confirmAddressToolbarLayout, continueButton, errorCard,
          errorCardText, binding_loader, locationCard, map, mapMarker, postalCodeCityCountryText,
          streetHouseNumberText);
    }
    // For example, a layout without map_marker gives a message ending in ":id/map_marker".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
