/*
 * Holds typed references to the views of the activity_account layout, so callers need no
 * findViewById lookups. Either inflate overload builds the view tree from
 * R.layout.activity_account and hands its root to bind. bind looks up all eight required children
 * by id in a fixed order, then either returns a binding or throws naming the first id it could not
 * find. The fields are final and set once in the private constructor, so a binding always reflects
 * the tree it was bound to. getRoot returns the top ConstraintLayout, which can be passed to
 * setContentView or added to a parent.
 */
package com.norbeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeto.R;
import com.norbeto.ui.widgets.ErrorPopupView;
import com.norbeto.ui.widgets.NavigationItemView;
import com.norbeto.ui.widgets.SmallSuccessPopupView;

public final class ActivityAccountBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; only getRoot exposes it, and bind fills it by casting the
   * passed root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationItemView accountChangePasswordBtn;

  @NonNull
  public final NavigationItemView accountChangePaymentButton;

  @NonNull
  public final ErrorPopupView accountError;

  @NonNull
  public final NavigationItemView accountInvoicesButton;

  @NonNull
  public final NavigationItemView accountNotificationSettingsBtn;

  @NonNull
  public final NavigationItemView accountProfileBtn;

  @NonNull
  public final NavigationItemView accountRedeemVoucherButton;

  @NonNull
  public final SmallSuccessPopupView accountSuccessPopup;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationItemView accountChangePasswordBtn,
      @NonNull NavigationItemView accountChangePaymentButton,
      @NonNull ErrorPopupView accountError, @NonNull NavigationItemView accountInvoicesButton,
      @NonNull NavigationItemView accountNotificationSettingsBtn,
      @NonNull NavigationItemView accountProfileBtn,
      @NonNull NavigationItemView accountRedeemVoucherButton,
      @NonNull SmallSuccessPopupView accountSuccessPopup) {
    this.rootView = rootView;
    this.accountChangePasswordBtn = accountChangePasswordBtn;
    this.accountChangePaymentButton = accountChangePaymentButton;
    this.accountError = accountError;
    this.accountInvoicesButton = accountInvoicesButton;
    this.accountNotificationSettingsBtn = accountNotificationSettingsBtn;
    this.accountProfileBtn = accountProfileBtn;
    this.accountRedeemVoucherButton = accountRedeemVoucherButton;
    this.accountSuccessPopup = accountSuccessPopup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than parent, and
    // parent serves only to derive layout params; attaching is done by the addView below, so with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if both the password and profile items are absent, the error
      // names account_change_password_btn.
      id = R.id.account_change_password_btn;
      NavigationItemView accountChangePasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountChangePasswordBtn == null) {
        break missingId;
      }

      id = R.id.account_change_payment_button;
      NavigationItemView accountChangePaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (accountChangePaymentButton == null) {
        break missingId;
      }

      id = R.id.account_error;
      ErrorPopupView accountError = ViewBindings.findChildViewById(rootView, id);
      if (accountError == null) {
        break missingId;
      }

      id = R.id.account_invoices_button;
      NavigationItemView accountInvoicesButton = ViewBindings.findChildViewById(rootView, id);
      if (accountInvoicesButton == null) {
        break missingId;
      }

      id = R.id.account_notification_settings_btn;
      NavigationItemView accountNotificationSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountNotificationSettingsBtn == null) {
        break missingId;
      }

      id = R.id.account_profile_btn;
      NavigationItemView accountProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountProfileBtn == null) {
        break missingId;
      }

      id = R.id.account_redeem_voucher_button;
      NavigationItemView accountRedeemVoucherButton = ViewBindings.findChildViewById(rootView, id);
      if (accountRedeemVoucherButton == null) {
        break missingId;
      }

      id = R.id.account_success_popup;
      SmallSuccessPopupView accountSuccessPopup = ViewBindings.findChildViewById(rootView, id);
      if (accountSuccessPopup == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here even though every lookup passed.
      return new ActivityAccountBinding((ConstraintLayout) rootView, accountChangePasswordBtn,
          accountChangePaymentButton, accountError, accountInvoicesButton,
          accountNotificationSettingsBtn, accountProfileBtn, accountRedeemVoucherButton,
          accountSuccessPopup);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
