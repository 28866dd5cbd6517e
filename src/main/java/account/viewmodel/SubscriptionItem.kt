/*
 * Pairs a row identifier with its already formatted display text.
 */
package account.viewmodel

data class SubscriptionItem(
    val itemId: SubscriptionItemId,
    val value: String
)
