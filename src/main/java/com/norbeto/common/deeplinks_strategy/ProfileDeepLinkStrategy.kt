/*
 * Fixed strategy that always yields PROFILE; the factory picks it for profile.
 */
package com.norbeto.common.deeplinks_strategy

class ProfileDeepLinkStrategy : DynamicDeepLinkStrategy {
    override fun handle(): DeepLinkDestination = DeepLinkDestination.PROFILE
}
