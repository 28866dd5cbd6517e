/*
 * Fixed strategy that always yields MISSING_BIKE; the factory picks it for missing_bike.
 */
package com.norbeto.common.deeplinks_strategy

class DorleNoDeepLinkStrategy : DynamicDeepLinkStrategy {
    override fun handle(): DeepLinkDestination = DeepLinkDestination.MISSING_BIKE
}
