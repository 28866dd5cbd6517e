/*
 * Shows a subscription's details as a scrolling list of labelled rows, followed by price rows for
 * the base rate and each addon, with a bottom button that opens a modal bottom sheet.
 * SubscriptionDetailRoute collects the view model's UI state and wraps everything in the sheet and
 * a scaffold. It renders SubscriptionDetailScreen only once that state is Success. The screen
 * builds its rows from the state's data list. It pulls the price and end-date values out of that
 * list again for the price summary.
 */
package com.norbeto.presentation.ui.account.subscription.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norbeto.R
import com.norbeto.data.models.AddonEnum
import com.norbeto.presentation.components.ModalBottomSheet
import com.norbeto.presentation.components.ScaffoldWithTopAppBar
import com.norbeto.presentation.components.buttons.BottomButton
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier
import kotlinx.coroutines.launch

@Composable
fun SubscriptionDetailRoute(
    mViewModel: SubscriptionViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
    showBackNavigation: Boolean = true
) {
    // Collecting with the lifecycle stops updates while the screen is below the started state, and
    // each new emission recomposes the content below.
    val subscriptionUiState: SubscriptionUiState by mViewModel.subscriptionUiState.collectAsStateWithLifecycle()
    ModalBottomSheet(
        skipHalfExpanded = true,
        confirmStateChange = true,
        sheetContent = { SheetContent() }
    ) { coroutine, sheetState ->
        ScaffoldWithTopAppBar(
            false,
            Palette.background,
            20.dp,
            20.dp,
            R.string.account_subscription_title,
            showSubTitle = false,
            showTopAppBar = showBackNavigation,
            onNavigateBack = { onNavigateBackHandler() },
        ) {
            // Only a Success state draws content; any other state leaves the scaffold body empty.
            when (val subUiState = subscriptionUiState) {
                is SubscriptionUiState.Success -> {
                    // The sheet's show call is suspending, so the click handler launches it on the
                    // coroutine scope the sheet supplies rather than calling it directly.
                    SubscriptionDetailScreen(
                        showBackNavigation = showBackNavigation,
                        subscriptionUiState = (subUiState),
                        onManageSubscriptionClick = { coroutine.launch { sheetState.show() } }
                    )
                }
                else -> {}
            }
        }
    }
}

@Composable
internal fun SubscriptionDetailScreen(
    showBackNavigation: Boolean,
    subscriptionUiState: SubscriptionUiState.Success,
    onManageSubscriptionClick: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(Palette.background)
        ) {
            // The header is the first list item, so it scrolls away with the rows instead of
            // staying pinned.
            item { SubscriptionHeader(showBackNavigation, subscriptionUiState) }
            val subLabel = if (subscriptionUiState.isFlexible) R.string.home_flex_subscription_label
            else R.string.home_loyal_subscription_label
            // Each data entry becomes one row. A null value falls back to the flexible or loyal
            // subscription label, chosen by isFlexible.
            itemsIndexed(subscriptionUiState.data) { _, subItem ->
                SubDetailItem(
                    subItem.itemId,
                    subItem.value ?: stringResource(subLabel)
                )
            }
            // If no row has the PRICE id, or its value is null, this becomes an empty string. For
            // example, a PRICE row holding "9.99" yields "9.99".
            val pricePair: String =
                subscriptionUiState.data.firstOrNull { it.itemId == SubRowItem.PRICE }?.value
                    .orEmpty()
            // The end-date value found here is passed as the label of the first price row, so the
            // end date appears beside the rate.
            val endPair: String =
                subscriptionUiState.data.firstOrNull { it.itemId == SubRowItem.END_DATE }?.value
                    .orEmpty()
            item {
                PriceContent(
                    addons = subscriptionUiState.addons,
                    rate = pricePair,
                    subLabel = endPair,
                    isPriceDifferent = false,
                    initialMonthlyRate = "",
                )
            }
            item {
                CustomSpacer(height = 20.dp, bg = Palette.background)
            }
        }
        // With back navigation the button uses getHelpButtonModifier plus horizontal padding.
        // Otherwise it is aligned to the bottom centre of the Box, with side and bottom padding.
        BottomButton(
            if (showBackNavigation) getHelpButtonModifier()
                .padding(horizontal = 20.dp) else Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 20.dp, end = 20.dp, bottom = 24.dp),
            false,
            onManageSubscriptionClick,
            true,
            text = stringResource(R.string.sub_detail_cto_button)
        )
    }
}

@Composable
fun PriceContent(
    addons: List<AddonEnum>,
    rate: String?,
    subLabel: String,
    isPriceDifferent: Boolean,
    initialMonthlyRate: String,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The base rate row always comes first, above any addon rows. A null rate shows as an
        // empty string.
        PriceRowItem(
            label = subLabel,
            price = rate.orEmpty(),
            showOldPrice = isPriceDifferent,
            initialMonthlyRate = initialMonthlyRate,
        )
        // Only the last addon gets 15dp of bottom padding to close the block; the others get 7dp.
        // With three addons, indexes 0 and 1 get 7dp and index 2 gets 15dp. An empty list adds no
        // rows, and the base row keeps its default 7dp.
        addons.mapIndexed { index, addon ->
            PriceRowItem(
                label = stringResource(addon.stringResId),
                price = addon.value.orEmpty(),
                bottomPadding = if (index == addons.lastIndex) 15.dp else 7.dp
            )
        }
    }
}

@Composable
fun PriceRowItem(
    label: String,
    price: String,
    bottomPadding: Dp = 7.dp,
    showOldPrice: Boolean = false,
    initialMonthlyRate: String = "",
) {
    // SpaceBetween pushes the label to the start edge and the price block to the end edge of the
    // white row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Palette.white)
            .padding(start = 20.dp, end = 20.dp, bottom = bottomPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(label)
        // When showOldPrice is set, initialMonthlyRate is drawn in light gray, 15dp before the
        // current price, inside a nested row.
        if (showOldPrice) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = initialMonthlyRate,
                    color = Palette.lightGray,
                    modifier = Modifier
                        .padding(end = 15.dp)
                )
                Text(price)
            }
        } else {
            Text(price)
        }
    }
}

@Composable
fun CustomSpacer(height: Dp, bg: Color) {
    val middle = Modifier
        .fillMaxWidth()
        .height(height)
        .background(bg)
    Spacer(modifier = middle)
}

/**
 * Each call draws a divider and then a row, so consecutive items are separated by a 1dp line.
 */
@Composable
internal fun SubDetailItem(
    subRowItem: SubRowItem,
    value: String,
    expanded: Boolean = false
) {
    Divider(
        color = Palette.borderGray,
        thickness = 1.dp
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Palette.white)
            .padding(
                start = 20.dp,
                top = 20.dp,
                end = 20.dp,
                bottom = if (expanded) 7.dp else 20.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(stringResource(subRowItem.textId))
        when (subRowItem) {
            // The value must be a decimal integer string, because toInt throws otherwise. The same
            // number picks the plural form and fills the placeholder, so "1" and "12" select
            // different month wordings.
            SubRowItem.PERIOD -> {
                Text(
                    text = pluralStringResource(
                        R.plurals.number_and_month,
                        value.toInt(),
                        value.toInt()
                    )
                )
            }
            SubRowItem.PRICE -> {
                Row {
                    // The price is followed by the per-month label, for example "9.99" plus that
                    // label.
                    Text("$value ${stringResource(R.string.per_month_label)}")
                    // Chevron points up while the price breakdown is expanded
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_blue_chevron_down),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 7.dp)
                            .rotate(if (expanded) 180f else 0f),
                        tint = Color.Unspecified
                    )
                }
            }
            else -> Text(value)
        }
    }
}

@Composable
internal fun SheetContent() {

}
