/*
 * Renders the get-help menu. The screen collects a menu state from its view model and shows a
 * loader while that state is Idle. Once the state is Success it shows a list and maps each tapped
 * item id to one analytics call followed by one navigation callback. GetHelpLandingScreen owns the
 * state and the routing, while GetHelpLandingScreenContent only lays out the rows and reports the
 * tapped AccountItemId back. The CHANGE_BIKE_TYPE row is drawn by JalvoVelRowItem with a price
 * badge when an upgrade offer exists, and by ItemRowList otherwise.
 */
package app.getHelp.landing

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.getHelp.landing.JalvoVelViewModel as GetHelpLandingViewModel
import app.analytics.help.GetHelpLandingEvents
import app.analytics6.TrackScreenViewEvent
import app.analytics6.defaultRepositoryProvider
import app.ui.selector.ItemRowList
import app.ui.theme.Colors
import app.ui.theme.Dimensions
import app.ui.theme.Typography
import app.ui.theme.bodyLarge
import app.ui.theme.bodyMedium
import com.norbeto.R
import helpmenu.AccountItemId
import helpmenu.HelpMenuItem
import loaders.CircularProgressLoader
import popup.UpgradeOffer
import ui.components.ScaffoldWithTopAppBar

/**
 * The caller supplies every navigation target, and this function only chooses which one runs. The
 * view model defaults to a Hilt-provided instance, so a caller can pass its own.
 */
@Composable
fun GetHelpLandingScreen(
    viewModel: GetHelpLandingViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
    onNavigateToObbeTra: () -> Unit,
    onNavigateToJalvoVelStart: () -> Unit,
    onNavigateToCancelSubscription: () -> Unit,
    onNavigateToNorsaLiaRequestStart: () -> Unit,
    onNavigateToObbeRa: (country: String) -> Unit,
    onNavigateToBikeMissing: () -> Unit,
    onNavigateToSomethingElse: () -> Unit
) {
    // Collection is tied to the lifecycle, so new states arrive only while the screen is at least
    // started, and each one recomposes the when below.
    val uiState by viewModel.menuItemsFlow.collectAsStateWithLifecycle()
    val repo = defaultRepositoryProvider.current
    // A new interaction tracker is built on every recomposition from the repository in the
    // composition local, because it is not wrapped in remember.
    val interactions = GetHelpLandingEvents().createInteractionInstance(repo)

    TrackScreenViewEvent(screenName = "get_help_plan")

    // On back, resetState runs before the caller's handler, so the view model is reset before the
    // caller navigates away.
    ScaffoldWithTopAppBar(
        showActionIcon = false,
        startPadding = 20.dp,
        endPadding = 20.dp,
        titleRes = R.string.get_help_title,
        iconRes = R.drawable.icon_up_arrow,
        isTitleCentered = false,
        showBackButton = true,
        onBackClick = {
            viewModel.resetState()
            onNavigateBackHandler()
        }
    ) { padding ->
        when (uiState) {
            is GetHelpLandingViewModel.MenuState.Idle -> {
                // Idle shows only a loader. Any state other than Idle or Success falls to the
                // outer else and draws nothing inside the scaffold.
                CircularProgressLoader()
            }
            is GetHelpLandingViewModel.MenuState.Success -> {
                // uiState is a delegated property, so Kotlin cannot smart cast it, which is why
                // the explicit casts are needed. getUpgradeOffer is called again on each
                // recomposition of this branch.
                GetHelpLandingScreenContent(
                    paddingValues = padding,
                    itemList = (uiState as GetHelpLandingViewModel.MenuState.Success).menuItemList,
                    upgradeOffer = viewModel.getUpgradeOffer(),
                ) { itemId ->
                    when (itemId) {
                        // Every handled branch tracks the click first and then calls exactly one
                        // navigation callback. Ids not listed here reach else and do nothing.
                        AccountItemId.CHANGE_BIKE_TYPE -> {
                            interactions.trackChangeBikeTypeClick()
                            onNavigateToJalvoVelStart()
                        }
                        AccountItemId.BIKE_PARTS_REPAIR -> {
                            interactions.trackBikePartsRepairClick()
                            onNavigateToObbeTra()
                        }
                        AccountItemId.CANCEL_SUBSCRIPTION -> {
                            interactions.trackCancelSubscriptionClick()
                            onNavigateToCancelSubscription()
                        }
                        AccountItemId.REPORT_MISSING_BIKE -> {
                            interactions.trackReportDorleNoClick()
                            onNavigateToBikeMissing()
                        }
                        AccountItemId.LOST_KEYS -> {
                            interactions.trackLostKeysClick()
                            onNavigateToNorsaLiaRequestStart()
                        }
                        AccountItemId.SOMETHING_ELSE -> {
                            interactions.trackSomethingElseClick()
                            onNavigateToSomethingElse()
                        }
                        // TALNEVAN is the only branch that passes data. orEmpty turns a null
                        // userCountry into an empty string, so the callback always receives a
                        // non-null String.
                        AccountItemId.TALNEVAN -> {
                            interactions.trackObbeRaClick()
                            // Reads the current state at click time
                            onNavigateToObbeRa((uiState as GetHelpLandingViewModel.MenuState.Success).userCountry.orEmpty())
                        }

                        else -> Unit
                    }
                }
            }
            else -> Unit
        }
    }
}


/**
 * upgradeOffer defaults to null, and in that case every row, including CHANGE_BIKE_TYPE, uses
 * ItemRowList.
 */
@Composable
fun GetHelpLandingScreenContent(
    paddingValues: PaddingValues,
    upgradeOffer: UpgradeOffer? = null,
    itemList: List<HelpMenuItem>,
    onItemClick: (AccountItemId) -> Unit,
) {
    // Only the bottom inset of the scaffold padding is used, and padding(Dp) applies that one
    // value to all four sides.
    Column(
        modifier = Modifier.fillMaxSize().padding(paddingValues.calculateBottomPadding())
    ) {
        Divider(
            modifier = Modifier.padding(top = 16.dp),
            color = Colors.color03,
            thickness = 1.dp,
        )
        LazyColumn(
            modifier =  Modifier.fillMaxWidth()
        ) {
            // The index is ignored, and with no key given the lazy items are identified by
            // position.
            itemsIndexed(itemList) { _, menuItem ->
                Column {
                    // The bike type change row is only shown when there is an upgrade offer
                    if(menuItem.itemId == AccountItemId.CHANGE_BIKE_TYPE && upgradeOffer != null) {
                        // The null check smart casts the upgradeOffer parameter, so it can be
                        // passed where a non-null UpgradeOffer is required.
                        menuItem.JalvoVelRowItem(onItemClick = onItemClick, upgradeOffer = upgradeOffer)
                    } else {
                        ItemRowList(item = menuItem, onItemClick = onItemClick)
                    }
                }
            }
        }
    }
}

/**
 * As an extension on HelpMenuItem, the row reads startImageVector, endImageVector, textResourceId
 * and itemId directly from the item.
 */
@Composable
private fun HelpMenuItem.JalvoVelRowItem(
    onItemClick: (AccountItemId) -> Unit,
    upgradeOffer: UpgradeOffer
) {
    Column {
        Row(modifier = Modifier.padding(Dimensions.rowPadding), verticalAlignment = Alignment.CenterVertically) {

            Icon(
                imageVector = ImageVector.vectorResource(id = startImageVector),
                contentDescription = "",
                modifier = Modifier.size(Dimensions.size26),
                tint = Color.Unspecified
            )
            // Only this inner row is clickable, so taps on the start icon or the outer padding do
            // not call onItemClick.
            Row(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clickable(onClick = { onItemClick(itemId) }),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically) {
                // A textResourceId of 0 skips the label, while the badge and the end icon still
                // render.
                if (textResourceId != 0) {
                    // This is the only weighted child, so the 0.7f weight still gives the label
                    // all the width left after the badge and icon are measured.
                    Text(
                        text = stringResource(id = textResourceId),
                        style = Typography.mediumTypography.bodyMedium,
                        modifier = Modifier
                            .padding(start = 15.dp)
                            .weight(0.7f)
                    )
                }

                // RoundedCornerShape(50) rounds each corner by 50 percent of the shorter side, so
                // the badge stays a pill at any height.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(color = Colors.color09)
                        .padding(vertical = Dimensions.badgeVerticalPadding, horizontal = Dimensions.size10)
                ) {
                    // The offer price is passed as the format argument of upgrade_button_text.
                    Text(
                        text = stringResource(id = R.string.upgrade_button_text, upgradeOffer.price),
                        style = Typography.mediumTypography.bodyLarge.copy(
                            color = Colors.color14,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }

                // Both icons have an empty contentDescription, so neither carries its own
                // accessibility label.
                Icon(
                    imageVector = ImageVector.vectorResource(id = endImageVector),
                    contentDescription = "",
                    modifier = Modifier,
                    tint = Color.Unspecified
                )
            }
        }
        Divider(
            color = Colors.color03,
            thickness = 1.dp,
        )
    }
}
