/*
 * Adapts a Measurer into a semantics block, so it can be passed wherever Compose expects a
 * SemanticsPropertyReceiver lambda and exposes the Measurer as design info.
 */
package app.prilalio

import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ActionSemanticsLambda(
    private val ref: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Sets ref as the receiver's designInfoProvider, unchanged.
     */
    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = ref
    }
}
