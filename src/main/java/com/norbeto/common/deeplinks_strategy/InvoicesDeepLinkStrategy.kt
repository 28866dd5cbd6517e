/*
 * Fixed strategy that always yields INVOICES; the factory picks it for invoices.
 */
package com.norbeto.common.deeplinks_strategy

class InvoicesDeepLinkStrategy : DynamicDeepLinkStrategy {
    override fun handle(): DeepLinkDestination = DeepLinkDestination.INVOICES
}
