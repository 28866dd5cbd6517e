/*
 * Shows a promotional dialog: an optional personal-offer label and a close button across the top,
 * then an image or a fallback vector, a title, a subtitle and one action button. PromotionPopup
 * draws PersonalOfferLabel only when an offer is passed. Both the close button and any dismissal
 * the Dialog reports call onDismissRequest, while the bottom button calls onButtonClick. The
 * caller owns visibility and must stop composing the popup to close it.
 */
package popup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.norbeto.R
import app.images.ImageAsync
import app.ui.buttons.BottomButton
import app.ui.theme.Colors
import app.ui.theme.Dimensions
import app.ui.theme.Typography

/**
 * Pill-shaped tag with a bold headline and a caption line, both filled from the offer.
 */
@Composable
fun PersonalOfferLabel(offer: UpgradeOffer, modifier: Modifier = Modifier) {
    // The 100.dp radii are larger than the label's height, so the rounding is clamped and the
    // right end becomes a full semicircle while the left edge stays square.
    val shape = RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 100.dp,
        bottomEnd = 100.dp,
        bottomStart = 0.dp
    )

    // Order matters: clip comes first, so the rectangular background is cut to the shape, and
    // padding comes last so the text is inset inside the coloured area.
    Box(
        modifier = modifier
            .clip(shape)
            .background(color = Colors.color19, shape = RectangleShape)
            .padding(horizontal = Dimensions.size5, vertical = 6.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // offerSavingsValue is the format argument of the headline string resource.
            Text(
                text = stringResource(R.string.personal_offer_label_headline, offer.offerSavingsValue),
                style = Typography.mediumTypography.caption.copy(
                    color = Colors.color02,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 18.sp,
                ),
            )
            // A null expirationDate becomes an empty string through orEmpty, so the format always
            // gets a String argument.
            Text(
                text = stringResource(R.string.personal_offer_label_description, offer.expirationDate.orEmpty()),
                style = Typography.compactTypography.caption.copy(
                    color = Colors.color02,
                    lineHeight = 18.sp,
                ),
            )
        }
    }
}

/**
 * imageUrl and offer are optional; each changes which header content is drawn and how far down the
 * image sits.
 */
@Composable
fun PromotionPopup(
    title: String,
    buttonText: String,
    subTitle: String,
    imageUrl: String? = null,
    offer: UpgradeOffer? = null,
    onDismissRequest: () -> Unit,
    onButtonClick: () -> Unit
) {
    // Taps outside the dialog or a back press reach this lambda, which forwards to the same
    // callback as the close button.
    Dialog(
        onDismissRequest = {
            onDismissRequest()
        },
    ) {
        // Material Surface stacks its children in a Box, so the Row and the Column below overlap
        // at the top. The Column's top padding is what keeps its content clear of the label row.
        Surface(
            shape = RoundedCornerShape(20.dp),
            color = Colors.color02,
            elevation = 5.dp
        ) {
            // With SpaceBetween, a lone child would sit at the start, so the zero-size spacer
            // keeps the close button at the end when no offer is shown.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimensions.size5, end = Dimensions.size5),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Without an offer an empty spacer takes the label's place
                offer?.let {
                    PersonalOfferLabel(offer = it)
                } ?: Spacer(modifier = Modifier.size(0.dp))

                // The button is shrunk to Dimensions.size5, below the default touch size of
                // IconButton.
                IconButton(
                    onClick = onDismissRequest,
                    modifier = Modifier.size(Dimensions.size5)
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null
                    )
                }
            }

            Column(
                modifier = Modifier
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With no URL, a bundled vector is drawn; otherwise ImageAsync loads the image
                // from imageUrl.
                if (imageUrl == null) {
                    // Color.Unspecified leaves the drawable's own colours untinted. When an offer
                    // is shown, the top padding grows from size12 to size40 to clear the offer
                    // label.
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.close_dialog),
                        contentDescription = "Close promotion pop up",
                        modifier = Modifier
                            // Mirrored while the offer label is shown
                            .graphicsLayer(scaleX = if (offer != null) -1f else 1f)
                            .padding(
                                top = if (offer != null) Dimensions.size40 else Dimensions.size12,
                                bottom = Dimensions.size5
                            )
                            .align(Alignment.CenterHorizontally),
                        tint = Color.Unspecified
                    )
                } else {
                    // Padding follows width and height, so it is taken from inside the fixed 285
                    // by 216 dp box. The image gets 216.dp minus the top and bottom padding, and
                    // that space shrinks further when an offer raises the top padding to size40.
                    ImageAsync(
                        modifier = Modifier
                            .width(285.dp)
                            .height(216.dp)
                            .padding(
                                top = if (offer != null) Dimensions.size40 else Dimensions.size12,
                                bottom = Dimensions.size5
                            )
                            .align(Alignment.CenterHorizontally),
                        url = imageUrl
                    )
                }
                // TITLE
                Text(
                    text = title,
                    style = Typography.mediumTypography.h5
                )

                // SUB TITLE
                Text(
                    text = subTitle,
                    modifier = Modifier.padding(top = Dimensions.size260, bottom = Dimensions.size5),
                    style = Typography.mediumTypography.body1
                )
                // BUTTONS
                BottomButton(
                    modifier = Modifier,
                    onClick = {
                        onButtonClick()
                    },
                    text = buttonText
                )
            }
        }
    }
}
