/*
 * Fixed strategy that always yields START_CANCELLATION, picked for start_cancellation.
 */
package com.norbeto.common.deeplinks_strategy

class StartCancellationDeepLinkStrategy : DynamicDeepLinkStrategy {
    override fun handle(): DeepLinkDestination = DeepLinkDestination.START_CANCELLATION
}
