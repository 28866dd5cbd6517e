/*
 * Turns the layout_menu_no_contract resource into an object holding its RelativeLayout root and
 * nine child views in typed, final fields. Both inflate overloads create the view tree and then
 * delegate to bind, which can also be called on an already inflated tree. bind resolves each child
 * by id and builds the object only after all nine are found, so every public field is non-null
 * once an instance exists. Nothing is mutable after construction.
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

public final class LayoutMenuNoContractBinding implements ViewBinding {
  /**
   * Returned by getRoot; it comes from casting the view handed to bind, so a non-RelativeLayout
   * root raises ClassCastException after the child lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton menuSliderAccountBtn;

  @NonNull
  public final RelativeLayout menuSliderCloseLayout;

  /**
   * Plain View type, so any widget class carrying this id is accepted.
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
  public final MaterialButton menuSliderLogoutBtn;

  @NonNull
  public final MaterialButton menuSliderSwapStoresBtn;

  @NonNull
  public final RelativeLayout menuSliderTopLayout;

  private LayoutMenuNoContractBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton menuSliderAccountBtn, @NonNull RelativeLayout menuSliderCloseLayout,
      @NonNull View menuSliderDivider, @NonNull MaterialButton menuSliderFeedbackBtn,
      @NonNull MaterialButton menuSliderHelpBtn, @NonNull MaterialButton menuSliderHomeBtn,
      @NonNull MaterialButton menuSliderLogoutBtn,
      @NonNull MaterialButton menuSliderSwapStoresBtn,
      @NonNull RelativeLayout menuSliderTopLayout) {
    this.rootView = rootView;
    this.menuSliderAccountBtn = menuSliderAccountBtn;
    this.menuSliderCloseLayout = menuSliderCloseLayout;
    this.menuSliderDivider = menuSliderDivider;
    this.menuSliderFeedbackBtn = menuSliderFeedbackBtn;
    this.menuSliderHelpBtn = menuSliderHelpBtn;
    this.menuSliderHomeBtn = menuSliderHomeBtn;
    this.menuSliderLogoutBtn = menuSliderLogoutBtn;
    this.menuSliderSwapStoresBtn = menuSliderSwapStoresBtn;
    this.menuSliderTopLayout = menuSliderTopLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuNoContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the new root is not attached and takes no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuNoContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than the parent;
    // attaching is done by hand below when requested.
    View root = inflater.inflate(R.layout.layout_menu_no_contract, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuNoContractBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup jumps past the return to the throw after this block; falling through to
    // the return requires all nine views.
    missingId: {
      id = R.id.menuSliderAccountBtn;
      // The id is searched among the views under rootView, in field order, so the first absent id
      // in this sequence is the one reported.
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

      id = R.id.menuSliderHomeBtn;
      MaterialButton menuSliderHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuSliderHomeBtn == null) {
        break missingId;
      }

      id = R.id.menuSliderLogoutBtn;
      MaterialButton menuSliderLogoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuSliderLogoutBtn == null) {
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

      return new LayoutMenuNoContractBinding((RelativeLayout) rootView, menuSliderAccountBtn,
          menuSliderCloseLayout, menuSliderDivider, menuSliderFeedbackBtn, menuSliderHelpBtn,
          menuSliderHomeBtn, menuSliderLogoutBtn, menuSliderSwapStoresBtn, menuSliderTopLayout);
    }
    // Example: when the home button is missing, the six earlier lookups succeed, id holds
    // R.id.menuSliderHomeBtn at the break, and its resource name is resolved for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null result, so a caller gets either a fully bound object or no
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
