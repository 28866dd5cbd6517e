/*
 * Renders the banner card shown above an active subscription, choosing colour, icon, text and
 * click action from the kind of GeneralMessageState it receives. Each matched state produces one
 * GeneralMessageCard with the same padding. A missing payment opens its payment link through
 * onOpenBrowser, while the checkup and ObvaNix cards report back through onBannerClicked. A null
 * state or any other subtype draws nothing.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbeto.R
import com.norbeto.presentation.components.cards.GeneralMessageCard
import com.norbeto.presentation.theme.Palette

/**
 * As an AnimatedVisibilityScope extension it can only be called inside an AnimatedVisibility
 * content block, and being private, only from this file.
 */
@Composable
private fun AnimatedVisibilityScope.ActiveSubscriptionAnimatedItem(
    generalMessageInfo: GeneralMessageState?,
    onOpenBrowser: (uri: String) -> Unit,
    onBannerClicked: (GeneralMessageState) -> Unit,
) {
    val sidePadding = 20.dp
    // All cards share this modifier: 20dp on both sides and 16dp above, with no bottom padding.
    val generalMessageCardModifier = Modifier.padding(start = sidePadding, top = 16.dp, end = sidePadding)

    when (generalMessageInfo) {
        is GeneralMessageState.MissingPayment -> {
            // The subtitle resource is formatted with invoiceDate as its argument, and this red
            // card is given no icon.
            GeneralMessageCard(
                modifier = generalMessageCardModifier,
                title = stringResource(generalMessageInfo.title),
                subTitle = stringResource(generalMessageInfo.subTitle, generalMessageInfo.invoiceDate),
                backgroundColor = Palette.swapErrorRed,
                onCardClicked = { onOpenBrowser(generalMessageInfo.paymentLink) },
            )
        }
        is GeneralMessageState.WinterCheckup -> {
            // The winter and spring cards differ only in icon and text; their clicks pass the
            // shared WinterCheckup or SpringCheckup value rather than the received instance.
            GeneralMessageCard(
                modifier = generalMessageCardModifier,
                iconResId = R.drawable.ic_snowflake,
                title = stringResource(generalMessageInfo.title),
                subTitle = stringResource(generalMessageInfo.subTitle),
                backgroundColor = Palette.swapBlue,
                onCardClicked = { onBannerClicked(GeneralMessageState.WinterCheckup) },
            )
        }
        is GeneralMessageState.SpringCheckup -> {
            GeneralMessageCard(
                modifier = generalMessageCardModifier,
                iconResId = R.drawable.ic_sun,
                title = stringResource(generalMessageInfo.title),
                subTitle = stringResource(generalMessageInfo.subTitle),
                backgroundColor = Palette.swapBlue,
                onCardClicked = { onBannerClicked(GeneralMessageState.SpringCheckup) },
            )
        }
        is GeneralMessageState.ObvaNix -> {
            // The click builds a new ObvaNix, so only expiresAt is carried over to
            // onBannerClicked.
            GeneralMessageCard(
                modifier = generalMessageCardModifier,
                iconResId = R.drawable.ic_account_notification,
                title = stringResource(id = generalMessageInfo.title),
                subTitle = stringResource(id = generalMessageInfo.subTitle, generalMessageInfo.expiresAt),
                backgroundColor = Palette.swapBlue,
                onCardClicked = { onBannerClicked(GeneralMessageState.ObvaNix(generalMessageInfo.expiresAt)) },
            )
        }
        else -> {}
    }
}
