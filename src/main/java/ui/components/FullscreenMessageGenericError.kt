/*
 * Shows the standard error screen by filling FullScreenMessage with a fixed title, icon and button
 * texts, so both buttons always render; callers pass the two callbacks and, optionally, another
 * description resource.
 */
package ui.components

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norbeto.R

@Composable
fun FullscreenMessageGenericError(
    modifier: Modifier = Modifier,
    onTryAgainClicked: () -> Unit,
    onHelpdeskClicked: () -> Unit,
    @StringRes errorRes: Int = R.string.generic_error_description,
) {
    FullScreenMessage(
        titleRes = R.string.generic_error_title,
        descriptionRes = errorRes,
        iconRes = R.drawable.ic_error,
        modifier = modifier,
        primaryButtonTextRes = R.string.try_again,
        onPrimaryClick = onTryAgainClicked,
        secondaryButtonTextRes = R.string.generic_error_open_helpdesk,
        onSecondaryClick = onHelpdeskClicked,
    )
}
