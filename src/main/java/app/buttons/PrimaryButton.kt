/*
 * Shows the large primary button with the text of the given string resource, spanning the full
 * width unless isFullWidth is false.
 */
package app.buttons

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.buttons.ButtonStyle

@Composable
fun PrimaryButton(onClick: () -> Unit, @StringRes textRes: Int, isFullWidth: Boolean = true) =
    ButtonStyle.PrimaryButtonLarge.show(text = stringResource(textRes), onClick = onClick, fullWidth = isFullWidth)
