/*
 * Exposes a composable lambda whose coroutine scope and bottom sheet state arguments are both
 * ignored; it only renders SheetContent.
 */
package com.norbeto.presentation.ui.account.subscription.detail

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
val sheetContentLambda: @Composable (coroutine: CoroutineScope, sheetState: ModalBottomSheetState) -> Unit =
    { _, _ -> SheetContent() }
