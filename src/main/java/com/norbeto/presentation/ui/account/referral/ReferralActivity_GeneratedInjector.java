/*
 * Declares the single method through which ReferralActivity receives its injected members.
 */
package com.norbeto.presentation.ui.account.referral;

public interface ReferralActivity_GeneratedInjector {
  void injectReferralActivity(ReferralActivity referralActivity);
}
