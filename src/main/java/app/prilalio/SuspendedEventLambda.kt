package app.prilalio

class SuspendedEventLambda(
    private val onEvent: (GeneralMessage) -> Unit
) : () -> Unit {
    /**
     * Sends the fixed SuspendedMessage on every call; it carries no data.
     */
    override fun invoke() {
        onEvent(GeneralMessage.SuspendedMessage)
    }
}
