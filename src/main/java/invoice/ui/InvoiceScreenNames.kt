package invoice.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import com.norbeto.data.models.InvoiceUiData
import kotlinx.coroutines.CoroutineScope
import popup.PopupVariant

// The shared components under the names the invoices screen passes them.

/** Whether the invoice is still to be paid. */
internal fun InvoiceUiData.isUnPaid() = isUnPaid

@Composable
internal fun ErrorFullScreen(
    @DrawableRes background: Int,
    @StringRes title: Int,
    @StringRes subtitle: Int,
    @StringRes buttonText: Int,
    onDismiss: () -> Unit,
) = presentation.components.error.ErrorFullScreen(background, title, subtitle, buttonText, onDismiss)

@Composable
internal fun PopupMessage(
    @StringRes popupMessage: Int,
    isVisible: Boolean,
    onDismiss: () -> Unit,
    duration: Long,
    variant: PopupVariant,
) = popup.PopupMessage(messageRes = popupMessage, visible = isVisible, onClose = onDismiss, dismissDelay = duration, variant = variant)

/** The modal sheet; a tap outside the sheet closes it when dismissOnClickOutside is set. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ModalBottomSheet(
    skipHalfExpanded: Boolean,
    dismissOnClickOutside: Boolean,
    sheetContent: @Composable (CoroutineScope, ModalBottomSheetState) -> Unit,
    content: @Composable (CoroutineScope, ModalBottomSheetState) -> Unit,
) = ui.components.ModalBottomSheet(
    sheetGesturesEnabled = dismissOnClickOutside,
    skipHalfExpanded = skipHalfExpanded,
    sheetContent = sheetContent,
    content = content,
)
