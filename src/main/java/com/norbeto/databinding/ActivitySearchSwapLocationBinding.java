/*
 * Binds the views of the search-swap-location screen layout to typed fields so callers can use
 * them without looking up ids by hand. Callers either inflate the layout through one of the two
 * inflate methods or pass an existing root to bind. bind finds each view inside that root in a
 * fixed order, wraps the loader and toolbar subtrees in their own binding classes, and hands
 * everything to the private constructor. If any lookup finds nothing, no binding is created and a
 * NullPointerException names the first id that was missing.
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

/**
 * Holds references only; it never creates, copies or changes views after construction, so every
 * field points into the tree that bind received.
 */
public final class ActivitySearchSwapLocationBinding implements ViewBinding {
  /**
   * The same ConstraintLayout that bind was given, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * This is not found by id: bind fills it with the root itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  /**
   * A nested binding for the included loader subtree, not a View; reach its inner views through
   * this object.
   */
  @NonNull
  public final WidgetLoaderBinding loader;

  @NonNull
  public final ErrorPopupView searchSwapError;

  /**
   * A nested binding for the included toolbar subtree, built by LayoutNewToolbarBinding.bind.
   */
  @NonNull
  public final LayoutNewToolbarBinding searchSwapToolbar;

  @NonNull
  public final InputView streetNameTextField;

  @NonNull
  public final InputView zipCodeTextField;

  /**
   * Private, so bind is the only way to get an instance; it stores the arguments as given and does
   * no checks of its own.
   */
  private ActivitySearchSwapLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueButton, @NonNull TextView formHeader, @NonNull TextView homeAddress,
      @NonNull ImageView homeIcon, @NonNull LinearLayout homeLayout,
      @NonNull TextView homeOutsideServiceAreaMessage, @NonNull TextView homeTitle,
      @NonNull InputView houseNumberTextField, @NonNull ConstraintLayout linearLayout3,
      @NonNull WidgetLoaderBinding loader, @NonNull ErrorPopupView searchSwapError,
      @NonNull LayoutNewToolbarBinding searchSwapToolbar, @NonNull InputView streetNameTextField,
      @NonNull InputView zipCodeTextField) {
    this.rootView = rootView;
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
    this.searchSwapError = searchSwapError;
    this.searchSwapToolbar = searchSwapToolbar;
    this.streetNameTextField = streetNameTextField;
    this.zipCodeTextField = zipCodeTextField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attachment, so the new root has
   * no layout params from a parent.
   */
  @NonNull
  public static ActivitySearchSwapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchSwapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater never attaches the view; a non-null parent only
    // supplies layout params, and attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.activity_search_swap_location, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchSwapLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Leaving this block normally happens only through the return at its end; each break skips the
    // return and falls through to the exception below, with id still holding the failing lookup.
    missingId: {
      // Lookups run in this fixed order; for example, if the button is found but form_header is
      // not, id is left as R.id.form_header and that name is the one reported.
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

      // A plain cast with no lookup, so it can never trigger the missing-id break; a root that is
      // not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout linearLayout3 = (ConstraintLayout) rootView;

      id = R.id.loader;
      // The loader is fetched as a plain View because its own binding class resolves the views
      // inside it on the next line.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      WidgetLoaderBinding binding_loader = WidgetLoaderBinding.bind(loader);

      id = R.id.search_swap_error;
      ErrorPopupView searchSwapError = ViewBindings.findChildViewById(rootView, id);
      if (searchSwapError == null) {
        break missingId;
      }

      id = R.id.searchSwapToolbar;
      View searchSwapToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchSwapToolbar == null) {
        break missingId;
      }
      LayoutNewToolbarBinding binding_searchSwapToolbar = LayoutNewToolbarBinding.bind(searchSwapToolbar);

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

      // The root is cast again here; it is the same object already stored as linearLayout3.
      return new ActivitySearchSwapLocationBinding((ConstraintLayout) rootView, continueButton,
          formHeader, homeAddress, homeIcon, homeLayout, homeOutsideServiceAreaMessage, homeTitle,
          houseNumberTextField, linearLayout3, binding_loader, searchSwapError,
          binding_searchSwapToolbar, streetNameTextField, zipCodeTextField);
    }
    // getResourceName gives the full name of the form package:id/entry, so the message shows which
    // layout entry is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
