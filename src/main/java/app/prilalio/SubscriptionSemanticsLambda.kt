package app.prilalio

import R0.w_2
import R0.y_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SubscriptionSemanticsLambda(
    private val ref: w_2
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Passes the receiver and ref to y_2.a unchanged.
     */
    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        y_2.a(receiver, ref)
    }
}
