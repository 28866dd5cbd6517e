package renvarel.choose_subscription

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import popup.UpgradeOffer

// The shared components and offer fields under the names the contract-period screen uses.

/** The offer's text on its label: the saving. */
internal val UpgradeOffer.label: String get() = offerSavingsValue

/** How many months the offer's price lasts. */
internal val UpgradeOffer.months: Int get() = pricingPeriodMonth

@Composable
internal fun ErrorFullScreen(
    @DrawableRes image: Int,
    @StringRes title: Int,
    @StringRes content: Int,
    @StringRes button: Int,
    onClick: () -> Unit,
) = presentation.components.error.ErrorFullScreen(image, title, content, button, onClick)

/** The step frame, with the chosen bike's name as the argument of its label. */
@Composable
internal fun ScaffoldWithProgressBar(
    topPadding: Dp,
    darkTheme: Boolean,
    titleRes: Int,
    onNavigateBackButton: () -> Unit,
    titleMaxLines: Int,
    actionsRes: Int,
    showDivider: Boolean,
    bottomPadding: Dp,
    bikeName: String,
    content: @Composable (PaddingValues) -> Unit,
) = ui.components.ScaffoldWithProgressBar(
    topPadding = topPadding,
    darkTheme = darkTheme,
    titleRes = titleRes,
    onNavigateBackButton = onNavigateBackButton,
    titleMaxLines = titleMaxLines,
    actionsRes = actionsRes,
    showDivider = showDivider,
    bottomPadding = bottomPadding,
    extra = bikeName,
    content = content,
)
