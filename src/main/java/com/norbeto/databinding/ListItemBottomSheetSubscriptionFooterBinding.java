/*
 * Binds the list_item_bottom_sheet_subscription_footer layout, a ConstraintLayout root that holds
 * one required image view. inflate creates the layout and passes it to bind, which looks up that
 * single image. bind then either builds the binding or throws a NullPointerException naming the
 * image's id.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;

public final class ListItemBottomSheetSubscriptionFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listItemBottomSheetSelectSubscriptionFooterImage;

  private ListItemBottomSheetSubscriptionFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemBottomSheetSelectSubscriptionFooterImage) {
    this.rootView = rootView;
    this.listItemBottomSheetSelectSubscriptionFooterImage = listItemBottomSheetSelectSubscriptionFooterImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBottomSheetSubscriptionFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBottomSheetSubscriptionFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only provides layout params. Attaching is done by addView below when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_bottom_sheet_subscription_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBottomSheetSubscriptionFooterBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break can only mean the footer image is absent. On the error path id
    // therefore always holds R.id.listItemBottomSheetSelectSubscriptionFooterImage.
    missingId: {
      id = R.id.listItemBottomSheetSelectSubscriptionFooterImage;
      ImageView listItemBottomSheetSelectSubscriptionFooterImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemBottomSheetSelectSubscriptionFooterImage == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type throws ClassCastException instead
      // of returning a binding.
      return new ListItemBottomSheetSubscriptionFooterBinding((ConstraintLayout) rootView,
          listItemBottomSheetSelectSubscriptionFooterImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
