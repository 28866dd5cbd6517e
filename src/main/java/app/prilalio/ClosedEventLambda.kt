/*
 * Wraps an event callback as a no-argument function that sends GeneralMessage.ClosedMessage each
 * time it is called.
 */
package app.prilalio

class ClosedEventLambda(
    private val onEvent: (GeneralMessage) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(GeneralMessage.ClosedMessage)
    }
}
