package moving.house.choosebike

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.config.dialPhone
import kotlinx.coroutines.CoroutineScope

// The shared components under the names the move-your-bike screen passes them.

internal fun dialPhone(context: Context, phone: String) = context.dialPhone(phone)

/** The contact sheet: it opens fully (skipPartiallyExpanded) and can be swiped or tapped away (isCancellable). */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ModalBottomSheet(
    skipPartiallyExpanded: Boolean,
    isCancellable: Boolean,
    sheetContent: @Composable (CoroutineScope, ModalBottomSheetState) -> Unit,
    content: @Composable (CoroutineScope, ModalBottomSheetState) -> Unit,
) = ui.components.ModalBottomSheet(
    sheetGesturesEnabled = isCancellable,
    skipHalfExpanded = skipPartiallyExpanded,
    sheetContent = sheetContent,
    content = content,
)

/** The step frame: close, step currentStep of stepCount, no header title. */
@Composable
internal fun ScaffoldWithProgressBar(
    startPadding: Dp,
    showCloseButton: Boolean,
    currentStep: Int,
    onNavigateBackHandler: () -> Unit,
    stepCount: Int,
    isLoading: Boolean,
    endPadding: Dp,
    content: @Composable (PaddingValues) -> Unit,
) = ui.components.ScaffoldWithProgressBar(
    currentStep = currentStep,
    totalSteps = stepCount,
    onCloseClicked = onNavigateBackHandler,
    headerTitle = 0,
    showHeader = false,
    horizontalPaddingTopBar = startPadding,
    content = content,
)

@Composable
internal fun RadioButtonItem(modifier: Modifier, selected: Boolean, title: @Composable () -> Unit, onClick: () -> Unit) =
    app.ui.buttons.RadioButtonItem(modifier = modifier, selected = selected, onClick = onClick) { title() }
