/*
 * Shows a full-width block for a failed load: a heading, then a description 8 dp below it, then a
 * large primary retry button 16 dp below that. All three texts come from string resources, so they
 * follow the device locale. The caller's modifier applies only to the column, and onRetry decides
 * what retrying does.
 */
package app.ui.error

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.buttons.ButtonStyle
import app.ui.theme.Dimensions
import app.ui.theme.Typography
import com.norbeto.R

/**
 * Tells that loading failed, with a button that tries again.
 */
@Composable
fun ErrorRetryContent(onRetry: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.home_error_not_so_smooth),
            style = Typography.mediumTypography.h6
        )
        // Dimensions.smallPadding is 8 dp, which sets the gap between the heading and the
        // description.
        Text(
            text = stringResource(R.string.home_error_description),
            modifier = Modifier.padding(top = Dimensions.smallPadding),
            style = Typography.mediumTypography.body1
        )
        // The top padding is Dimensions.defaultPadding, 16 dp. Each tap calls onRetry.
        ButtonStyle.PrimaryButtonLarge.show(
            text = stringResource(R.string.home_error_retry),
            onClick = onRetry,
            modifier = Modifier.padding(top = Dimensions.defaultPadding)
        )
    }
}
