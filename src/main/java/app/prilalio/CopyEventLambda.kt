package app.prilalio

class CopyEventLambda(
    private val onEvent: (GeneralMessage) -> Unit,
    private val message: GeneralMessage,
) : () -> Unit {
    override fun invoke() {
        // The message must be an ObvaNix; any other type throws ClassCastException here.
        onEvent(GeneralMessage.ObvaNix((message as GeneralMessage.ObvaNix).expiresAt))
    }
}
