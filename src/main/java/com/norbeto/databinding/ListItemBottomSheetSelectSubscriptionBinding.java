/*
 * Wraps the views of the list_item_bottom_sheet_select_subscription layout, whose root is a
 * ConstraintLayout, in a binding with seven public final child references. Inflation goes through
 * inflate, which hands the new root to bind, and bind can also work on a root that already exists.
 * bind finds the children in a fixed order: the currently-selected-status view, the divider, the
 * image, two badge images, then the subtitle and title text views. The first absent id aborts with
 * a NullPointerException that names it, and the root itself is held privately and returned by
 * getRoot.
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

public final class ListItemBottomSheetSelectSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View listItemBottomSheetSelectSubscriptionCurrentlySelectedStatus;

  @NonNull
  public final View listItemBottomSheetSelectSubscriptionDivider;

  @NonNull
  public final ImageView listItemBottomSheetSelectSubscriptionImage;

  @NonNull
  public final ImageView listItemBottomSheetSelectSubscriptionPendingDeliveryBadge;

  @NonNull
  public final TextView listItemBottomSheetSelectSubscriptionSubtitle;

  @NonNull
  public final ImageView listItemBottomSheetSelectSubscriptionSwapPlannedBadge;

  @NonNull
  public final TextView listItemBottomSheetSelectSubscriptionTitle;

  private ListItemBottomSheetSelectSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View listItemBottomSheetSelectSubscriptionCurrentlySelectedStatus,
      @NonNull View listItemBottomSheetSelectSubscriptionDivider,
      @NonNull ImageView listItemBottomSheetSelectSubscriptionImage,
      @NonNull ImageView listItemBottomSheetSelectSubscriptionPendingDeliveryBadge,
      @NonNull TextView listItemBottomSheetSelectSubscriptionSubtitle,
      @NonNull ImageView listItemBottomSheetSelectSubscriptionSwapPlannedBadge,
      @NonNull TextView listItemBottomSheetSelectSubscriptionTitle) {
    this.rootView = rootView;
    this.listItemBottomSheetSelectSubscriptionCurrentlySelectedStatus = listItemBottomSheetSelectSubscriptionCurrentlySelectedStatus;
    this.listItemBottomSheetSelectSubscriptionDivider = listItemBottomSheetSelectSubscriptionDivider;
    this.listItemBottomSheetSelectSubscriptionImage = listItemBottomSheetSelectSubscriptionImage;
    this.listItemBottomSheetSelectSubscriptionPendingDeliveryBadge = listItemBottomSheetSelectSubscriptionPendingDeliveryBadge;
    this.listItemBottomSheetSelectSubscriptionSubtitle = listItemBottomSheetSelectSubscriptionSubtitle;
    this.listItemBottomSheetSelectSubscriptionSwapPlannedBadge = listItemBottomSheetSelectSubscriptionSwapPlannedBadge;
    this.listItemBottomSheetSelectSubscriptionTitle = listItemBottomSheetSelectSubscriptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBottomSheetSelectSubscriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent's layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBottomSheetSelectSubscriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so attaching happens only through addView below. parent
    // still supplies layout params, and setting attachToParent to true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_bottom_sheet_select_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ListItemBottomSheetSelectSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id first and breaks on null, which keeps id equal to the failing lookup's
    // id when control leaves the block.
    missingId: {
      id = R.id.listItemBottomSheetSelectSubscriptionCurrentlySelectedStatus;
      // Looks up the id among rootView's descendants. A null result means the inflated view has no
      // view with this id, and that triggers the break.
      View listItemBottomSheetSelectSubscriptionCurrentlySelectedStatus = ViewBindings.findChildViewById(rootView, id);
      if (listItemBottomSheetSelectSubscriptionCurrentlySelectedStatus == null) {
        break missingId;
      }

      id = R.id.listItemBottomSheetSelectSubscriptionDivider;
      View listItemBottomSheetSelectSubscriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (listItemBottomSheetSelectSubscriptionDivider == null) {
        break missingId;
      }

      id = R.id.listItemBottomSheetSelectSubscriptionImage;
      ImageView listItemBottomSheetSelectSubscriptionImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemBottomSheetSelectSubscriptionImage == null) {
        break missingId;
      }

      id = R.id.listItemBottomSheetSelectSubscriptionPendingDeliveryBadge;
      ImageView listItemBottomSheetSelectSubscriptionPendingDeliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (listItemBottomSheetSelectSubscriptionPendingDeliveryBadge == null) {
        break missingId;
      }

      id = R.id.listItemBottomSheetSelectSubscriptionSubtitle;
      TextView listItemBottomSheetSelectSubscriptionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemBottomSheetSelectSubscriptionSubtitle == null) {
        break missingId;
      }

      id = R.id.listItemBottomSheetSelectSubscriptionSwapPlannedBadge;
      ImageView listItemBottomSheetSelectSubscriptionSwapPlannedBadge = ViewBindings.findChildViewById(rootView, id);
      if (listItemBottomSheetSelectSubscriptionSwapPlannedBadge == null) {
        break missingId;
      }

      id = R.id.listItemBottomSheetSelectSubscriptionTitle;
      TextView listItemBottomSheetSelectSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemBottomSheetSelectSubscriptionTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ListItemBottomSheetSelectSubscriptionBinding((ConstraintLayout) rootView,
          listItemBottomSheetSelectSubscriptionCurrentlySelectedStatus,
          listItemBottomSheetSelectSubscriptionDivider, listItemBottomSheetSelectSubscriptionImage,
          listItemBottomSheetSelectSubscriptionPendingDeliveryBadge,
          listItemBottomSheetSelectSubscriptionSubtitle,
          listItemBottomSheetSelectSubscriptionSwapPlannedBadge,
          listItemBottomSheetSelectSubscriptionTitle);
    }
    // Example: if only the title is missing, the first six lookups succeed and id is left at
    // R.id.listItemBottomSheetSelectSubscriptionTitle. The message then ends with that id's
    // resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
