/*
 * Collects the referral screen's required children into one object, looked up from a
 * ConstraintLayout root. Bind visits six ids in order and throws naming the first one absent. Four
 * of the six ids are wrapped in their own nested bindings. The other two, the error popup and a
 * LinearLayout, are kept as plain views. Inflate creates the tree and then delegates to bind.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.presentation.ui.widgets.ErrorPopupView;

public final class ActivityReferralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the child under R.id.loader, a different id from the LinearLayout held in
   * loaderLayout.
   */
  @NonNull
  public final WidgetLoaderBinding loader;

  /**
   * The plain LinearLayout under R.id.loader_layout; it is not wrapped in a binding, unlike
   * loader.
   */
  @NonNull
  public final LinearLayout loaderLayout;

  /**
   * This and referralLayout are both nested bindings, one per alternative content layout found
   * under separate ids.
   */
  @NonNull
  public final LayoutReferralDepletedBinding referralDepletedLayout;

  @NonNull
  public final ErrorPopupView referralError;

  @NonNull
  public final LayoutReferralBinding referralLayout;

  @NonNull
  public final LayoutNewToolbarBinding referralToolbarLayout;

  private ActivityReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetLoaderBinding loader, @NonNull LinearLayout loaderLayout,
      @NonNull LayoutReferralDepletedBinding referralDepletedLayout,
      @NonNull ErrorPopupView referralError, @NonNull LayoutReferralBinding referralLayout,
      @NonNull LayoutNewToolbarBinding referralToolbarLayout) {
    this.rootView = rootView;
    this.loader = loader;
    this.loaderLayout = loaderLayout;
    this.referralDepletedLayout = referralDepletedLayout;
    this.referralError = referralError;
    this.referralLayout = referralLayout;
    this.referralToolbarLayout = referralToolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; getRoot() must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only shapes the layout
    // params.
    View root = inflater.inflate(R.layout.activity_referral, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here on the addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing both loader ids reports R.id.loader.
      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      WidgetLoaderBinding binding_loader = WidgetLoaderBinding.bind(loader);

      id = R.id.loader_layout;
      // Same lookup helper, but the result is kept as a LinearLayout; the cast comes from the
      // generic return of findChildViewById.
      LinearLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.referral_depleted_layout;
      // Taken as a View only to feed LayoutReferralDepletedBinding.bind on the next step.
      View referralDepletedLayout = ViewBindings.findChildViewById(rootView, id);
      if (referralDepletedLayout == null) {
        break missingId;
      }
      LayoutReferralDepletedBinding binding_referralDepletedLayout = LayoutReferralDepletedBinding.bind(referralDepletedLayout);

      id = R.id.referral_error;
      ErrorPopupView referralError = ViewBindings.findChildViewById(rootView, id);
      if (referralError == null) {
        break missingId;
      }

      id = R.id.referral_layout;
      View referralLayout = ViewBindings.findChildViewById(rootView, id);
      if (referralLayout == null) {
        break missingId;
      }
      LayoutReferralBinding binding_referralLayout = LayoutReferralBinding.bind(referralLayout);

      id = R.id.referralToolbarLayout;
      // Last lookup; reaching the constructor means all six ids were found.
      View referralToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (referralToolbarLayout == null) {
        break missingId;
      }
      LayoutNewToolbarBinding binding_referralToolbarLayout = LayoutNewToolbarBinding.bind(referralToolbarLayout);

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every child
      // exists.
      return new ActivityReferralBinding((ConstraintLayout) rootView, binding_loader, loaderLayout,
          binding_referralDepletedLayout, referralError, binding_referralLayout,
          binding_referralToolbarLayout);
    }
    // id was overwritten before each lookup, so it names exactly the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
