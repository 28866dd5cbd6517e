package com.norbeto.common.deeplinks_strategy

/**
 * Represents the possible strategies for a incoming dynamic deep link.
 */
interface DynamicDeepLinkStrategy {
    /**
     * Handles the dynamic deep link and returns the specific destination for the given deep link.
     *
     * @return A [DeepLinkDestination] representing the destination for the given deep link.
     */
    fun handle(): DeepLinkDestination
}
