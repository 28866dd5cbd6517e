/*
 * Wraps a Material Scaffold in AppTheme so that screens share one top bar. Every bar-related
 * argument is forwarded unchanged to CustomTopAppBar, and the caller's content receives the
 * Scaffold's inner padding.
 */
package com.norbeto.presentation.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norbeto.R
import com.norbeto.presentation.theme.AppTheme

/**
 * title and subTitle default to 0. That value is passed through as-is, and showTopAppBar is
 * forwarded rather than used to drop the topBar slot here.
 */
@Composable
fun ScaffoldWithTopAppBar(
    enableDefaultScreenPadding: Boolean = true,
    backgroundColor: Color = Color.White,
    topBarPadding: Dp = 0.dp,
    subTitlePadding: Dp = 0.dp,
    @StringRes title: Int = 0,
    @StringRes subTitle: Int = 0,
    showTitle: Boolean = true,
    showSubTitle: Boolean = true,
    showTopAppBar: Boolean = true,
    onNavigateBack: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    // The screen-padding flag applies around the whole Scaffold, including the bar.
    AppTheme(enableDefaultScreenPadding) {
        // Content should apply the supplied PaddingValues so that it is not drawn beneath the top
        // bar.
        Scaffold(
            topBar = {
                CustomTopAppBar(
                    padding = topBarPadding,
                    backgroundColor = backgroundColor,
                    title = title,
                    subTitle = subTitle,
                    showTitle = showTitle,
                    showSubTitle = showSubTitle,
                    subTitlePadding = subTitlePadding,
                    showTopAppBar = showTopAppBar,
                    onBackButton = onNavigateBack
                )
            },
            content = content
        )
    }
}

@Preview
@Composable
fun ScaffoldWithTopAppBarPreview() {
    // The trailing empty lambda is the content slot, so the preview shows only the bar.
    ScaffoldWithTopAppBar(
        title = R.string.account_delete_title,
        subTitle = R.string.cancel_sub_screen_subtitle,
        onNavigateBack = {}
    ) {}
}
