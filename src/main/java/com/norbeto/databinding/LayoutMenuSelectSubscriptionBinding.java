/*
 * Connects the layout_menu_select_subscription resource to an object exposing its RelativeLayout
 * root and seven child views as final, typed fields. inflate creates the tree and calls bind,
 * which can also wrap a tree inflated elsewhere. bind resolves all seven ids before the private
 * constructor runs, so any returned instance has every field set and none change afterwards.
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

public final class LayoutMenuSelectSubscriptionBinding implements ViewBinding {
  /**
   * The value getRoot returns; bind obtains it by casting, so a root that is not a RelativeLayout
   * raises ClassCastException after the child lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout menuSliderCloseLayout;

  /**
   * Plain View, so the lookup accepts any widget type with this id.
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
  public final MaterialButton menuSliderSwapStoresBtn;

  @NonNull
  public final RelativeLayout menuSliderTopLayout;

  /**
   * bind is the only caller and passes only views it has found.
   */
  private LayoutMenuSelectSubscriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout menuSliderCloseLayout, @NonNull View menuSliderDivider,
      @NonNull MaterialButton menuSliderFeedbackBtn, @NonNull MaterialButton menuSliderHelpBtn,
      @NonNull MaterialButton menuSliderLogoutBtn, @NonNull MaterialButton menuSliderSwapStoresBtn,
      @NonNull RelativeLayout menuSliderTopLayout) {
    this.rootView = rootView;
    this.menuSliderCloseLayout = menuSliderCloseLayout;
    this.menuSliderDivider = menuSliderDivider;
    this.menuSliderFeedbackBtn = menuSliderFeedbackBtn;
    this.menuSliderHelpBtn = menuSliderHelpBtn;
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
  public static LayoutMenuSelectSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root ends up unattached and without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuSelectSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the inflated root, not the parent; attaching happens
    // manually below.
    View root = inflater.inflate(R.layout.layout_menu_select_subscription, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuSelectSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any missing view breaks out to the throw below; reaching the return requires all seven
    // views.
    missingId: {
      id = R.id.menuSliderCloseLayout;
      // Searches the views under rootView in field order, so only the first absent id is reported.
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

      return new LayoutMenuSelectSubscriptionBinding((RelativeLayout) rootView,
          menuSliderCloseLayout, menuSliderDivider, menuSliderFeedbackBtn, menuSliderHelpBtn,
          menuSliderLogoutBtn, menuSliderSwapStoresBtn, menuSliderTopLayout);
    }
    // Example: if the log-out button is missing, the four earlier lookups succeed, id holds
    // R.id.menuSliderLogoutBtn at the break, and its name is resolved for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
