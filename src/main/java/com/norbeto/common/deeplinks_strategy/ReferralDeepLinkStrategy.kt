/*
 * Fixed strategy that always yields REFERRAL; the factory picks it for referral.
 */
package com.norbeto.common.deeplinks_strategy

class ReferralDeepLinkStrategy : DynamicDeepLinkStrategy {
    override fun handle(): DeepLinkDestination = DeepLinkDestination.REFERRAL
}
