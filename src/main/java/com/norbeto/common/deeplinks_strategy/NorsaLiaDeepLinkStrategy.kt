/*
 * Fixed strategy that always yields LOST_KEY; the factory picks it for lost_key.
 */
package com.norbeto.common.deeplinks_strategy

class NorsaLiaDeepLinkStrategy : DynamicDeepLinkStrategy {
    override fun handle(): DeepLinkDestination = DeepLinkDestination.LOST_KEY
}
