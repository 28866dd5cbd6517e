/*
 * Inflates or wraps the layout_menu_full resource and exposes its RelativeLayout root plus ten
 * child views as typed, final fields. Callers either use an inflate overload, which builds the
 * view tree and passes it to bind, or call bind directly on a tree that already exists. bind looks
 * up each child by resource id and constructs the object only when every lookup succeeds, so a
 * returned instance never holds a null field. The object keeps no other state and does not change
 * after construction.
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

public final class LayoutMenuFullBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind casts the incoming view to RelativeLayout, so a root of
   * another type fails with ClassCastException, but only after all child lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton menuSliderAccountBtn;

  @NonNull
  public final RelativeLayout menuSliderCloseLayout;

  /**
   * Declared as plain View, so whatever widget carries this id in the layout satisfies the lookup.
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
  public final MaterialButton menuSliderSubscriptionBtn;

  @NonNull
  public final MaterialButton menuSliderSwapStoresBtn;

  @NonNull
  public final RelativeLayout menuSliderTopLayout;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * references are stored as given.
   */
  private LayoutMenuFullBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton menuSliderAccountBtn, @NonNull RelativeLayout menuSliderCloseLayout,
      @NonNull View menuSliderDivider, @NonNull MaterialButton menuSliderFeedbackBtn,
      @NonNull MaterialButton menuSliderHelpBtn, @NonNull MaterialButton menuSliderHomeBtn,
      @NonNull MaterialButton menuSliderLogoutBtn,
      @NonNull MaterialButton menuSliderSubscriptionBtn,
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
    this.menuSliderSubscriptionBtn = menuSliderSubscriptionBtn;
    this.menuSliderSwapStoresBtn = menuSliderSwapStoresBtn;
    this.menuSliderTopLayout = menuSliderTopLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is attached
    // nowhere; the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true would return the parent
    // instead of the new root, and bind needs the root; a non-null parent still supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.layout_menu_full, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuFullBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labelled block: any missing view breaks out to the throw below and skips the constructor, so
    // reaching the return means all ten lookups found a view.
    missingId: {
      id = R.id.menuSliderAccountBtn;
      // findChildViewById searches the views under rootView; lookups run in field order, so if
      // several ids are absent only the first one is reported.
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

      id = R.id.menuSliderSubscriptionBtn;
      MaterialButton menuSliderSubscriptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuSliderSubscriptionBtn == null) {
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

      return new LayoutMenuFullBinding((RelativeLayout) rootView, menuSliderAccountBtn,
          menuSliderCloseLayout, menuSliderDivider, menuSliderFeedbackBtn, menuSliderHelpBtn,
          menuSliderHomeBtn, menuSliderLogoutBtn, menuSliderSubscriptionBtn,
          menuSliderSwapStoresBtn, menuSliderTopLayout);
    }
    // Example: if the account button is found but the close layout is not, id still holds
    // R.id.menuSliderCloseLayout at the break, and getResourceName turns that int into the full
    // package, type and name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
