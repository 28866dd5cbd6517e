package com.norbeto.common.deeplinks_strategy

/**
 * Chosen for destination evrario; maps to CHECKUP, whose name differs.
 */
class SeasonCheckupDeepLinkStrategy : DynamicDeepLinkStrategy {
    override fun handle(): DeepLinkDestination = DeepLinkDestination.CHECKUP
}
