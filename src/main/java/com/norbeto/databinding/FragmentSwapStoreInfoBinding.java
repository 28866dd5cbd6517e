/*
 * Wraps a store info fragment layout rooted in a ConstraintLayout, exposing name and address
 * TextViews, a RecyclerView for opening hours, an ExternalButton, a TextView used as a more button
 * and an ImageView. Callers inflate through one of the two inflate methods, which both reach bind,
 * or call bind on a view the fragment already has. bind validates all six ids before any field is
 * set, so a partially filled binding never exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.presentation.ui.widgets.ExternalButton;

public final class FragmentSwapStoreInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain TextView although it acts as a button, so click handling is attached to a
   * TextView.
   */
  @NonNull
  public final TextView moreButton;

  @NonNull
  public final RecyclerView openingHoursRecyclerView;

  @NonNull
  public final TextView retailStoreName;

  @NonNull
  public final TextView retailStoreNameAddress;

  @NonNull
  public final ExternalButton retailStoreRouteButton;

  @NonNull
  public final ImageView shadow;

  private FragmentSwapStoreInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moreButton, @NonNull RecyclerView openingHoursRecyclerView,
      @NonNull TextView retailStoreName, @NonNull TextView retailStoreNameAddress,
      @NonNull ExternalButton retailStoreRouteButton, @NonNull ImageView shadow) {
    this.rootView = rootView;
    this.moreButton = moreButton;
    this.openingHoursRecyclerView = openingHoursRecyclerView;
    this.retailStoreName = retailStoreName;
    this.retailStoreNameAddress = retailStoreNameAddress;
    this.retailStoreRouteButton = retailStoreRouteButton;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwapStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then attaches only if requested. With attachToParent true the parent must
   * be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentSwapStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_swap_store_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapStoreInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The six lookups use findChildViewById on the root. Each null result exits the labelled block
    // at once, so the order of checks decides which id is reported.
    missingId: {
      id = R.id.moreButton;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.openingHoursRecyclerView;
      RecyclerView openingHoursRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursRecyclerView == null) {
        break missingId;
      }

      id = R.id.retailStoreName;
      TextView retailStoreName = ViewBindings.findChildViewById(rootView, id);
      if (retailStoreName == null) {
        break missingId;
      }

      id = R.id.retailStoreNameAddress;
      TextView retailStoreNameAddress = ViewBindings.findChildViewById(rootView, id);
      if (retailStoreNameAddress == null) {
        break missingId;
      }

      id = R.id.retailStoreRouteButton;
      ExternalButton retailStoreRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (retailStoreRouteButton == null) {
        break missingId;
      }

      // Example: if only shadow is missing, the five earlier lookups succeed, id is left at
      // R.id.shadow and the message ends in "id/shadow".
      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws a ClassCastException before the
      // binding exists.
      return new FragmentSwapStoreInfoBinding((ConstraintLayout) rootView, moreButton,
          openingHoursRecyclerView, retailStoreName, retailStoreNameAddress, retailStoreRouteButton,
          shadow);
    }
    // Only reached by a break, because the successful path returns inside the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
