package bike.details

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import popup.PersonalOfferLabel
import popup.UpgradeOffer
import ui.components.scaffoldWithTopAppBar

// The shared components under the names the bike details screen passes them.

/** The personal offer's label over the bike picture. */
@Composable
internal fun PromotionPopup(offer: UpgradeOffer) = PersonalOfferLabel(offer = offer)

@Composable
internal fun ErrorFullScreen(
    @DrawableRes image: Int,
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes actionText: Int,
    onAction: () -> Unit,
) = presentation.components.error.ErrorFullScreen(image, title, message, actionText, onAction)

/** The screen frame with back, the body's side paddings and its background colour. */
@Composable
internal fun ScaffoldWithTopAppBar(
    showCloseButton: Boolean,
    backgroundColor: Color,
    startPadding: Dp,
    endPadding: Dp,
    isScrollable: Boolean,
    showDivider: Boolean,
    onNavigateBack: () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) = scaffoldWithTopAppBar(
    showCloseButton = showCloseButton,
    startPadding = startPadding,
    endPadding = endPadding,
    scrollable = isScrollable,
    onNavigateBack = onNavigateBack,
) { padding ->
    Box(modifier = Modifier.fillMaxSize().background(backgroundColor)) { content(padding) }
}
