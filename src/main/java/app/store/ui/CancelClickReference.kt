/*
 * Forwards a no-argument click to the view model's generic-error cancel handler.
 */
package app.store.ui

private class CancelClickReference(
    private val storeViewModel: StoreViewModel
) : () -> Unit {
    override fun invoke() {
        storeViewModel.onGenericErrorCancelClick()
    }
}
