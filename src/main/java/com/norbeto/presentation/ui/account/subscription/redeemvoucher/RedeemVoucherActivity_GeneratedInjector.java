/*
 * Declares the single method through which RedeemVoucherActivity receives its injected members.
 */
package com.norbeto.presentation.ui.account.subscription.redeemvoucher;

public interface RedeemVoucherActivity_GeneratedInjector {
  void injectRedeemVoucherActivity(RedeemVoucherActivity redeemVoucherActivity);
}
