/*
 * Wraps the Material modal bottom sheet layout so that the sheet body and the screen behind it get
 * the same coroutine scope and sheet state, and either one can open or close the sheet. The sheet
 * starts hidden. The confirmStateChange flag decides two things: the answer to every state-change
 * check and whether a handle image is drawn at the top.
 */
package com.norbeto.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norbeto.R
import kotlinx.coroutines.CoroutineScope

@Composable
@Suppress("DEPRECATION")
fun ModalBottomSheet(
    modifier: Modifier = Modifier,
    sheetShape: Shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
    confirmStateChange: Boolean = false,
    skipHalfExpanded: Boolean = false,
    sheetContent: @Composable (CoroutineScope, ModalBottomSheetState) -> Unit,
    screenContent: @Composable (CoroutineScope, ModalBottomSheetState) -> Unit
) {
    // The lambda ignores the requested value and returns the flag. With false, every change it is
    // asked about is refused. It is keyed on the flag, so it is rebuilt only when the flag
    // changes.
    val confirmState = remember(confirmStateChange) { { it: ModalBottomSheetValue -> confirmStateChange } }
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = confirmState,
        skipHalfExpanded = skipHalfExpanded
    )
    // The scope is bound to this composition. It is used to launch the suspending show and hide
    // calls.
    val coroutineScope = rememberCoroutineScope()

    ModalBottomSheetLayout(
        sheetContent = {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // The handle appears only when state changes are allowed.
                if (confirmStateChange) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_slider),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .align(Alignment.TopCenter)
                    )
                }
                // This is drawn after the handle in the same Box, so it sits on top wherever they
                // overlap.
                sheetContent(coroutineScope, sheetState)
            }
        },
        sheetState = sheetState,
        sheetShape = sheetShape,
    ) {
        // The screen gets the same scope and state, so it can open the sheet.
        screenContent(coroutineScope, sheetState)
    }
}
