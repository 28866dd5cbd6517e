/*
 * Lays out a full-screen message: a centered block with an icon, title and description takes all
 * height left over above a bottom column of up to two buttons. The isImage flag picks one of two
 * header layouts and also sets the description's alignment, so header and body match. Each button
 * appears only when both its text resource and its click callback are non-null; passing only one
 * of the pair hides that button silently.
 */
package ui.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.buttons.ButtonStyle
import app.ui.theme.Typography
import icons.CircledIcon

@Composable
fun FullScreenMessage(
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    isImage: Boolean = false,
    @StringRes primaryButtonTextRes: Int? = null,
    onPrimaryClick: (() -> Unit)? = null,
    @StringRes secondaryButtonTextRes: Int? = null,
    onSecondaryClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        // weight(1f) gives this column all height the button column leaves, so the message is
        // centered in the space above the buttons, not in the whole screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With isImage, the icon is drawn as a 37 dp circular image beside a start-aligned
            // title; otherwise it goes through CircledIcon and a centered h5 title sits 30 dp
            // below it.
            if (isImage) {
                // Round image with the title beside it
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null contentDescription makes accessibility services skip the image, so
                    // only the title text is announced.
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(37.dp).clip(CircleShape)
                    )
                    Spacer(modifier = Modifier.width(15.dp))
                    Text(
                        text = stringResource(titleRes),
                        textAlign = TextAlign.Start,
                        style = Typography.mediumTypography.body1,
                    )
                }
            } else {
                CircledIcon(iconRes = iconRes)

                Spacer(modifier = Modifier.height(30.dp))
                Text(
                    text = stringResource(titleRes),
                    textAlign = TextAlign.Center,
                    style = Typography.mediumTypography.h5,
                )
            }
            // This gap follows either header variant, so both layouts share the same spacing
            // before the description.
            Spacer(modifier = Modifier.height(12.dp))
            // Alignment mirrors the header choice: start-aligned under the image row, centered
            // under the circled icon.
            Text(
                text = stringResource(descriptionRes),
                textAlign = if (isImage) TextAlign.Start else TextAlign.Center,
                style = Typography.mediumTypography.body1,
            )
        }
        // The column wraps its content, so its height, and with it the space left for the message,
        // depends on which buttons are shown.
        Column(
            modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
        ) {
            // The null checks also smart-cast both values to non-null for the call below.
            if (primaryButtonTextRes != null && onPrimaryClick != null) {
                ButtonStyle.OutlinedPrimaryButtonLarge.show(
                    text = stringResource(primaryButtonTextRes),
                    onClick = onPrimaryClick,
                    modifier = Modifier,
                    true,
                    false,
                    true,
                    true,
                    true,
                    shape = RoundedCornerShape(50.dp),
                )
            }
            // This spacer sits outside both conditionals, so the 12 dp gap remains even when one
            // or both buttons are hidden.
            Spacer(modifier = Modifier.height(12.dp))
            if (secondaryButtonTextRes != null && onSecondaryClick != null) {
                ButtonStyle.PrimaryButtonLarge.show(
                    text = stringResource(secondaryButtonTextRes),
                    onClick = onSecondaryClick,
                    modifier = Modifier,
                    true,
                    false,
                    true,
                    true,
                    true,
                    shape = RoundedCornerShape(50.dp),
                )
            }
        }
    }
}
