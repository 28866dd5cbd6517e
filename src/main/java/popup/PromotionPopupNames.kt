package popup

import androidx.compose.runtime.Composable

/** PromotionPopup under the bike tab's names: the button opens the offer, close dismisses it. */
@Composable
fun PromotionPopup(
    offerId: UpgradeOffer?,
    title: String,
    subTitle: String,
    titleButton: String,
    imageUrl: String?,
    onNavigateCallback: () -> Unit,
    onDismiss: () -> Unit,
) = PromotionPopup(
    title = title,
    buttonText = titleButton,
    subTitle = subTitle,
    imageUrl = imageUrl,
    offer = offerId,
    onDismissRequest = onDismiss,
    onButtonClick = onNavigateCallback,
)
