/*
 * Shared get-help layout modifiers for bottom-centred buttons, padded full-size wrappers and
 * top-padded columns.
 */
package com.norbeto.presentation.ui.get_help.common

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Needs a BoxScope; pins the element to the bottom centre, 40 dp above the edge.
 */
fun BoxScope.getHelpButtonModifier() = Modifier.align(Alignment.BottomCenter).padding(bottom = 40.dp)

/**
 * Uses only the bottom inset from paddingValues; fixed 20 dp sides replace start and end insets,
 * and top gets none.
 */
fun Modifier.boxWrapperModifier(paddingValues: PaddingValues) = this
    .fillMaxSize()
    .padding(
        start = 20.dp,
        end = 20.dp,
        bottom = paddingValues.calculateBottomPadding()
    )

fun Modifier.innerColumnModifier() = this
    .fillMaxWidth()
    .padding(top = 16.dp)

/**
 * Sums to 116; the unit is not stated here.
 */
const val BOTTOM_BTN_FULL_HEIGHT = 64 + 16 + 20 + 16
