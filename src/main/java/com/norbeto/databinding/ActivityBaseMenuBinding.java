/*
 * Binds the activity_base_menu layout to a typed holder that exposes its two FrameLayouts and its
 * CustomSlidingLayer under a CoordinatorLayout root. Inflation goes through bind, which resolves
 * the three ids in turn and throws with the resource name of the first one absent. As a result, a
 * returned binding has every field set.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.utils.CustomSlidingLayer;

public final class ActivityBaseMenuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout baseMenuDarkOverlay;

  @NonNull
  public final FrameLayout baseMenuLayoutContainer;

  @NonNull
  public final CustomSlidingLayer baseMenuSlidingLayer;

  private ActivityBaseMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout baseMenuDarkOverlay, @NonNull FrameLayout baseMenuLayoutContainer,
      @NonNull CustomSlidingLayer baseMenuSlidingLayer) {
    this.rootView = rootView;
    this.baseMenuDarkOverlay = baseMenuDarkOverlay;
    this.baseMenuLayoutContainer = baseMenuLayoutContainer;
    this.baseMenuSlidingLayer = baseMenuSlidingLayer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; only the explicit addView below attaches it,
    // and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Check order decides which id is reported: with baseMenuDarkOverlay missing, the block is
      // left here and the other two ids are never searched.
      id = R.id.baseMenuDarkOverlay;
      FrameLayout baseMenuDarkOverlay = ViewBindings.findChildViewById(rootView, id);
      if (baseMenuDarkOverlay == null) {
        break missingId;
      }

      id = R.id.baseMenuLayoutContainer;
      FrameLayout baseMenuLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseMenuLayoutContainer == null) {
        break missingId;
      }

      id = R.id.baseMenuSlidingLayer;
      CustomSlidingLayer baseMenuSlidingLayer = ViewBindings.findChildViewById(rootView, id);
      if (baseMenuSlidingLayer == null) {
        break missingId;
      }

      // rootView must itself be a CoordinatorLayout, since it is the one view that is cast
      // directly instead of being found by id.
      return new ActivityBaseMenuBinding((CoordinatorLayout) rootView, baseMenuDarkOverlay,
          baseMenuLayoutContainer, baseMenuSlidingLayer);
    }
    // Reached only through a break, so id holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
