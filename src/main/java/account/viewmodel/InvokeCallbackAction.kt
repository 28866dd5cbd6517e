/*
 * No-argument action that forwards each call straight to the wrapped callback.
 */
package account.viewmodel

internal class SwapAccountListItemsSubscriptionDetailContentInvokeCallbackAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
