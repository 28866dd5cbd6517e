/*
 * Typed holder for the activity_contract layout: text and image views, three divider views, two
 * ConstraintLayout sections, an ErrorPopupView, and two included sub-layouts exposed as their own
 * binding objects. The inflate overloads build the tree and pass its root to bind. bind checks
 * thirteen ids in field order, and for the loader and toolbar includes it hands the found view to
 * that include's own bind. Any absent id stops binding with a NullPointerException naming it, so
 * callers get either a fully populated object or none.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.ui.widgets.ErrorPopupView;

public final class ActivityContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView assetIdText;

  @NonNull
  public final ImageView assetImage;

  @NonNull
  public final TextView assetLocationAndCategoryText;

  @NonNull
  public final ErrorPopupView contractError;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ConstraintLayout downloadContractButton;

  /**
   * Wraps the included loader layout; its views are reached through this object rather than as
   * fields of this class.
   */
  @NonNull
  public final WidgetLoaderBinding loader;

  @NonNull
  public final ImageView plannedSwapBadge;

  @NonNull
  public final ConstraintLayout subscriptionInfoLayout;

  @NonNull
  public final TextView subscriptionStartDateText;

  /**
   * Nested binding for the toolbar include, created in bind only after every earlier id has been
   * found.
   */
  @NonNull
  public final LayoutToolbarStandardWhiteSubscriptionBinding toolbar;

  private ActivityContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView assetIdText, @NonNull ImageView assetImage,
      @NonNull TextView assetLocationAndCategoryText, @NonNull ErrorPopupView contractError,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull ConstraintLayout downloadContractButton, @NonNull WidgetLoaderBinding loader,
      @NonNull ImageView plannedSwapBadge, @NonNull ConstraintLayout subscriptionInfoLayout,
      @NonNull TextView subscriptionStartDateText,
      @NonNull LayoutToolbarStandardWhiteSubscriptionBinding toolbar) {
    this.rootView = rootView;
    this.assetIdText = assetIdText;
    this.assetImage = assetImage;
    this.assetLocationAndCategoryText = assetLocationAndCategoryText;
    this.contractError = contractError;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.downloadContractButton = downloadContractButton;
    this.loader = loader;
    this.plannedSwapBadge = plannedSwapBadge;
    this.subscriptionInfoLayout = subscriptionInfoLayout;
    this.subscriptionStartDateText = subscriptionStartDateText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens through addView when attachToParent is
    // true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked top to bottom in this order, and the first null lookup fixes which name
      // the exception reports.
      id = R.id.asset_id_text;
      TextView assetIdText = ViewBindings.findChildViewById(rootView, id);
      if (assetIdText == null) {
        break missingId;
      }

      id = R.id.asset_image;
      ImageView assetImage = ViewBindings.findChildViewById(rootView, id);
      if (assetImage == null) {
        break missingId;
      }

      id = R.id.asset_location_and_category_text;
      TextView assetLocationAndCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (assetLocationAndCategoryText == null) {
        break missingId;
      }

      id = R.id.contract_error;
      ErrorPopupView contractError = ViewBindings.findChildViewById(rootView, id);
      if (contractError == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.download_contract_button;
      ConstraintLayout downloadContractButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadContractButton == null) {
        break missingId;
      }

      id = R.id.loader;
      // The include is first located as a plain View, because its root's concrete type belongs to
      // the included layout and is handled by the nested binding.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The nested binding is built once, alongside the outer views, and stored in the final field
      // loader.
      WidgetLoaderBinding binding_loader = WidgetLoaderBinding.bind(loader);

      id = R.id.planned_swap_badge;
      ImageView plannedSwapBadge = ViewBindings.findChildViewById(rootView, id);
      if (plannedSwapBadge == null) {
        break missingId;
      }

      id = R.id.subscription_info_layout;
      ConstraintLayout subscriptionInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfoLayout == null) {
        break missingId;
      }

      id = R.id.subscription_start_date_text;
      TextView subscriptionStartDateText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStartDateText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same pattern as the loader: the toolbar View is wrapped in its own binding, and only that
      // wrapper, not the raw View, goes into the constructor.
      LayoutToolbarStandardWhiteSubscriptionBinding binding_toolbar = LayoutToolbarStandardWhiteSubscriptionBinding.bind(toolbar);

      // A tree whose root is, for example, a FrameLayout would pass every lookup yet fail on this
      // cast with ClassCastException.
      return new ActivityContractBinding((ConstraintLayout) rootView, assetIdText, assetImage,
          assetLocationAndCategoryText, contractError, divider1, divider2, divider3,
          downloadContractButton, binding_loader, plannedSwapBadge, subscriptionInfoLayout,
          subscriptionStartDateText, binding_toolbar);
    }
    // id still holds the last value assigned before the break; for example, it is R.id.toolbar
    // when only the toolbar is absent, so the message ends in that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
