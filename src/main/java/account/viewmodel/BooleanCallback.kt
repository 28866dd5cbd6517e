/*
 * Adapts a no-argument callback into a Boolean listener that ignores the value it receives.
 */
package account.viewmodel

internal class SwapAccountListItemsSubscriptionToggleItemBooleanCallback(private val callback: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        callback()
    }
}
