/*
 * Wraps the layout_menu_not_logged_in resource in an object that holds its RelativeLayout root and
 * eight child views, among them a log-in button, as typed final fields. Each inflate overload
 * creates the tree and passes it to bind, and bind may also be called on an existing tree. bind
 * requires every child id to resolve before constructing, so all public fields are non-null in any
 * returned object and stay fixed.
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

public final class LayoutMenuNotLoggedInBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, which fails with
   * ClassCastException for any other root type after the lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout menuSliderCloseLayout;

  /**
   * Typed as View so any widget with this id is accepted.
   */
  @NonNull
  public final View menuSliderDivider;

  @NonNull
  public final MaterialButton menuSliderFeedbackBtn;

  @NonNull
  public final MaterialButton menuSliderHelpBtn;

  @NonNull
  public final MaterialButton menuSliderHomeBtn;

  @NonNull
  public final MaterialButton menuSliderLogInBtn;

  @NonNull
  public final MaterialButton menuSliderSwapStoresBtn;

  @NonNull
  public final RelativeLayout menuSliderTopLayout;

  /**
   * Reached only from bind after all eight lookups returned a view.
   */
  private LayoutMenuNotLoggedInBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout menuSliderCloseLayout, @NonNull View menuSliderDivider,
      @NonNull MaterialButton menuSliderFeedbackBtn, @NonNull MaterialButton menuSliderHelpBtn,
      @NonNull MaterialButton menuSliderHomeBtn, @NonNull MaterialButton menuSliderLogInBtn,
      @NonNull MaterialButton menuSliderSwapStoresBtn,
      @NonNull RelativeLayout menuSliderTopLayout) {
    this.rootView = rootView;
    this.menuSliderCloseLayout = menuSliderCloseLayout;
    this.menuSliderDivider = menuSliderDivider;
    this.menuSliderFeedbackBtn = menuSliderFeedbackBtn;
    this.menuSliderHelpBtn = menuSliderHelpBtn;
    this.menuSliderHomeBtn = menuSliderHomeBtn;
    this.menuSliderLogInBtn = menuSliderLogInBtn;
    this.menuSliderSwapStoresBtn = menuSliderSwapStoresBtn;
    this.menuSliderTopLayout = menuSliderTopLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuNotLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuNotLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the new root instead of the parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.layout_menu_not_logged_in, parent, false);
    if (attachToParent) {
      // NullPointerException here if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuNotLoggedInBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the throw after this block; the return is reached only when all
    // eight views exist.
    missingId: {
      id = R.id.menuSliderCloseLayout;
      // Looks only at views under rootView, in field order, so the earliest missing id is the one
      // reported.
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

      id = R.id.menuSliderHomeBtn;
      MaterialButton menuSliderHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuSliderHomeBtn == null) {
        break missingId;
      }

      id = R.id.menuSliderLogInBtn;
      MaterialButton menuSliderLogInBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuSliderLogInBtn == null) {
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

      return new LayoutMenuNotLoggedInBinding((RelativeLayout) rootView, menuSliderCloseLayout,
          menuSliderDivider, menuSliderFeedbackBtn, menuSliderHelpBtn, menuSliderHomeBtn,
          menuSliderLogInBtn, menuSliderSwapStoresBtn, menuSliderTopLayout);
    }
    // Example: if every view up to the home button is found but the log-in button is absent, id
    // holds R.id.menuSliderLogInBtn at the break and its resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stands in place of a null result, so callers get a complete binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
