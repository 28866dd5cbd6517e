/*
 * Binds the views of the select-subscription screen layout to typed fields. inflate builds the
 * layout and then calls bind, and bind can also be used on a root that is already inflated. bind
 * finds the loader, error popup, recycler view, title and toolbar in that order and wraps the two
 * included subtrees in their own bindings. It stops at the first missing view and throws a
 * NullPointerException that names it.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.presentation.ui.widgets.ErrorPopupView;

/**
 * Every field is set once by the private constructor and points into the tree given to bind.
 */
public final class ActivitySelectSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetLoaderBinding loader;

  @NonNull
  public final ErrorPopupView selectSubscriptionError;

  @NonNull
  public final RecyclerView selectSubscriptionRecyclerView;

  @NonNull
  public final TextView selectSubscriptionTitle;

  /**
   * A nested binding for the included toolbar-with-logo layout, not a View.
   */
  @NonNull
  public final LayoutToolbarLogoBinding toolbar;

  private ActivitySelectSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetLoaderBinding loader, @NonNull ErrorPopupView selectSubscriptionError,
      @NonNull RecyclerView selectSubscriptionRecyclerView,
      @NonNull TextView selectSubscriptionTitle, @NonNull LayoutToolbarLogoBinding toolbar) {
    this.rootView = rootView;
    this.loader = loader;
    this.selectSubscriptionError = selectSubscriptionError;
    this.selectSubscriptionRecyclerView = selectSubscriptionRecyclerView;
    this.selectSubscriptionTitle = selectSubscriptionTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only through the explicit addView
    // below and only when asked; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_select_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The return at the end of this block is the only way out without an exception; any break
    // leads to the throw below.
    missingId: {
      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Wraps the loader subtree; its inner views are resolved by WidgetLoaderBinding.bind, not
      // here.
      WidgetLoaderBinding binding_loader = WidgetLoaderBinding.bind(loader);

      id = R.id.selectSubscriptionError;
      ErrorPopupView selectSubscriptionError = ViewBindings.findChildViewById(rootView, id);
      if (selectSubscriptionError == null) {
        break missingId;
      }

      id = R.id.selectSubscriptionRecyclerView;
      RecyclerView selectSubscriptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectSubscriptionRecyclerView == null) {
        break missingId;
      }

      id = R.id.selectSubscriptionTitle;
      TextView selectSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectSubscriptionTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then given its own binding in the same way as the
      // loader.
      LayoutToolbarLogoBinding binding_toolbar = LayoutToolbarLogoBinding.bind(toolbar);

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivitySelectSubscriptionBinding((ConstraintLayout) rootView, binding_loader,
          selectSubscriptionError, selectSubscriptionRecyclerView, selectSubscriptionTitle,
          binding_toolbar);
    }
    // For example, if the recycler view is missing, id still holds
    // R.id.selectSubscriptionRecyclerView and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
