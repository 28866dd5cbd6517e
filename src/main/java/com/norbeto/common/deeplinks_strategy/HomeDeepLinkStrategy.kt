/*
 * Fixed strategy that always yields HOME; the factory picks it for home.
 */
package com.norbeto.common.deeplinks_strategy

class HomeDeepLinkStrategy : DynamicDeepLinkStrategy {
    override fun handle(): DeepLinkDestination = DeepLinkDestination.HOME
}
