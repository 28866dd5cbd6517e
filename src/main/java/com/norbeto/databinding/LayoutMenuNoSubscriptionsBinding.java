/*
 * Binds the layout_menu_no_subscriptions resource to an object exposing its RelativeLayout root
 * and eight child views as final typed fields. inflate builds the view tree, optionally adds it to
 * a parent, and hands it to bind; bind can also wrap a tree inflated elsewhere. Every child is
 * found by id before the private constructor runs, so a returned instance never has a null field
 * and nothing in it changes afterwards.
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

public final class LayoutMenuNoSubscriptionsBinding implements ViewBinding {
  /**
   * What getRoot returns; bind casts its argument to RelativeLayout, so a different root type
   * fails with ClassCastException once all eight children have been found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout menuSliderCloseLayout;

  /**
   * Held as View, so the lookup does not depend on which widget class the layout uses for this id.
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

  /**
   * Private; bind is the only caller and supplies only views it has confirmed exist.
   */
  private LayoutMenuNoSubscriptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout menuSliderCloseLayout, @NonNull View menuSliderDivider,
      @NonNull MaterialButton menuSliderFeedbackBtn, @NonNull MaterialButton menuSliderHelpBtn,
      @NonNull MaterialButton menuSliderHomeBtn, @NonNull MaterialButton menuSliderLogoutBtn,
      @NonNull MaterialButton menuSliderSwapStoresBtn,
      @NonNull RelativeLayout menuSliderTopLayout) {
    this.rootView = rootView;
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
  public static LayoutMenuNoSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and without container layout parameters; the caller
    // must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuNoSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the new root, which bind needs;
    // the parent, if any, is used only for layout parameters here.
    View root = inflater.inflate(R.layout.layout_menu_no_subscriptions, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuNoSubscriptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each missing view breaks out of this block to the throw; only when all eight are found does
    // control reach the return.
    missingId: {
      id = R.id.menuSliderCloseLayout;
      // Searches the views under rootView; because lookups go in field order, the first absent id
      // is the one named.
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

      return new LayoutMenuNoSubscriptionsBinding((RelativeLayout) rootView, menuSliderCloseLayout,
          menuSliderDivider, menuSliderFeedbackBtn, menuSliderHelpBtn, menuSliderHomeBtn,
          menuSliderLogoutBtn, menuSliderSwapStoresBtn, menuSliderTopLayout);
    }
    // Example: if the close layout, divider and feedback button are found but the help button is
    // not, id is R.id.menuSliderHelpBtn at the break and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null ensures no partly bound instance escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
