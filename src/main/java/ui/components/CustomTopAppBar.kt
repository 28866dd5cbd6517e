/*
 * Builds a screen header as a vertical stack: an optional flat app bar with a back button and a
 * title, then an optional full-width image, then an optional large subtitle. System back presses
 * and the bar's button both call the same onBackButton callback. Each section has its own flag.
 * The title can only appear when showTopBar is also true, but the image and subtitle render
 * whether or not the bar is shown.
 */
package ui.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbeto.R
import app.ui.text.ResponsiveText
import app.ui.theme.Colors
import app.ui.theme.Dimensions

/**
 * Public so other layouts can match the bar; the Row inside the TopAppBar is forced to this
 * height.
 */
val topAppBarHeight = 56.dp

/**
 * With the defaults only the subtitle shows, because showTopBar and showIcon start false and
 * showSubtitle starts true, so callers must at least supply subtitleId.
 */
@Composable
fun CustomTopAppBar(
    horizontalPadding: Dp = 0.dp,
    backgroundColor: Color = Color.Unspecified,
    titleId: Int = 0,
    subtitleId: Int = 0,
    iconResId: Int? = null,
    showTitle: Boolean = true,
    showSubtitle: Boolean = true,
    subtitleHorizontalPadding: Dp = 0.dp,
    showTopBar: Boolean = false,
    showIcon: Boolean = false,
    titleMaxLines: Int = 1,
    onBackButton: () -> Unit
) {
    // Route system back presses to the caller
    BackHandler {
        onBackButton()
    }

    Column {
        if (showTopBar) {
            // Elevation and content padding are zeroed so the bar draws flat and the Row's
            // horizontalPadding alone sets the inset.
            TopAppBar(
                backgroundColor = backgroundColor,
                elevation = 0.dp,
                contentPadding = PaddingValues(0.dp)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(topAppBarHeight)
                        .padding(start = horizontalPadding, end = horizontalPadding),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Uses the same callback as the BackHandler, so tapping here and pressing
                    // system back behave identically.
                    IconButton(
                        onClick = onBackButton,
                        modifier = Modifier
                            .size(Dimensions.size12)
                    ) {
                    }

                    if (showTitle) {
                        // titleId must name a real string resource whenever showTopBar and
                        // showTitle are both true, because stringResource resolves it here.
                        ResponsiveText(
                            modifier = Modifier.padding(start = Dimensions.size5),
                            text = stringResource(titleId),
                            maxLines = titleMaxLines,
                            style = TextStyle(
                                fontSize = 20.sp,
                                fontFamily = FontFamily(Font(R.font.inter_regular, weight = FontWeight.Normal)),
                                color = Colors.color01,
                                lineHeight = 24.sp,
                            ),
                        )
                    }
                }
            }
        }

        // Needs both the flag and a non-null id; showIcon alone with a null iconResId draws
        // nothing.
        if (showIcon && iconResId != null) {
            Image(
                painter = painterResource(iconResId),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth()
            )
        }

        if (showSubtitle) {
            ResponsiveText(
                modifier = if (subtitleHorizontalPadding != 0.dp) {
                    Modifier.padding(start = subtitleHorizontalPadding, top = Dimensions.size5, end = subtitleHorizontalPadding)
                } else {
                    Modifier.padding(top = Dimensions.size5)
                },
                text = stringResource(subtitleId),
                style = TextStyle(
                    fontSize = 32.sp,
                    fontFamily = FontFamily(Font(R.font.inter_regular, weight = FontWeight.Normal)),
                    color = Colors.color10,
                    lineHeight = 42.sp,
                )
            )
        }
    }
}
