/*
 * Wraps an event callback as a no-argument function that sends GeneralMessage.OverdueMessage each
 * time it is called.
 */
package app.prilalio

class OverdueEventLambda(
    private val onEvent: (GeneralMessage) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(GeneralMessage.OverdueMessage)
    }
}
