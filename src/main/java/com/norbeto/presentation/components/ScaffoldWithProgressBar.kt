/*
 * Wraps screen content in the app theme and a Material Scaffold whose top bar is the step-progress
 * toolbar, forwarding every toolbar argument unchanged; the caller's content is composed as the
 * Scaffold body.
 */
package com.norbeto.presentation.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norbeto.presentation.theme.AppTheme

/**
 * currentStep goes to the toolbar unchanged, next to totalSteps (default 4).
 * The default headerText of 0 comes with isHeaderTextVisible false.
 */
@Composable
fun ScaffoldWithProgressBar(
    appBarPadding: Dp = 0.dp,
    enableDefaultScreenPadding: Boolean = true,
    currentStep: Int,
    onNavigateBackButton: () -> Unit,
    totalSteps: Int = 4,
    @StringRes headerText: Int = 0,
    isHeaderTextVisible: Boolean = false,
    subTitlePadding: Dp = 0.dp,
    content: @Composable (PaddingValues) -> Unit,
)
{
    // The theme wraps the Scaffold, so its padding setting (enableDefaultScreenPadding, default
    // true) applies to both the toolbar and the content.
    AppTheme (enablePadding = enableDefaultScreenPadding) {
        Scaffold(
            topBar = {
                StepProgressViewToolbar(
                    onBackButton = onNavigateBackButton,
                    totalSteps = totalSteps,
                    currentStep = currentStep,
                    headerText = headerText,
                    isHeaderTextVisible = isHeaderTextVisible,
                    subTitlePadding = subTitlePadding,
                    padding = appBarPadding
                )
            },
        ) {
            // The Scaffold's inner padding goes straight to content; content that ignores it can
            // be drawn under the top bar.
            content(it)
        }
    }
}
