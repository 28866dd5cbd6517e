/*
 * Binds the address-choice screen's views to typed, non-null fields so callers need no lookups of
 * their own. Both inflate overloads end in bind, and a caller can also pass an already inflated
 * root straight to bind. bind finds each required view by id under the root and wraps the included
 * toolbar and loader in their own bindings. It builds an instance only when every view is present;
 * the first absent one ends in a NullPointerException naming its resource. All fields are final,
 * so an instance mirrors one inflated tree for its whole life.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.presentation.ui.widgets.ErrorPopupView;
import com.norbeto.presentation.ui.widgets.InputView;

public final class ActivityAppointmentChooseAddressBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputView additionTextField;

  @NonNull
  public final ErrorPopupView chooseAddressError;

  /**
   * Holds the included toolbar's own binding, so its inner views are reached through this object
   * rather than looked up again.
   */
  @NonNull
  public final LayoutNewToolbarBinding chooseAddressToolbarLayout;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView formHeader;

  @NonNull
  public final TextView homeAddress;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final TextView homeOutsideServiceAreaMessage;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final InputView houseNumberTextField;

  /**
   * Not a child view: bind sets it by casting the root, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final WidgetLoaderBinding loader;

  @NonNull
  public final InputView streetNameTextField;

  @NonNull
  public final InputView zipCodeTextField;

  /**
   * Private, so every instance comes from bind, which has already checked each argument.
   */
  private ActivityAppointmentChooseAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputView additionTextField, @NonNull ErrorPopupView chooseAddressError,
      @NonNull LayoutNewToolbarBinding chooseAddressToolbarLayout,
      @NonNull Button continueButton, @NonNull TextView formHeader, @NonNull TextView homeAddress,
      @NonNull ImageView homeIcon, @NonNull LinearLayout homeLayout,
      @NonNull TextView homeOutsideServiceAreaMessage, @NonNull TextView homeTitle,
      @NonNull InputView houseNumberTextField, @NonNull ConstraintLayout linearLayout3,
      @NonNull WidgetLoaderBinding loader, @NonNull InputView streetNameTextField,
      @NonNull InputView zipCodeTextField) {
    this.rootView = rootView;
    this.additionTextField = additionTextField;
    this.chooseAddressError = chooseAddressError;
    this.chooseAddressToolbarLayout = chooseAddressToolbarLayout;
    this.continueButton = continueButton;
    this.formHeader = formHeader;
    this.homeAddress = homeAddress;
    this.homeIcon = homeIcon;
    this.homeLayout = homeLayout;
    this.homeOutsideServiceAreaMessage = homeOutsideServiceAreaMessage;
    this.homeTitle = homeTitle;
    this.houseNumberTextField = houseNumberTextField;
    this.linearLayout3 = linearLayout3;
    this.loader = loader;
    this.streetNameTextField = streetNameTextField;
    this.zipCodeTextField = zipCodeTextField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over the parent but passing false lets the inflater build layout params from the
    // parent without attaching; attachment is done by hand just below. When attachToParent is true
    // the parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.activity_appointment_choose_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Applies the same checks as a direct bind call, so a layout lacking a required id fails here
    // as well.
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentChooseAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path. Each step sets id just
    // before its lookup, so after a break id names the view that was missing.
    missingId: {
      // Lookups follow the alphabetical order of the field names; if several views are missing,
      // only the first in this order is reported.
      id = R.id.additionTextField;
      InputView additionTextField = ViewBindings.findChildViewById(rootView, id);
      if (additionTextField == null) {
        break missingId;
      }

      id = R.id.choose_address_error;
      ErrorPopupView chooseAddressError = ViewBindings.findChildViewById(rootView, id);
      if (chooseAddressError == null) {
        break missingId;
      }

      id = R.id.chooseAddressToolbarLayout;
      View chooseAddressToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseAddressToolbarLayout == null) {
        break missingId;
      }
      // The include is found as a plain View and then passed to the toolbar binding, which does
      // its own lookups inside that subtree.
      LayoutNewToolbarBinding binding_chooseAddressToolbarLayout = LayoutNewToolbarBinding.bind(chooseAddressToolbarLayout);

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.form_header;
      TextView formHeader = ViewBindings.findChildViewById(rootView, id);
      if (formHeader == null) {
        break missingId;
      }

      id = R.id.home_address;
      TextView homeAddress = ViewBindings.findChildViewById(rootView, id);
      if (homeAddress == null) {
        break missingId;
      }

      id = R.id.home_icon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.home_layout;
      LinearLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.home_outside_service_area_message;
      TextView homeOutsideServiceAreaMessage = ViewBindings.findChildViewById(rootView, id);
      if (homeOutsideServiceAreaMessage == null) {
        break missingId;
      }

      id = R.id.home_title;
      TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.houseNumberTextField;
      InputView houseNumberTextField = ViewBindings.findChildViewById(rootView, id);
      if (houseNumberTextField == null) {
        break missingId;
      }

      // Neither a lookup nor a change to id: a root that is not a ConstraintLayout throws
      // ClassCastException here instead of taking the missing-id path.
      ConstraintLayout linearLayout3 = (ConstraintLayout) rootView;

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      WidgetLoaderBinding binding_loader = WidgetLoaderBinding.bind(loader);

      id = R.id.streetNameTextField;
      InputView streetNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (streetNameTextField == null) {
        break missingId;
      }

      id = R.id.zipCodeTextField;
      InputView zipCodeTextField = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeTextField == null) {
        break missingId;
      }

      return new ActivityAppointmentChooseAddressBinding((ConstraintLayout) rootView,
          additionTextField, chooseAddressError, binding_chooseAddressToolbarLayout, continueButton,
          formHeader, homeAddress, homeIcon, homeLayout, homeOutsideServiceAreaMessage, homeTitle,
          houseNumberTextField, linearLayout3, binding_loader, streetNameTextField,
          zipCodeTextField);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so a layout without
    // home_icon yields a message ending in ":id/home_icon".
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here rather than returning null, so its result never needs a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
