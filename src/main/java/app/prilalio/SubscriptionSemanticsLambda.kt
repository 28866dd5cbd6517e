/*
 * Semantics block that, when applied to a node, stores the given Measurer as the receiver's
 * designInfoProvider.
 */
package app.prilalio

import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SubscriptionSemanticsLambda(
    private val ref: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = ref
    }
}
