/*
 * Passes a clicked store id to the view model's more handler.
 */
package app.store.ui

private class MoreClickReference(
    private val storeViewModel: StoreViewModel
) : (String) -> Unit {
    override fun invoke(storeId: String) {
        storeViewModel.onMoreClick(storeId)
    }
}
