/*
 * Binds the voucher redemption layout's root and its required children into one object with a
 * field per view. Bind checks each id in turn and stops at the first one missing. It then throws
 * with that id's resource name, and it returns an instance only when every view is present. The
 * two inflate overloads create the view tree and then funnel into bind. Two nested layouts, the
 * loader and the toolbar, are exposed as their own binding objects rather than as views.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.presentation.ui.widgets.ErrorPopupView;
import com.norbeto.presentation.ui.widgets.InputView;

public final class ActivityRedeemVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind assigns it from the root itself rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  /**
   * Nested binding wrapping the view found under R.id.loader_layout.
   */
  @NonNull
  public final WidgetLoaderBinding loaderLayout;

  @NonNull
  public final Button redeemVoucherButton;

  @NonNull
  public final TextView redeemVoucherDescription;

  @NonNull
  public final ErrorPopupView redeemVoucherError;

  @NonNull
  public final ImageView redeemVoucherIcon;

  @NonNull
  public final InputView redeemVoucherInput;

  @NonNull
  public final TextView redeemVoucherTitle;

  @NonNull
  public final LayoutNewToolbarBinding redeemVoucherToolbarLayout;

  /**
   * Checked last in bind, so it is only reported missing when every earlier view was found.
   */
  @NonNull
  public final ScrollView scrollView2;

  private ActivityRedeemVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout, @NonNull WidgetLoaderBinding loaderLayout,
      @NonNull Button redeemVoucherButton, @NonNull TextView redeemVoucherDescription,
      @NonNull ErrorPopupView redeemVoucherError, @NonNull ImageView redeemVoucherIcon,
      @NonNull InputView redeemVoucherInput, @NonNull TextView redeemVoucherTitle,
      @NonNull LayoutNewToolbarBinding redeemVoucherToolbarLayout, @NonNull ScrollView scrollView2) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.loaderLayout = loaderLayout;
    this.redeemVoucherButton = redeemVoucherButton;
    this.redeemVoucherDescription = redeemVoucherDescription;
    this.redeemVoucherError = redeemVoucherError;
    this.redeemVoucherIcon = redeemVoucherIcon;
    this.redeemVoucherInput = redeemVoucherInput;
    this.redeemVoucherTitle = redeemVoucherTitle;
    this.redeemVoucherToolbarLayout = redeemVoucherToolbarLayout;
    this.scrollView2 = scrollView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params for that parent
    // without adding the view yet.
    View root = inflater.inflate(R.layout.activity_redeem_voucher, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the inflated root is added as
      // the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemVoucherBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this block lands on the throw below with id set to the view that failed.
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before missing ids are checked.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.loader_layout;
      // Looked up as a plain View so it can be wrapped in WidgetLoaderBinding just below.
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // Built immediately, so a failure inside the nested bind surfaces before the remaining ids
      // are checked.
      WidgetLoaderBinding binding_loaderLayout = WidgetLoaderBinding.bind(loaderLayout);

      id = R.id.redeemVoucherButton;
      Button redeemVoucherButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemVoucherButton == null) {
        break missingId;
      }

      id = R.id.redeemVoucherDescription;
      TextView redeemVoucherDescription = ViewBindings.findChildViewById(rootView, id);
      if (redeemVoucherDescription == null) {
        break missingId;
      }

      id = R.id.redeemVoucherError;
      ErrorPopupView redeemVoucherError = ViewBindings.findChildViewById(rootView, id);
      if (redeemVoucherError == null) {
        break missingId;
      }

      id = R.id.redeemVoucherIcon;
      ImageView redeemVoucherIcon = ViewBindings.findChildViewById(rootView, id);
      if (redeemVoucherIcon == null) {
        break missingId;
      }

      id = R.id.redeemVoucherInput;
      InputView redeemVoucherInput = ViewBindings.findChildViewById(rootView, id);
      if (redeemVoucherInput == null) {
        break missingId;
      }

      id = R.id.redeemVoucherTitle;
      TextView redeemVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (redeemVoucherTitle == null) {
        break missingId;
      }

      id = R.id.redeemVoucherToolbarLayout;
      // Kept only as the input to the nested toolbar binding built next.
      View redeemVoucherToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemVoucherToolbarLayout == null) {
        break missingId;
      }
      // Any exception from LayoutNewToolbarBinding.bind passes straight out of this method instead
      // of reaching the missing-id message.
      LayoutNewToolbarBinding binding_redeemVoucherToolbarLayout = LayoutNewToolbarBinding.bind(redeemVoucherToolbarLayout);

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // rootView is cast again here; the result is the same object already held in linearLayout,
      // so both fields share one reference.
      return new ActivityRedeemVoucherBinding((ConstraintLayout) rootView, linearLayout,
          binding_loaderLayout, redeemVoucherButton, redeemVoucherDescription, redeemVoucherError,
          redeemVoucherIcon, redeemVoucherInput, redeemVoucherTitle,
          binding_redeemVoucherToolbarLayout, scrollView2);
    }
    // For example, if redeemVoucherInput is absent but all earlier views exist, id equals
    // R.id.redeemVoucherInput and that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
