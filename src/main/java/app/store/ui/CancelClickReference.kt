package app.store.ui

private class CancelClickReference(
    private val receiver: StoreViewModel
) : () -> Unit {
    /**
     * Adapts the view model to a no-argument callback, so the error UI never sees the view model.
     */
    override fun invoke() {
        receiver.onGenericErrorCancelClick()
    }
}
