/*
 * Shows a list of subscription periods to pick from, driven by two view-model flows: `uiState`
 * decides what is shown, and `selectedSubTypeState` holds the current pick. The route collects
 * both flows and shows the list, a loader or a full-screen error. It also sends back and continue
 * actions to the view model before calling the navigation callbacks. A tap on a row goes up
 * through `onSubTypeSelected` to the view model and comes back down as `selectedSubType`, which
 * marks the row, enables the button and adds extra text under the chosen row.
 */
package renvarel.choose_subscription

import com.norbeto.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics.biketype.BtcContractPeriodEvents
import app.analytics6.TrackScreenViewEvent
import app.navigation.nested.BikeTypeChangOverviewNavigationArgs
import app.ui.buttons.BottomButton
import app.ui.buttons.RadioButtonItem
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier as bottomButtonModifier
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier as scaffoldPadding
import app.ui.theme.Colors
import app.ui.theme.Dimensions
import app.ui.theme.Typography
import loaders.CircularProgressLoader
import popup.UpgradeOffer
import presentation.components.error.ErrorFullScreen
import ui.components.ScaffoldWithProgressBar

@Composable
fun JalvoVelChooseSubscriptionRoute(
    chooseSubscriptionViewModel: ChooseSubscriptionViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
    onNavigateToJalvoVelOverview: (BikeTypeChangOverviewNavigationArgs) -> Unit
) {

    // Only `onContinue` on this instance is used, from the continue handler below.
    val analyticsInteraction = BtcContractPeriodEvents().createInteractionInstance()
    TrackScreenViewEvent(
        screenName = "btc_contract_period"
    )

    val chooseSubscriptionState by chooseSubscriptionViewModel.uiState.collectAsStateWithLifecycle()
    val selectedSubType by chooseSubscriptionViewModel.selectedSubTypeState.collectAsStateWithLifecycle()
    // `uiData` is null for every state other than Success, so `bikeName` below falls back to an
    // empty string while loading or on Empty.
    val uiData = (chooseSubscriptionState as? ChooseSubscriptionUiState.Success)?.data
    val bikeName = uiData?.bikeType ?: ""

    // The scaffold's arguments are given by position in the order it declares them; only
    // `bikeName` is named.
    ScaffoldWithProgressBar(
        20.dp,
        false,
        1,
        {
            // The view model is told about the back action before the navigation handler leaves
            // the screen. The Empty state's button repeats the same two calls in the same order.
            chooseSubscriptionViewModel.onBack()
            onNavigateBackHandler()
        },
        4,
        R.string.btc_contract_period,
        true,
        20.dp,
        bikeName = bikeName
    ) { paddingValues ->
        when (chooseSubscriptionState) {
            is ChooseSubscriptionUiState.Success -> {
                // The cast is repeated because a property read through `by` cannot be smart-cast
                // inside the `when` branch.
                JalvoVelChooseSubscriptionScreen(
                    paddingValues = paddingValues,
                    selectedSubType = selectedSubType,
                    uiData = (chooseSubscriptionState as ChooseSubscriptionUiState.Success).data,
                    onSubTypeSelected = chooseSubscriptionViewModel::updateSelectedSubType,
                    onContinue = {
                        analyticsInteraction.onContinue()
                        chooseSubscriptionViewModel.confirmSelection()
                        selectedSubType?.let {
                            // Analytics and `confirmSelection` run on every continue, but
                            // navigation happens only when a sub type is selected. Its id becomes
                            // `subId`, and the view model supplies the category code.
                            onNavigateToJalvoVelOverview(
                                BikeTypeChangOverviewNavigationArgs(
                                    assetCategoryCode = chooseSubscriptionViewModel.getBikeTypeId(),
                                    subId = it
                                )
                            )
                        }
                    }
                )
            }

            is ChooseSubscriptionUiState.Loading -> {
                // Any state not matched here falls to the empty `else` branch and draws nothing in
                // the content area.
                CircularProgressLoader()
            }

            is ChooseSubscriptionUiState.Empty -> {
                // The button on the Empty state closes the screen the same way as the back action.
                ErrorFullScreen(
                    image = R.drawable.a2b_support,
                    title = R.string.error_btc,
                    content = R.string.error_btc_content,
                    button = R.string.close_btc,
                    onClick = {
                        chooseSubscriptionViewModel.onBack()
                        onNavigateBackHandler()
                    }
                )
            }

            else -> { }
        }
    }

}

@Composable
private fun JalvoVelChooseSubscriptionScreen(
    paddingValues: PaddingValues,
    selectedSubType: String?,
    uiData: ChooseSubscriptionUiData,
    onSubTypeSelected: (String) -> Unit,
    onContinue: () -> Unit,
) {

    // Holds the list and the bottom button as siblings in one Box, so the button is placed by its
    // own modifier rather than after the list.
    Box(
        modifier = Modifier.scaffoldPadding(paddingValues),
        contentAlignment = Alignment.TopStart
    ) {


        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            SubscriptionTypeList(
                uiData = uiData,
                selectedSubType = selectedSubType,
                onSubTypeSelected = onSubTypeSelected
            )
        }

        // The button is enabled only once `selectedSubType` is non-null, which matches the null
        // check in the route's continue handler.
        BottomButton(
            modifier = bottomButtonModifier(),
            false,
            onClick = onContinue,
            isEnabled = selectedSubType != null,
            text = stringResource(R.string.continueBtn)
        )
    }
}

/**
 * Is a `BoxScope` extension so it can call `align` against the Box that wraps each row. It draws
 * nothing when the row has no offer. Otherwise it draws a pill, from 50 percent rounded corners,
 * at the top-right corner, moved 16dp left and 9dp down.
 */
@Composable
private fun BoxScope.PersonalOfferLabel(personalOffer: UpgradeOffer?) {

    if (personalOffer != null) {
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(x = (-16).dp, y = 9.dp)
                .clip(RoundedCornerShape(50))
                .background(Colors.color08)
                .padding(
                    horizontal = Dimensions.size82,
                    vertical = Dimensions.size42
                )
        ) {
            // Puts the offer's `label` into the formatted string resource.
            Text(
                text = stringResource(R.string.label_personal_offer, personalOffer.label),
                style = Typography.compactTypography.body2.copy(
                    color = Colors.color02,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}

@Composable
private fun SubscriptionTypeList(
    uiData: ChooseSubscriptionUiData,
    selectedSubType: String?,
    onSubTypeSelected: (String) -> Unit,
) {
    // Picks the offer of the first sub type that has one, whichever row it is on. For example,
    // with a flexible row without an offer and a fixed row with a three-month offer, `activeOffer`
    // is the fixed row's offer. The flexible row's savings text then uses it.
    val activeOffer = uiData.subTypes.firstOrNull {
        it.personalOffer != null
    }?.personalOffer

    // Each sub type adds its own Box plus optional texts straight into the caller's Column. A row
    // is selected when its `subscriptionTypeId` equals `selectedSubType`, so a null selection
    // marks no row.
    uiData.subTypes.forEach { subType ->
        val isSelected = selectedSubType == subType.subscriptionTypeId
        Box{
            // Rows with an offer get the larger top padding, because `PersonalOfferLabel` draws
            // its badge over the top of the same Box.
            RadioButtonItem(
                modifier = Modifier.padding(
                    top = if (subType.personalOffer != null) Dimensions.size12 else Dimensions.size5
                ),
                selected = isSelected,
                onClick = {
                    onSubTypeSelected(subType.subscriptionTypeId)
                }
            ) {
                // There are three titles: flexible when the current contract has a discount,
                // flexible without one, and fixed rows, whose title is built from their duration.
                val title = if (subType.isFlexible) {
                    if (uiData.currentContractDetails.hasDiscount) {
                        stringResource(R.string.flexible_period_plus)
                    } else {
                        stringResource(R.string.flexible_period)
                    }
                } else {
                    stringResource(R.string.contract_period_without_discount, subType.duration.toString())
                }

                Text(
                    text = title,
                    style = Typography.mediumTypography.body1.copy(
                        fontWeight = FontWeight.Bold
                    )
                )
                // Only a flexible row whose current contract has no discount shows the extra-price
                // line, built from the current contract's `discountRate`.
                if (subType.isFlexible && !uiData.currentContractDetails.hasDiscount) {
                    Text(
                        text = "${stringResource(R.string.extra_price)} ${uiData.currentContractDetails.discountRate}",
                        modifier = Modifier.padding(top = 7.dp),
                        style = Typography.mediumTypography.body1
                    )
                }
                Row(
                    modifier = Modifier.padding(top = 7.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween

                ) {
                    
                    // A discounted row shows its normal `rate` struck through, followed by
                    // `discountRate`. A row without a discount shows `rate` alone.
                    if (subType.hasDiscount) {
                        Text(
                            text = subType.rate,
                            modifier = Modifier.padding(end = 6.dp),
                            color = Colors.color11,
                            style = Typography.mediumTypography.body1.copy(
                                textDecoration = TextDecoration.LineThrough
                            )
                        )
                    }
                    
                    val rateText = if (subType.hasDiscount) {
                        subType.discountRate
                    } else {
                        subType.rate
                    }
                    
                    // Rows with an offer get a dash and a different duration string than plain
                    // rows.
                    val durationText = if (subType.personalOffer != null) {
                        " - " + stringResource(R.string.btc_duration)
                    } else stringResource(R.string.months_duration)
                    
                    Text(
                        text = "$rateText $durationText",
                        style = Typography.mediumTypography.body1
                    )
                }

            }
            // Called after `RadioButtonItem` in the same Box, so the badge is drawn on top of the
            // row.
            PersonalOfferLabel(subType.personalOffer)
        }
        // Only the selected flexible row gets savings text. When any row in the list has an offer,
        // the offer text wins and uses that offer's `months` with this row's `rate`. The second
        // text appears only when no row has an offer and the current contract has no discount.
        if (isSelected && subType.isFlexible && activeOffer != null) {
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(
                    R.string.personal_offer_savings,
                    activeOffer.months,
                    subType.rate
                ),
                style = Typography.mediumTypography.body1
            )
        } else if (isSelected && !uiData.currentContractDetails.hasDiscount && subType.isFlexible) {
            // The current contract's duration, turned into an Int, picks the plural form and is
            // also its format argument. For example, a duration of 12 yields the "12 months" form,
            // followed by the contract's `discountRate`.
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(
                    R.string.personal_offer_savings_without_personal_user,
                    pluralStringResource(
                        R.plurals.month,
                        uiData.currentContractDetails.duration.toInt(),
                        uiData.currentContractDetails.duration.toInt()
                    ),
                    uiData.currentContractDetails.discountRate
                ),
                style = Typography.mediumTypography.body1
            )
        }
        // Does not depend on the flexible branches above. A selected fixed row with a discount
        // shows a warning built from its duration and its normal `rate`.
        if (isSelected && !subType.isFlexible && subType.hasDiscount) {
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(
                    R.string.savings_warning,
                    subType.duration.toString(),
                    subType.rate
                ),
                style = Typography.mediumTypography.body1
            )
        }
    }
}
