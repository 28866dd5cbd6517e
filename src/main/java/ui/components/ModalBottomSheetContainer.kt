package ui.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

/**
 * The modal sheet whose sheet and screen contents take the coroutine scope and the sheet state;
 * a cancelable sheet can be dragged away. The sheet always opens fully.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalBottomSheetContainer(
    cancelable: Boolean,
    showHandle: Boolean,
    bottomSheetContent: @Composable (CoroutineScope, ModalBottomSheetState) -> Unit,
    content: @Composable (CoroutineScope, ModalBottomSheetState) -> Unit,
) = ModalBottomSheet(
    sheetGesturesEnabled = cancelable,
    skipHalfExpanded = true,
    sheetContent = bottomSheetContent,
    content = content,
)
