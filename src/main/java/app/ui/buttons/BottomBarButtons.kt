/*
 * Lays out a full-width column with an optional top button and an optional bottom button. The top
 * button swaps its label for a spinner while loading. The bottom button appears only for a nonzero
 * string resource: the outlined style shows a spinner and an empty label when disabled, and the
 * plain style is a text button. With no bottom button, a fixed spacer keeps the bar's height.
 */
package app.ui.buttons

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.Colors

@Composable
fun BottomBarButtons(
    modifier: Modifier = Modifier,
    onTopButtonClick: () -> Unit,
    @StringRes topButtonText: Int,
    showTopButton: Boolean = true,
    topButtonEnabled: Boolean = true,
    topButtonLoading: Boolean = false,
    bottomButtonEnabled: Boolean = true,
    bottomButtonOutlined: Boolean = false,
    bottomButtonClick: () -> Unit = {},
    @StringRes bottomButtonText: Int = 0,
) {
    // The caller's modifier comes first, then 15dp of vertical padding, then full width.
    Column(
        modifier = modifier
            .padding(
                top = 15.dp,
                bottom = 15.dp
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showTopButton) {
            Box {
                // The label is emptied while loading so that only the spinner below shows, and the
                // resource is not looked up in that case.
                val text = if (topButtonLoading) "" else stringResource(id = topButtonText)
                ButtonStyle.PrimaryButtonLarge.show(
                    text = text,
                    onClick = onTopButtonClick,
                    modifier = Modifier,
                    enabled = topButtonEnabled,
                    isLoading = topButtonLoading,
                    secondary = true,
                    highlighted = true,
                    secondaryOutline = true,
                    shape = RoundedCornerShape(50.dp)
                )

                // Spinner drawn over the button while its label is hidden
                if (topButtonLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(30.dp),
                        color = Colors.color02
                    )
                }
            }
        }

        // Zero is the default and means no bottom button; any other value is used as a string
        // resource id.
        if (bottomButtonText != 0) {

            Spacer(modifier = Modifier.height(10.dp))

            if (bottomButtonOutlined) {
                Box {
                    // For the outlined button, being disabled is shown as loading: a spinner and
                    // an empty label.
                    if (!bottomButtonEnabled) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(30.dp)
                        )
                    }

                    val text = if (bottomButtonEnabled.not()) "" else stringResource(id = bottomButtonText)
                    ButtonStyle.OutlinedPrimaryButtonLarge.show(
                        text = text,
                        onClick = bottomButtonClick,
                        modifier = Modifier,
                        enabled = bottomButtonEnabled,
                        isLoading = false,
                        secondary = true,
                        highlighted = true,
                        secondaryOutline = true,
                        shape = RoundedCornerShape(50.dp)
                    )
                }
            } else {
                // This branch ignores bottomButtonEnabled and always passes enabled = true.
                ButtonStyle.TextButtonLarge.show(
                    text = stringResource(id = bottomButtonText),
                    onClick = bottomButtonClick,
                    modifier = Modifier,
                    enabled = true,
                    isLoading = false,
                )
            }
        } else {
            // Without a bottom button this 20dp spacer stands in for the 10dp spacer and the
            // button.
            Spacer(modifier = Modifier.height(20.dp))
        }

    }
}
