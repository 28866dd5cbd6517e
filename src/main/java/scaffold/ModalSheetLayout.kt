package scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import app.ui.theme.Colors

/**
 * A screen with a modal bottom sheet over it. The sheet shows while sheetContent draws something
 * and hides when it draws nothing; when the user closes it (drag or scrim, if dismissible),
 * onDismiss runs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalSheetLayout(
    modifier: Modifier = Modifier,
    isDismissible: Boolean = true,
    showDragHandle: Boolean = false,
    onDismiss: () -> Unit = {},
    sheetContent: @Composable ColumnScope.() -> Unit,
    content: @Composable () -> Unit,
) {
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { isDismissible || it != ModalBottomSheetValue.Hidden },
        skipHalfExpanded = true,
    )
    var hasContent by remember { mutableStateOf(false) }
    LaunchedEffect(hasContent) {
        if (hasContent) sheetState.show() else sheetState.hide()
    }
    // Only a sheet that the user closes after it was shown counts as dismissed: it goes Hidden while it still has
    // content, after it showed that content (not the Hidden that a new composition starts from).
    var wasShown by remember { mutableStateOf(false) }
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue != ModalBottomSheetValue.Hidden) wasShown = hasContent
        else if (wasShown && hasContent) onDismiss()
    }
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetContent = {
            if (showDragHandle) {
                Box(Modifier.fillMaxWidth().padding(top = 8.dp), contentAlignment = Alignment.Center) {
                    Box(
                        Modifier
                            .size(width = 32.dp, height = 4.dp)
                            .background(Colors.color03, RoundedCornerShape(2.dp))
                    )
                }
            }
            Column(modifier.onSizeChanged { hasContent = it.height > 0 }) {
                sheetContent()
            }
        },
        content = content,
    )
}
