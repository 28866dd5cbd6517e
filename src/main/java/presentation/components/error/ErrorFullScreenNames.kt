package presentation.components.error

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

/** ErrorFullScreen under the bike tab's names: its action retries. */
@Composable
fun ErrorFullScreen(
    retryModel: () -> Unit,
    @DrawableRes imageResId: Int,
    @StringRes titleRes: Int,
    @StringRes messageRes: Int,
    @StringRes actionRes: Int,
) = ErrorFullScreen(
    iconRes = imageResId,
    titleRes = titleRes,
    messageRes = messageRes,
    buttonTextRes = actionRes,
    onActionButtonClick = retryModel,
)
