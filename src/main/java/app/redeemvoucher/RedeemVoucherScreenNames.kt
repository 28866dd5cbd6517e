package app.redeemvoucher

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.analytics6.AnalyticsInteraction
import popup.PopupVariant
import ui.components.scaffoldWithTopAppBar

// The shared components and events under the names the redeem-voucher screen calls them by.

/** The redeem button's event (redeem_voucher_confirm_cta). */
internal fun AnalyticsInteraction.trackButtonClickedEvent() = onConfirmClick()

/** The screen frame with its title at the start (centerTitle false, the frame's only layout). */
@Composable
internal fun ScaffoldWithTopAppBar(
    centerTitle: Boolean,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    @StringRes title: Int,
    onNavigateBack: () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) = scaffoldWithTopAppBar(
    title = title,
    horizontalPadding = horizontalPadding,
    verticalPadding = verticalPadding,
    onNavigateBack = onNavigateBack,
    content = content,
)

@Composable
internal fun PopupMessage(
    @StringRes message: Int,
    show: Boolean,
    onDismiss: () -> Unit,
    duration: Long,
    variant: PopupVariant,
) = popup.PopupMessage(messageRes = message, visible = show, onClose = onDismiss, dismissDelay = duration, variant = variant)
