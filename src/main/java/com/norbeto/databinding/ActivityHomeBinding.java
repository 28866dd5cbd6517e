/*
 * Binds the activity_home layout, giving typed access to an error popup and to three included
 * sections, each wrapped in its own nested binding. It also exposes the root itself under a second
 * name. inflate builds the tree and passes it to bind, which resolves home_error and the three
 * include ids in order. Each include is bound as soon as it is found, and bind throws with the
 * resource name of the first id that is absent.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.ui.widgets.ErrorPopupView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorPopupView homeError;

  /**
   * Refers to the same object that getRoot returns, since bind fills it from rootView rather than
   * from a lookup.
   */
  @NonNull
  public final ConstraintLayout homeRoot;

  @NonNull
  public final LayoutHomeNoSubscriptionsBinding noSubscriptionsLayout;

  @NonNull
  public final LayoutHomePendingDeliveryBinding pendingDeliveryLayout;

  @NonNull
  public final LayoutHomeSubscriptionDetailBinding subscriptionDetailLayout;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorPopupView homeError, @NonNull ConstraintLayout homeRoot,
      @NonNull LayoutHomeNoSubscriptionsBinding noSubscriptionsLayout,
      @NonNull LayoutHomePendingDeliveryBinding pendingDeliveryLayout,
      @NonNull LayoutHomeSubscriptionDetailBinding subscriptionDetailLayout) {
    this.rootView = rootView;
    this.homeError = homeError;
    this.homeRoot = homeRoot;
    this.noSubscriptionsLayout = noSubscriptionsLayout;
    this.pendingDeliveryLayout = pendingDeliveryLayout;
    this.subscriptionDetailLayout = subscriptionDetailLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; attaching is done by addView,
    // which fails when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.home_error;
      ErrorPopupView homeError = ViewBindings.findChildViewById(rootView, id);
      if (homeError == null) {
        break missingId;
      }

      // The root view is used directly rather than searched for, because findChildViewById looks
      // only among the root's children and would not return the root.
      ConstraintLayout homeRoot = (ConstraintLayout) rootView;

      id = R.id.no_subscriptions_layout;
      View noSubscriptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noSubscriptionsLayout == null) {
        break missingId;
      }
      // The include's view is wrapped in its own binding at once, before the next id is checked,
      // so the three nested bindings are built in the same order as their lookups.
      LayoutHomeNoSubscriptionsBinding binding_noSubscriptionsLayout = LayoutHomeNoSubscriptionsBinding.bind(noSubscriptionsLayout);

      id = R.id.pending_delivery_layout;
      View pendingDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingDeliveryLayout == null) {
        break missingId;
      }
      LayoutHomePendingDeliveryBinding binding_pendingDeliveryLayout = LayoutHomePendingDeliveryBinding.bind(pendingDeliveryLayout);

      id = R.id.subscription_detail_layout;
      View subscriptionDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailLayout == null) {
        break missingId;
      }
      LayoutHomeSubscriptionDetailBinding binding_subscriptionDetailLayout = LayoutHomeSubscriptionDetailBinding.bind(subscriptionDetailLayout);

      return new ActivityHomeBinding((ConstraintLayout) rootView, homeError, homeRoot,
          binding_noSubscriptionsLayout, binding_pendingDeliveryLayout,
          binding_subscriptionDetailLayout);
    }
    // Reached only through a break; for example, with pending_delivery_layout absent, id is
    // R.id.pending_delivery_layout and subscription_detail_layout is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
