/*
 * Builds the subscription detail page with Compose. SubscriptionDetailRoute collects the view
 * model's subscription details, account items and selected item as lifecycle-aware state, then
 * shows a loader, an error screen or SubscriptionDetailScreen depending on the details state. The
 * detail screen fills one LazyColumn with a status label, a price block with add-ons, one row per
 * subscription item and a closing paragraph that depends on the state. A bottom button opens a
 * modal sheet of account items. A sheet selection and a tap on the price row both go through one
 * handler built in the route. That handler is also given a refresh flag, and when the flag is set
 * on resume the route clears the view model's contract data.
 */
package account.viewmodel

import app.analytics6.TrackScreenViewEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.prilalio.ImageLabel as StatusLabel
import app.ui.account.AccountListItem
import app.ui.buttons.BottomButton
import app.ui.theme.Dimensions
import com.norbeto.data.models.AccountListModel
import com.norbeto.data.models.BookedSwapBlock
import loaders.CircularProgressLoader
import presentation.components.error.ErrorFullScreen
import com.norbeto.R
import com.norbeto.data.models.AddonEnum
import com.norbeto.data.models.subscription.CustomerType
import com.norbeto.data.models.subscription.SubscriptionCancellationState
import com.norbeto.data.models.subscription.SubscriptionState
import ui.components.ModalBottomSheet
import ui.components.ScaffoldWithTopAppBar
import app.config.DisposableLifecycleEffect
import subscription.analytics.SubscriptionDetailsAnalyticsEvents
import kotlinx.coroutines.launch
import helpmenu.AccountItemId
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier as bottomButtonModifier
import app.ui.theme.Colors
import app.ui.theme.Typography

/**
 * Small helpers and screens for the subscription detail page.
 */

@Composable
fun CustomSpacer(height: Dp, color: Color) {
    // Draws a full-width filled bar of the given height. The detail screen uses it as a gap after
    // the price block when closeOnSuccess is false.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .background(color)
    )
}

@Composable
internal fun ImageLabel(status: SubscriptionState) {
    // Only four states map to a label resource. Every other state, InUse included, gives null.
    val label = when (status) {
        SubscriptionState.CancellationRequested -> R.string.subscription_pickup_soon

        SubscriptionState.CancellationWithoutSwap -> R.string.account_status_sub_ends

        SubscriptionState.DroppedOff -> R.string.account_status_bike_dropped_off

        SubscriptionState.Cancelled -> R.string.subscription_you_subscription_has_ended

        else -> null
    }

    // A null label draws nothing, so states without a label add no space above the price block.
    label?.let {
        StatusLabel(
            stringResource(id = it),
            Modifier.padding(horizontal = 30.dp),
            Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            Colors.color09
        )
    }
}

/**
 * The block starts with the base rate row, followed by one row per add-on. The last row of the
 * block gets 20dp bottom padding and every other row gets 7dp. With two add-ons, the base row and
 * the first add-on get 7dp and the second add-on gets 20dp. With no add-ons, the base row alone
 * gets 20dp.
 */
@Composable
fun PriceContent(
    addons: List<AddonEnum>,
    subRate: String?,
    subLabel: String,
    isFlexible: Boolean,
    initialMonthlyRate: String
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // A null subscription rate is shown as empty text. Only this row passes the flexible flag
        // and the initial rate, so no add-on row shows a struck-through price.
        PriceRowItem(
            label = subLabel,
            price = subRate ?: "",
            bottomPadding = if (addons.isEmpty()) 20.dp else 7.dp,
            flexible = isFlexible,
            subText = initialMonthlyRate
        )

        // The index is used only to find the last add-on. A null add-on rate falls back to empty
        // text.
        addons.mapIndexed { index, item ->
            PriceRowItem(
                label = stringResource(id = item.stringResId),
                price = item.rate ?: "",
                bottomPadding = if (index == addons.lastIndex) 20.dp else 7.dp
            )
        }
    }
}

/**
 * SpaceBetween pushes the label to the start and the price to the end. Only the bottom padding
 * changes between rows; the side padding and background stay fixed.
 */
@Composable
fun PriceRowItem(
    label: String,
    price: String,
    bottomPadding: Dp = 7.dp,
    flexible: Boolean = false,
    subText: String = ""
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Colors.color26)
            .padding(
                start = Dimensions.size26,
                end = Dimensions.size26,
                bottom = bottomPadding
            ),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(text = label)
        // With a flexible rate, subText sits before the price in a nested row. subText defaults to
        // empty, so a flexible row without subText still has a 15dp gap before the price.
        if (flexible) {
            Row {
                // The initial monthly rate is shown struck through before the current price
                Text(
                    text = subText,
                    modifier = Modifier.padding(end = 15.dp),
                    color = Colors.color25,
                    style = Typography.mediumTypography.body1.copy(textDecoration = TextDecoration.LineThrough)
                )
                Text(text = price, style = Typography.mediumTypography.body1)
            }
        } else {
            Text(text = price, style = Typography.mediumTypography.body1)
        }
    }
}

/**
 * Shows a title above a lazy list of account items. An item is highlighted when its id equals
 * selectedItem, so a null selection highlights none.
 */
@Composable
private fun SheetContent(
    accountItems: List<AccountListModel>,
    selectedItem: AccountItemId?,
    onItemSelected: (AccountItemId) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 14.dp, bottom = Dimensions.size40)
    ) {
        Text(
            text = stringResource(id = R.string.subscription_info),
            modifier = Modifier
                .padding(
                    start = Dimensions.size33,
                    top = Dimensions.size33,
                    end = Dimensions.size33,
                    bottom = Dimensions.size40
                ),
            style = Typography.mediumTypography.h6
        )

        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // No key is passed, so Compose tracks these list items by their position.
            items(accountItems) { item ->
                AccountListItem(
                    modifier = Modifier.fillMaxWidth().clickable { onItemSelected(item.itemId) }.padding(16.dp),
                    item = item,
                    isSelected = item.itemId == selectedItem,
                    onItemClick = onItemSelected
                )
            }
        }
    }
}

/**
 * Each row draws a divider above itself. When selected, the bottom padding shrinks to 7dp and the
 * price icon turns 180 degrees.
 */
@Composable
internal fun SubDetailItem(
    item: SubscriptionItemId,
    value: String,
    selected: Boolean = false
) {
    Divider(color = Colors.color01, thickness = 1.dp)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Colors.color26)
            .padding(
                start = Dimensions.size26,
                top = Dimensions.size26,
                end = Dimensions.size26,
                bottom = if (selected) 7.dp else Dimensions.size26
            ),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives the label all the width the value does not use, so a long label wraps
        // instead of pushing the value off the row.
        Text(
            text = stringResource(id = item.resId),
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
            style = Typography.mediumTypography.body1
        )
        when (item) {
            // The price row shows the value, a space and the currency string resource, followed by
            // the info icon.
            SubscriptionItemId.PRICE -> {
                Row {
                    Text(
                        text = "$value ${stringResource(id = R.string.currency_euro)}",
                        style = Typography.mediumTypography.body1
                    )
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_price_info),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 7.dp)
                            .rotate(if (selected) 180f else 0f),
                        tint = Color.Unspecified
                    )
                }
            }
            // The value is parsed with toInt twice: once to pick the plural form and once as its
            // format argument. For example, "12" selects the form for 12 and fills in 12. A value
            // that is not numeric makes toInt throw NumberFormatException.
            SubscriptionItemId.PERIOD -> {
                Text(
                    pluralStringResource(
                        id = R.plurals.months,
                        value.toInt(),
                        value.toInt()
                    ),
                    style = Typography.mediumTypography.body1
                )
            }
            else -> {
                Text(
                    text = value,
                    style = Typography.mediumTypography.body1
                )
            }
        }
    }
}

/**
 * Wires the view model's flows, the analytics interactions and the navigation callbacks into a
 * modal sheet that wraps a scaffold with a top bar.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SubscriptionDetailRoute(
    viewModel: AccountViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
    onNavigateToCancelSubscription: () -> Unit,
    onNavigateToCancelFdSubscription: (BookedSwapBlock) -> Unit,
    onNavigateToJalvoVelStart: () -> Unit,
    onNavigateToHome: () -> Unit,
    onNavigateToAppointmentStatus: (BookedSwapBlock) -> Unit,
    onNavigateToObbeRa: (Boolean, String) -> Unit,
    closeOnSuccess: Boolean = true,
) {
    // The State holder is kept next to its delegated value so the handler below receives the State
    // object itself, not a value read at this moment.
    val uiStateHolder = viewModel.subscriptionDetails.collectAsStateWithLifecycle()
    val uiState by uiStateHolder
    val accountItems by viewModel.accountItems.collectAsStateWithLifecycle()
    val selectedItem by viewModel.selectedItem.collectAsStateWithLifecycle()
    // The interactions object records back and dropdown events and is also handed to the item
    // handler.
    val interactions = SubscriptionDetailsAnalyticsEvents.createInteractionInstance()
    val context = LocalContext.current

    TrackScreenViewEvent("subscription_detail")

    // remember keeps the flag across recompositions. Its holder is passed to the handler, so both
    // use the same MutableState.
    val needsRefreshHolder = remember {
        mutableStateOf(false)
    }
    var needsRefresh by needsRefreshHolder
    val onItemSelected = SwapAccountListItemsSubscriptionActionHandler(
        interactions,
        viewModel,
        onNavigateToCancelSubscription,
        onNavigateToAppointmentStatus,
        onNavigateToCancelFdSubscription,
        onNavigateToJalvoVelStart,
        context,
        needsRefreshHolder,
        onNavigateToObbeRa,
        uiStateHolder,
    )

    // On each resume, a set flag clears the contract data and is then reset. The clear therefore
    // runs once for each time the flag is set.
    DisposableLifecycleEffect(onResume = {
        if (needsRefresh) {
            viewModel.clearContractData()
            needsRefresh = false
        }
    })

    ModalBottomSheet(
        sheetGesturesEnabled = true,
        skipHalfExpanded = true,
        sheetContent = { _ ->
            SheetContent(
                accountItems = accountItems,
                selectedItem = selectedItem,
                onItemSelected = onItemSelected
            )
        },
        screenContent = { sheetState ->
            val coroutine = this
            ScaffoldWithTopAppBar(
                titleResId = R.string.account_subscription_title,
                onNavigateBack = {
                    interactions.onBack()
                    onNavigateBackHandler()
                }
            ) {
                // The state is copied into a local val so the Success branch can smart-cast it.
                // Loading shows a spinner, and any other state shows the error screen, whose
                // button runs onNavigateToHome.
                when (val state = uiState) {
                    is SubscriptionDetailsState.Success -> SubscriptionDetailScreen(
                        closeOnSuccess = closeOnSuccess,
                        showSheet = accountItems.isNotEmpty(),
                        subscriptionUiState = state,
                        onCancelSubscription = {
                            interactions.onDropDown()
                            coroutine.launch { sheetState.show() }
                        },
                        onNavigateToLeaseContract = { onItemSelected(AccountItemId.CONTRACT) }
                    )

                    is SubscriptionDetailsState.Loading -> CircularProgressLoader()

                    else -> ErrorFullScreen(
                        iconRes = R.drawable.object_connection_error,
                        titleRes = R.string.error_server_message,
                        messageRes = R.string.error_server_message_subtext,
                        buttonTextRes = R.string.error_button_retry,
                        onActionButtonClick = onNavigateToHome
                    )
                }
            }
        }
    )
}

/**
 * closeOnSuccess switches the layout. When it is false, the screen adds a 20dp spacer after the
 * price block and a spacer sized to the navigation bar at the end, and aligns the button to the
 * bottom center of the Box. When it is true, the button uses the shared bottom button modifier
 * with horizontal padding.
 */
@Composable
private fun SubscriptionDetailScreen(
    closeOnSuccess: Boolean,
    showSheet: Boolean,
    subscriptionUiState: SubscriptionDetailsState.Success,
    onCancelSubscription: () -> Unit,
    onNavigateToLeaseContract: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(Colors.color23)
        ) {
            // The label, the price block and the optional spacer share one lazy item, so they
            // scroll as a single unit.
            item {
                ImageLabel(status = subscriptionUiState.state)
                PriceContent(
                    addons = subscriptionUiState.addons,
                    subRate = subscriptionUiState.monthlyRate,
                    subLabel = decideSubscriptionLabel(
                        customerType = subscriptionUiState.customerType,
                        isFlexible = subscriptionUiState.isFlexible
                    ),
                    isFlexible = subscriptionUiState.isFlexible,
                    initialMonthlyRate = subscriptionUiState.initialMonthlyRate
                )
                if (!closeOnSuccess) {
                    CustomSpacer(height = 20.dp, color = Colors.color23)
                }
            }

            // Only PRICE rows are clickable; other rows are given enabled = false and ignore taps.
            // selected is left at its default false here, so the price icon is never turned in
            // this list.
            items(subscriptionUiState.data) { item ->
                Box(
                    modifier = Modifier.clickable(
                        enabled = item.itemId == SubscriptionItemId.PRICE,
                        onClick = onNavigateToLeaseContract
                    )
                ) {
                    SubDetailItem(
                        item = item.itemId,
                        value = item.value.orEmpty()
                    )
                }
            }

            // Adds at most one lazy item; the helper decides whether to add it at all.
            bottomParagraph(subscriptionUiState)

            item {
                if (!closeOnSuccess) {
                    Spacer(modifier = Modifier.navigationBarsPadding())
                }
            }
        }

        // The button appears only when there are account items to show in the sheet. Its click
        // records the dropdown event and opens the sheet.
        if (showSheet) {
            val buttonText = stringResource(id = R.string.subscription_info)
            val buttonModifier = if (closeOnSuccess) {
                bottomButtonModifier().padding(horizontal = 20.dp)
            } else {
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 20.dp, end = 20.dp, bottom = 24.dp)
            }
            BottomButton(
                modifier = buttonModifier,
                isLoading = false,
                onClick = onCancelSubscription,
                isEnabled = true,
                text = buttonText
            )
        }
    }
}

/**
 * The flexible flag picks the base rate label. HeavyUser and Student get " - " and their group
 * price label added after it. For example, a flexible Student gives the flexible label, then " -
 * ", then the student price label. Any other customer type gets the base label alone.
 */
@Composable
internal fun decideSubscriptionLabel(customerType: CustomerType, isFlexible: Boolean): String {
    val rateLabel = if (isFlexible) {
        R.string.subscription_flexible_overview_subscription
    } else {
        R.string.subscription_fixed_overview_subscription
    }

    return when (customerType) {
        CustomerType.HeavyUser -> "${stringResource(id = rateLabel)} - ${stringResource(
            id = R.string.subscription_heavy_user_monthly_price
        )}"

        CustomerType.Student -> "${stringResource(id = rateLabel)} - ${stringResource(
            id = R.string.subscription_student_monthly_price
        )}"

        else -> stringResource(id = rateLabel)
    }
}

/**
 * Adds nothing when the state is InUse and the price differs. Otherwise it adds exactly one item,
 * even for states that have no text branch.
 */
fun LazyListScope.bottomParagraph(
    subscriptionUiState: SubscriptionDetailsState.Success
) {
    // Falls back to an empty string when there is no END_DATE row or that row's value is null.
    val endDateString = subscriptionUiState.data.findMatchingText(SubscriptionItemId.END_DATE)

    if (subscriptionUiState.state == SubscriptionState.InUse &&
        subscriptionUiState.isPriceDifferent
    ) return

    item {
        // InUse drops the divider and the top padding, so its sentence sits directly under the
        // rows above.
        val isInUse = subscriptionUiState.state == SubscriptionState.InUse
        if (!isInUse) {
            Divider(color = Colors.color01, thickness = 1.dp)
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Colors.color26)
                .padding(
                    start = 20.dp,
                    top = if (isInUse) 0.dp else 20.dp,
                    end = 20.dp
                )
        ) {
            // A state without a branch below still gets the divider and an empty padded column.
            when (subscriptionUiState.state) {
                SubscriptionState.InUse -> {
                    // The end date and the cancellation date both fall back to empty strings, so
                    // the sentence is formatted even when they are missing.
                    Text(
                        text = stringResource(
                            id = R.string.your_subscription_earliest_moveout_date,
                            endDateString,
                            subscriptionUiState.cancellationDate.orEmpty()
                        ),
                        style = Typography.mediumTypography.body1
                    )
                }

                SubscriptionState.CancellationRequested -> {
                    Text(
                        text = stringResource(id = R.string.subscription_pickup_soon),
                        modifier = Modifier.padding(bottom = 8.dp),
                        style = Typography.mediumTypography.body1
                    )
                    // When there is no termination date, only the pickup headline is shown.
                    subscriptionUiState.terminationDate?.let {
                        Text(
                            text = stringResource(
                                id = R.string.subscription_pickup_soon_terminationdate_version_2,
                                it
                            ),
                            style = Typography.mediumTypography.body1
                        )
                    }
                }

                SubscriptionState.CancellationWithoutSwap -> {
                    Text(
                        text = stringResource(id = R.string.subscription_pickup_soon),
                        modifier = Modifier.padding(bottom = 8.dp),
                        style = Typography.mediumTypography.body1
                    )
                    // TerminationIsInFuture needs a termination date to show its line.
                    // TerminationIsInPast shows fixed text. Any other cancellation state shows
                    // only the headline.
                    when (subscriptionUiState.cancellationState) {
                        SubscriptionCancellationState.TerminationIsInFuture -> {
                            subscriptionUiState.terminationDate?.let {
                                Text(
                                    text = stringResource(id = R.string.subscription_termination_in_future, it),
                                    style = Typography.mediumTypography.body1
                                )
                            }
                        }

                        SubscriptionCancellationState.TerminationIsInPast -> {
                            Text(
                                text = stringResource(id = R.string.subscription_termination_in_past),
                                style = Typography.mediumTypography.body1
                            )
                        }

                        else -> Unit
                    }
                }

                // The dropped-off body text appears only when there is a termination date;
                // otherwise just the title is shown.
                SubscriptionState.DroppedOff -> {
                    Text(
                        text = stringResource(id = R.string.subscription_details_bike_dropped_off_title),
                        modifier = Modifier.padding(bottom = 8.dp),
                        style = Typography.mediumTypography.body1
                    )
                    subscriptionUiState.terminationDate?.let { terminationDate ->
                        Text(
                            text = stringResource(
                                id = R.string.subscription_details_bike_dropped_off_body,
                                terminationDate
                            ),
                            style = Typography.mediumTypography.body1
                        )
                    }
                }

                // The cancellation message is placed at the start of the row and its date at the
                // end. A null date leaves the message alone.
                SubscriptionState.Cancelled -> {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            text = stringResource(id = R.string.subscription_was_cancelled),
                            modifier = Modifier.padding(bottom = 8.dp),
                            style = Typography.mediumTypography.body1
                        )
                        subscriptionUiState.cancellationDate?.let {
                            Text(text = it, style = Typography.mediumTypography.body1)
                        }
                    }
                }

                else -> Unit
            }

        }
    }
}

/**
 * When several rows share the type, the first one wins. An empty list, no match or a null value
 * all give an empty string.
 */
private fun List<SubscriptionItem>.findMatchingText(type: SubscriptionItemId): String =
    firstOrNull { item ->
        item.itemId == type
    }?.value ?: ""
