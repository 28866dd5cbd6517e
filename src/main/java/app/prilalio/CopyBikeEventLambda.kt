/*
 * When invoked, sends onEvent a new MissingPayment that copies the stored message's
 * missedPaymentsCount.
 */
package app.prilalio

class CopyBikeEventLambda(
    private val onEvent: (GeneralMessage) -> Unit,
    private val message: GeneralMessage,
) : () -> Unit {
    override fun invoke() {
        // message must be a MissingPayment; any other type throws ClassCastException here.
        onEvent(GeneralMessage.MissingPayment((message as GeneralMessage.MissingPayment).missedPaymentsCount))
    }
}
