/*
 * Gives typed access to each view of the logged-in menu layout, so callers get them without
 * repeated ID lookups. The inflate methods build the layout from its resource, optionally add it
 * to a parent, then pass the root to bind. bind looks up every required child by ID in a fixed
 * order and builds the holder only when all are found. The first missing view ends the search with
 * an exception that names its ID.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norbeto.R;

public final class LayoutMenuLoggedInBinding implements ViewBinding {
  /**
   * The exact view given to bind, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton menuSliderAccountBtn;

  @NonNull
  public final RelativeLayout menuSliderCloseLayout;

  /**
   * Typed as a plain View, so any view kind with this ID satisfies bind.
   */
  @NonNull
  public final View menuSliderDivider;

  @NonNull
  public final MaterialButton menuSliderFeedbackBtn;

  @NonNull
  public final MaterialButton menuSliderHelpBtn;

  @NonNull
  public final MaterialButton menuSliderLogoutBtn;

  @NonNull
  public final MaterialButton menuSliderPlanSwapBtn;

  @NonNull
  public final MaterialButton menuSliderSwapStoresBtn;

  @NonNull
  public final RelativeLayout menuSliderTopLayout;

  private LayoutMenuLoggedInBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton menuSliderAccountBtn, @NonNull RelativeLayout menuSliderCloseLayout,
      @NonNull View menuSliderDivider, @NonNull MaterialButton menuSliderFeedbackBtn,
      @NonNull MaterialButton menuSliderHelpBtn, @NonNull MaterialButton menuSliderLogoutBtn,
      @NonNull MaterialButton menuSliderPlanSwapBtn,
      @NonNull MaterialButton menuSliderSwapStoresBtn,
      @NonNull RelativeLayout menuSliderTopLayout) {
    this.rootView = rootView;
    this.menuSliderAccountBtn = menuSliderAccountBtn;
    this.menuSliderCloseLayout = menuSliderCloseLayout;
    this.menuSliderDivider = menuSliderDivider;
    this.menuSliderFeedbackBtn = menuSliderFeedbackBtn;
    this.menuSliderHelpBtn = menuSliderHelpBtn;
    this.menuSliderLogoutBtn = menuSliderLogoutBtn;
    this.menuSliderPlanSwapBtn = menuSliderPlanSwapBtn;
    this.menuSliderSwapStoresBtn = menuSliderSwapStoresBtn;
    this.menuSliderTopLayout = menuSliderTopLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and nothing
    // gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent; parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_menu_logged_in, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuLoggedInBinding bind(@NonNull View rootView) {
    // Holds the ID tried last, so after a break it names the view that was not found.
    int id;
    // Any break leaves this labeled block and skips the constructor, going straight to the error
    // path below.
    missingId: {
      id = R.id.menuSliderAccountBtn;
      // Searches the descendants of rootView and yields null when no view has this ID.
      MaterialButton menuSliderAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuSliderAccountBtn == null) {
        break missingId;
      }

      id = R.id.menuSliderCloseLayout;
      RelativeLayout menuSliderCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuSliderCloseLayout == null) {
        break missingId;
      }

      id = R.id.menuSliderDivider;
      View menuSliderDivider = ViewBindings.findChildViewById(rootView, id);
      if (menuSliderDivider == null) {
        break missingId;
      }

      id = R.id.menuSliderFeedbackBtn;
      MaterialButton menuSliderFeedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuSliderFeedbackBtn == null) {
        break missingId;
      }

      id = R.id.menuSliderHelpBtn;
      MaterialButton menuSliderHelpBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuSliderHelpBtn == null) {
        break missingId;
      }

      id = R.id.menuSliderLogoutBtn;
      MaterialButton menuSliderLogoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuSliderLogoutBtn == null) {
        break missingId;
      }

      id = R.id.menuSliderPlanSwapBtn;
      MaterialButton menuSliderPlanSwapBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuSliderPlanSwapBtn == null) {
        break missingId;
      }

      id = R.id.menuSliderSwapStoresBtn;
      MaterialButton menuSliderSwapStoresBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuSliderSwapStoresBtn == null) {
        break missingId;
      }

      id = R.id.menuSliderTopLayout;
      RelativeLayout menuSliderTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuSliderTopLayout == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast fails even when every child was
      // found.
      return new LayoutMenuLoggedInBinding((RelativeLayout) rootView, menuSliderAccountBtn,
          menuSliderCloseLayout, menuSliderDivider, menuSliderFeedbackBtn, menuSliderHelpBtn,
          menuSliderLogoutBtn, menuSliderPlanSwapBtn, menuSliderSwapStoresBtn,
          menuSliderTopLayout);
    }
    // Turns the int ID into its full resource name. For example, if the first three lookups
    // succeed but the feedback button is absent, id is R.id.menuSliderFeedbackBtn and that name is
    // used.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers get either a fully populated binding or an exception, never a
    // partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
