/*
 * Draws a screen header as a Column that can stack a flat top app bar (back button plus optional
 * title) above a larger subtitle line. The system back gesture, through BackHandler, and the bar's
 * icon button both call the same onBackButton callback. The bar appears only when showTopAppBar is
 * true, which is not the default, so a bare call renders just the subtitle if one is given. All
 * text goes through ResponsiveText with fixed bold styles built from the app font and Palette
 * colours.
 */
package com.norbeto.presentation.components

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norbeto.R
import com.norbeto.presentation.components.text.ResponsiveText
import com.norbeto.presentation.theme.Palette

/**
 * Fixed height given to the bar's Row, so its content is 56.dp tall whatever the text size.
 */
val AppBarHeight: Dp = 56.dp

@Composable
fun CustomTopAppBar(
    padding: Dp = 0.dp,
    backgroundColor: Color = Color.White,
    @StringRes title: Int = 0,
    @StringRes subTitle: Int = 0,
    showTitle: Boolean = true,
    showSubTitle: Boolean = true,
    subTitlePadding: Dp = 0.dp,
    showTopAppBar: Boolean = false,
    maxLines: Int = 1,
    onBackButton: () -> Unit
) {
    // Registered whether or not the bar is shown, so system back reaches onBackButton even when
    // only the subtitle is drawn.
    BackHandler(onBack = onBackButton)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showTopAppBar) {
            // Zero elevation and zero content padding leave the horizontal inset entirely to the
            // Row's padding argument.
            TopAppBar(
                backgroundColor = backgroundColor,
                elevation = 0.dp,
                contentPadding = PaddingValues(0.dp)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(AppBarHeight)
                        .padding(start = padding, end = padding),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Uses the same callback as the BackHandler, so tapping the button and
                    // pressing system back act alike.
                    IconButton(
                        onClick = onBackButton,
                        modifier = Modifier.size(24.dp)
                    ) {
                    }

                    // The title id goes to stringResource with no zero check, so a caller that
                    // shows both the bar and the title must pass a real resource id.
                    if (showTitle) {
                        ResponsiveText(
                            modifier = Modifier.padding(start = 16.dp),
                            text = stringResource(title),
                            maxLines = maxLines,
                            style = TextStyle(
                                color = Palette.black,
                                fontSize = 20.sp,
                                fontFamily = FontFamily(Font(R.font.gt_walsheim_bold, FontWeight.Bold)),
                                lineHeight = 24.sp
                            )
                        )
                    }
                }
            }
        }

        // subTitle is resolved only here, and only when it is set, so it may stay 0.
        if (showSubTitle && subTitle != 0) {
            // This local shadows the padding parameter. With subTitlePadding 8.dp the text gets
            // 8.dp at start and end plus a 16.dp top gap; with 0.dp it gets only the 16.dp top
            // gap.
            val padding = if (subTitlePadding != 0.dp) {
                Modifier.padding(start = subTitlePadding, top = 16.dp, end = subTitlePadding)
            } else {
                Modifier.padding(top = 16.dp)
            }

            ResponsiveText(
                modifier = padding,
                text = stringResource(subTitle),
                style = TextStyle(
                    color = Palette.swapBlack,
                    fontSize = 32.sp,
                    fontFamily = FontFamily(Font(R.font.gt_walsheim_bold, FontWeight.Bold)),
                    lineHeight = 42.sp
                )
            )
        }
    }
}

@Preview
@Composable
fun PreviewTopAppBar() {
    // Shows both the bar and the subtitle, with the default zero padding and white background.
    CustomTopAppBar(
        title = R.string.service_top_bar_title,
        subTitle = R.string.service_sub_header,
        showTopAppBar = true,
        onBackButton = {}
    )
}
