/*
 * Holds typed references to the seven child views of list_item_select_subscription under a
 * ConstraintLayout root: a main image, three badge images for the cancelled, pending delivery and
 * planned swap states, a title, and two subtitles. The inflate overloads create the tree and pass
 * it to bind, and bind can also wrap an existing row. Lookups run in the fixed order shown, and
 * the first missing view ends the search with an exception, so a constructed binding always has
 * all seven views.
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

public final class ListItemSelectSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listItemSelectSubscriptionCancelledBadge;

  @NonNull
  public final ImageView listItemSelectSubscriptionImage;

  @NonNull
  public final ImageView listItemSelectSubscriptionPendingDeliveryBadge;

  @NonNull
  public final ImageView listItemSelectSubscriptionPlannedSwapBadge;

  @NonNull
  public final TextView listItemSelectSubscriptionSubtitle;

  @NonNull
  public final TextView listItemSelectSubscriptionSubtitle2;

  @NonNull
  public final TextView listItemSelectSubscriptionTitle;

  private ListItemSelectSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemSelectSubscriptionCancelledBadge,
      @NonNull ImageView listItemSelectSubscriptionImage,
      @NonNull ImageView listItemSelectSubscriptionPendingDeliveryBadge,
      @NonNull ImageView listItemSelectSubscriptionPlannedSwapBadge,
      @NonNull TextView listItemSelectSubscriptionSubtitle,
      @NonNull TextView listItemSelectSubscriptionSubtitle2,
      @NonNull TextView listItemSelectSubscriptionTitle) {
    // Fields are assigned once here, and the instance never changes afterwards.
    this.rootView = rootView;
    this.listItemSelectSubscriptionCancelledBadge = listItemSelectSubscriptionCancelledBadge;
    this.listItemSelectSubscriptionImage = listItemSelectSubscriptionImage;
    this.listItemSelectSubscriptionPendingDeliveryBadge = listItemSelectSubscriptionPendingDeliveryBadge;
    this.listItemSelectSubscriptionPlannedSwapBadge = listItemSelectSubscriptionPlannedSwapBadge;
    this.listItemSelectSubscriptionSubtitle = listItemSelectSubscriptionSubtitle;
    this.listItemSelectSubscriptionSubtitle2 = listItemSelectSubscriptionSubtitle2;
    this.listItemSelectSubscriptionTitle = listItemSelectSubscriptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSelectSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSelectSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Inflating with attachment would return the parent,
    // so the row is attached with addView once its root is in hand.
    View root = inflater.inflate(R.layout.list_item_select_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSelectSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id, and a break jumps past the return to the error path with
    // that id intact. For example, with the cancelled badge present and the main image missing,
    // the message names list_item_select_subscription_image and the remaining five views are never
    // searched.
    missingId: {
      id = R.id.list_item_select_subscription_cancelled_badge;
      ImageView listItemSelectSubscriptionCancelledBadge = ViewBindings.findChildViewById(rootView, id);
      if (listItemSelectSubscriptionCancelledBadge == null) {
        break missingId;
      }

      id = R.id.list_item_select_subscription_image;
      ImageView listItemSelectSubscriptionImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemSelectSubscriptionImage == null) {
        break missingId;
      }

      id = R.id.list_item_select_subscription_pending_delivery_badge;
      ImageView listItemSelectSubscriptionPendingDeliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (listItemSelectSubscriptionPendingDeliveryBadge == null) {
        break missingId;
      }

      id = R.id.list_item_select_subscription_planned_swap_badge;
      ImageView listItemSelectSubscriptionPlannedSwapBadge = ViewBindings.findChildViewById(rootView, id);
      if (listItemSelectSubscriptionPlannedSwapBadge == null) {
        break missingId;
      }

      id = R.id.list_item_select_subscription_subtitle;
      TextView listItemSelectSubscriptionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemSelectSubscriptionSubtitle == null) {
        break missingId;
      }

      id = R.id.list_item_select_subscription_subtitle_2;
      TextView listItemSelectSubscriptionSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (listItemSelectSubscriptionSubtitle2 == null) {
        break missingId;
      }

      id = R.id.list_item_select_subscription_title;
      TextView listItemSelectSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemSelectSubscriptionTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several of them share a type, so
      // swapping two ImageViews or two TextViews would still compile but would wire the fields to
      // the wrong views.
      return new ListItemSelectSubscriptionBinding((ConstraintLayout) rootView,
          listItemSelectSubscriptionCancelledBadge, listItemSelectSubscriptionImage,
          listItemSelectSubscriptionPendingDeliveryBadge, listItemSelectSubscriptionPlannedSwapBadge,
          listItemSelectSubscriptionSubtitle, listItemSelectSubscriptionSubtitle2,
          listItemSelectSubscriptionTitle);
    }
    // Resolves the numeric id to its package:type/entry name so the thrown message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
