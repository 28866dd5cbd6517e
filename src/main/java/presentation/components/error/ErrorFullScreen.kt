/*
 * Shows a full-width error view: an icon, a centered title, a centered message and, when a button
 * label is given, a large primary action button. All text and the icon come from resource IDs
 * resolved during composition, and a button click is passed on to the caller's callback.
 */
package presentation.components.error

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.buttons.ButtonStyle
import app.ui.theme.Dimensions
import app.ui.theme.Typography

/**
 * Every ID except buttonTextRes is resolved with no check, so each must name an existing resource;
 * only buttonTextRes may be 0.
 */
@Composable
fun ErrorFullScreen(@DrawableRes iconRes: Int, @StringRes titleRes: Int, @StringRes messageRes: Int, @StringRes buttonTextRes: Int, onActionButtonClick: () -> Unit) {
    // The Box spans the full width but wraps its height, so centering the column inside it centers
    // the content horizontally.
    Box(
        Modifier.fillMaxWidth()
    ) {
        Column(
            Modifier.align(Alignment.Center),
            Arrangement.Top,
            Alignment.CenterHorizontally
        ) {
            // A null content description marks the icon as decorative, so accessibility services
            // skip it and read only the title and message.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null
            )

            Text(
                modifier = Modifier.padding(top = Dimensions.size5),
                text = stringResource(id = titleRes),
                style = Typography.mediumTypography.h6,
                textAlign = TextAlign.Center
            )

            // The side padding keeps long messages off the screen edges, and the top padding
            // spaces the message below the title.
            Text(
                modifier = Modifier.padding(start = Dimensions.size5, top = Dimensions.size12, end = Dimensions.size5),
                text = stringResource(id = messageRes),
                style = Typography.mediumTypography.body1,
                textAlign = TextAlign.Center
            )

            // A button text of 0 means no action button is shown
            if (buttonTextRes != 0) {
                // The button is always enabled and never loading, so every tap calls
                // onActionButtonClick.
                ButtonStyle.PrimaryButtonLarge.show(
                    text = stringResource(id = buttonTextRes),
                    { onActionButtonClick() },
                    modifier = Modifier
                        .padding(top = 40.dp)
                        .width(230.dp),
                    isLoading = false,
                    enabled = true,
                    fullWidth = true,
                    shape = RoundedCornerShape(100.dp)
                )
            }
        }
    }
}
