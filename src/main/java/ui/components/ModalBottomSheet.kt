/*
 * Wraps Material's ModalBottomSheetLayout with a remembered sheet state and coroutine scope, and
 * hands both to the sheet content and the screen content so either can show or hide the sheet.
 * Gestures are off by default, and a drag handle appears only when they are on; an optional
 * onReopen hook fires on one specific state transition.
 */
package ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norbeto.R
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalBottomSheet(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(topEnd = 20.dp, topStart = 20.dp),
    sheetGesturesEnabled: Boolean = false,
    skipHalfExpanded: Boolean = false,
    initialValue: ModalBottomSheetValue = ModalBottomSheetValue.Hidden,
    onReopen: (() -> Unit)? = null,
    sheetContent: @Composable CoroutineScope.(ModalBottomSheetState) -> Unit,
    screenContent: @Composable CoroutineScope.(ModalBottomSheetState) -> Unit
) {
    // confirmValueChange returns sheetGesturesEnabled for every proposed value, so with the
    // default false, swipes and any other change that consults this check are refused.
    val sheetState = rememberModalBottomSheetState(
        initialValue = initialValue,
        confirmValueChange = {
            sheetGesturesEnabled
        },
        skipHalfExpanded = skipHalfExpanded
    )
    val scope = rememberCoroutineScope()

    // Keyed on the settled value, so it runs on first composition and each time that value
    // changes. With initialValue Hidden, the first run sees target Hidden and does nothing.
    LaunchedEffect(sheetState.currentValue) {
        // onReopen fires only if the sheet has just settled Hidden while its target is already
        // Expanded.
        if (onReopen != null
            && sheetState.currentValue == ModalBottomSheetValue.Hidden
            && sheetState.targetValue == ModalBottomSheetValue.Expanded
        )
            onReopen()
    }

    ModalBottomSheetLayout(
        sheetContent = {
            Box(modifier = modifier) {
                // The handle is drawn only when the user can actually drag the sheet.
                if (sheetGesturesEnabled) Image(
                    painter = painterResource(id = R.drawable.picker_handle),
                    contentDescription = null,
                    modifier = modifier
                        .padding(top = 16.dp)
                        .align(alignment = Alignment.TopCenter)
                )
                // Uses the same scope and state as the screen content, so a show() launched from
                // the screen can be undone here with hide().
                sheetContent(scope, sheetState)
            }
        },
        sheetState = sheetState,
        sheetShape = shape
    ) {
        screenContent(scope, sheetState)
    }
}
