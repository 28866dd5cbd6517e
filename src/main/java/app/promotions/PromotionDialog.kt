package app.promotions

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import popup.PopupMessage

/** The home screen's success banner (plan changed, appointment planned); it closes itself after 5 s. */
@Composable
fun PromotionDialog(@StringRes messageRes: Int?, visible: Boolean, onDismiss: () -> Unit) =
    PopupMessage(messageRes = messageRes, visible = visible, onClose = onDismiss, dismissDelay = 5000L)

/** What the upgrade offer popup's close does for each offer. */
interface PromotionHandler {
    fun onEbikeOffer(onRetry: (String) -> Unit)
    fun onPedalOffer(onDismiss: (String) -> Unit)
}
