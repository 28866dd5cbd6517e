package app.ui.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import ui.components.ModalBottomSheet

/**
 * A screen with a modal sheet over it; both contents get the coroutine scope and the sheet state
 * to open or close the sheet. isGesturesEnabled lets a swipe or a tap outside close the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalSheetScaffold(
    skipHalfExpanded: Boolean,
    isGesturesEnabled: Boolean,
    sheetContent: @Composable (CoroutineScope, ModalBottomSheetState) -> Unit,
    content: @Composable (CoroutineScope, ModalBottomSheetState) -> Unit,
) = ModalBottomSheet(
    sheetGesturesEnabled = isGesturesEnabled,
    skipHalfExpanded = skipHalfExpanded,
    sheetContent = sheetContent,
    content = content,
)
