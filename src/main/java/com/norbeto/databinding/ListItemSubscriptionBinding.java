/*
 * Wraps an inflated list_item_subscription view tree and exposes its root LinearLayout, one image
 * and three text views as final fields. Both inflate methods build the tree and end in bind, and
 * bind can also be called on a view that already exists. bind looks up each child by resource ID
 * and builds the object only once all four are found, so no field is null after construction.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;

/**
 * The constructor is private, so bind is the only place that creates an instance, and the view
 * references never change after that.
 */
public final class ListItemSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView subscriptionBikeImage;

  @NonNull
  public final TextView subscriptionBikeTitle;

  @NonNull
  public final TextView subscriptionCity;

  @NonNull
  public final TextView subscriptionStartDate;

  private ListItemSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView subscriptionBikeImage, @NonNull TextView subscriptionBikeTitle,
      @NonNull TextView subscriptionCity, @NonNull TextView subscriptionStartDate) {
    this.rootView = rootView;
    this.subscriptionBikeImage = subscriptionBikeImage;
    this.subscriptionBikeTitle = subscriptionBikeTitle;
    this.subscriptionCity = subscriptionCity;
    this.subscriptionStartDate = subscriptionStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attaching
    // is kept false here and done by hand below. When attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.list_item_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the view that was not
    // found. For example, if the city view is absent, the image and title are found, the
    // start-date lookup never runs, and the message names subscriptionCity.
    missingId: {
      id = R.id.subscriptionBikeImage;
      ImageView subscriptionBikeImage = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBikeImage == null) {
        break missingId;
      }

      id = R.id.subscriptionBikeTitle;
      TextView subscriptionBikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBikeTitle == null) {
        break missingId;
      }

      id = R.id.subscriptionCity;
      TextView subscriptionCity = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCity == null) {
        break missingId;
      }

      id = R.id.subscriptionStartDate;
      TextView subscriptionStartDate = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStartDate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and any other root type throws
      // ClassCastException here.
      return new ListItemSubscriptionBinding((LinearLayout) rootView, subscriptionBikeImage,
          subscriptionBikeTitle, subscriptionCity, subscriptionStartDate);
    }
    // Reached only through a break. getResourceName turns the int ID into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
