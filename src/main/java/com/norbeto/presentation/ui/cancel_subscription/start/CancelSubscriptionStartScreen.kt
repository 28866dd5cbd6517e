/*
 * Builds the opening step of a subscription cancellation flow in Jetpack Compose.
 * CancelSubscriptionStartScreen reads state and call events from a Hilt view model and shows a
 * modal bottom sheet with a churn offer while showOffer holds; when it does not, the screen runs
 * the back action once. The other composables hold no state and get their data and callbacks from
 * the caller: a no-store message with a helpdesk button, flex and fixed subscription summaries,
 * and the offer card. Dates arrive as strings and go through parseDate. Minimum end dates are
 * given the pattern "yyyy-MM-dd'T'HH:mm:ss", while offer due dates use parseDate's default format.
 */
package com.norbeto.presentation.ui.cancel_subscription.start

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norbeto.R
import com.norbeto.data.models.AvailableOffer
import com.norbeto.presentation.components.ModalBottomSheet
import com.norbeto.presentation.components.ScaffoldWithProgressBar
import com.norbeto.presentation.components.ScaffoldWithTopAppBar
import com.norbeto.presentation.components.buttons.BottomBarButtons
import com.norbeto.presentation.components.text.MultiStyleText
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.getAppTypography
import com.norbeto.presentation.theme.walsheimTypography
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier
import app.config.DisposableLifecycleEffect
import com.norbeto.utils.openCallActivityWithPhoneNumber
import com.norbeto.utils.parseDate

/**
 * Entry composable for the cancellation start step. The view model comes from Hilt unless a caller
 * passes one, and onNavigateBackHandler is the only route out of the screen that is handed in from
 * outside.
 */
@Composable
fun CancelSubscriptionStartScreen(
    viewModel: CancelSubscriptionStartViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
) {

    // Hooks the view model's onLifecycleResume to the host lifecycle's resume, so the view model
    // can refresh each time the screen comes back to the foreground, not only on first
    // composition.
    DisposableLifecycleEffect(onResume = viewModel::onLifecycleResume)

    // Collection follows the lifecycle, so updates pause while the host is below STARTED. Each new
    // state recomposes the screen and evaluates showOffer again.
    val viewState by viewModel.state.collectAsStateWithLifecycle()
    // Read during composition because LocalContext is only available there. The call helper below
    // needs this captured context.
    val context = LocalContext.current

    // Tells the view model about the back action first and only then navigates away. This order
    // lets the view model record or react to the exit before the screen leaves composition.
    val onBackButton: () -> Unit = {
        viewModel.onBackButton()
        onNavigateBackHandler()
    }

    // region events
    viewModel.navigateToNativeCallActivity.collect {
        // Each phone number emitted on navigateToNativeCallActivity is passed, with the captured
        // context, to the helper that opens the device's call screen.
        openCallActivityWithPhoneNumber(it, context)
    }
    // endregion

    BoxWithConstraints {
        // Sheet height in pixels: 90% of the available height
        val sheetHeight = constraints.maxHeight * 0.9f
        // The sheet opens without a half-expanded stop and can be dismissed. Its content and its
        // bottom bar both branch on the same showOffer check, so offer content and auto-exit never
        // appear in the same pass.
        ModalBottomSheet(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp),
            skipHalfExpanded = true,
            isDismissible = true,
            content = {
                if (showOffer(viewState)) {
                    // The height cap turns pixels into dp. For example, maxHeight 2000 px gives
                    // sheetHeight 1800f, and at density 2.5 that is 720 dp. The close icon calls
                    // only viewModel.onBackButton, not onNavigateBackHandler, while the other path
                    // calls both.
                    ChurnOfferContent(
                        modifier = Modifier.heightIn(max = with(LocalDensity.current) { sheetHeight.toDp() }),
                        onDismiss = { viewModel.onBackButton() },
                        availableOffer = viewState.availableOffer,
                        currencySymbol = "€",
                        onGetOfferButton = { viewModel.onGetOffer() },
                        onNoThanksButton = { viewModel.onNoThanks() }
                    )
                }
            },
            bottomBar = {
                if (showOffer(viewState)) {
                } else {
                    // Keyed on Unit, so onBackButton runs once when this branch enters
                    // composition, not on every recomposition. If showOffer later turns true and
                    // then false again, the branch leaves and re-enters composition and the effect
                    // launches again.
                    LaunchedEffect(Unit) {
                        onBackButton()
                    }
                }
            },
        )
    }

}

/**
 * All three conditions must hold. Because of the explicit == true and == false checks, a null
 * isDiscountActive or hasDiscountApplied counts as not qualifying. For example, showChurnOffer
 * true, isDiscountActive true and hasDiscountApplied null give false.
 */
internal fun showOffer(viewState: CancelSubscriptionStartUiState) =
    viewState.showChurnOffer && viewState.isDiscountActive == true && viewState.hasDiscountApplied == false

/**
 * Stateless view telling the user no store serves their area and listing what to bring. Back goes
 * through the top app bar, and the helpdesk goes through the bottom button.
 */
@Composable
fun NoStoresAvailableInAreaContent(
    onBackButton: () -> Unit,
    onCallHelpdesk: () -> Unit,
) {
    // Turns off the default screen padding and sets 20 dp for the top bar and subtitle explicitly.
    // The subtitle is hidden and the title uses the cancellation header.
    ScaffoldWithTopAppBar(
        enableDefaultScreenPadding = false,
        topBarPadding = 20.dp,
        subTitlePadding = 20.dp,
        title = R.string.cancel_subscription_start_header,
        showSubTitle = false,
        showTopAppBar = true,
        onNavigateBack = onBackButton,
    ) { innerPadding ->
        Column(modifier = Modifier.boxWrapperModifier(innerPadding)) {

            // weight(1f) gives this column the height left over after the buttons, which keeps
            // BottomBarButtons pinned to the bottom. verticalScroll lets the text and bullet list
            // scroll when they are taller than that space.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(top = 25.dp)
                    .verticalScroll(rememberScrollState()),
            ) {
                Text(
                    text = stringResource(R.string.cancel_sub_no_store_message),
                    style = walsheimTypography.h5,
                )

                // Bold comes from both fontWeight and the dedicated bold font file, matching the
                // other bold headings in this file.
                Text(
                    modifier = Modifier
                        .padding(top = 25.dp),
                    text = stringResource(R.string.make_sure_you_bring_your),
                    style = walsheimTypography.h5.copy(
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.gt_walsheim_bold)),
                    ),
                )

                // This is the first of five bullet rows that differ only in the text2 resource.
                // Each uses a literal bullet plus two spaces in text1 and the same regular font
                // for both parts, so adding an item means copying one block and changing its
                // string id.
                MultiStyleText(
                    modifier = Modifier.padding(start = 10.dp, top = 5.dp),
                    text1 = "•  ",
                    color1 = Palette.swapBlack,
                    font1 = Font(R.font.gt_walsheim_regular, FontWeight.W400),
                    font2 = Font(R.font.gt_walsheim_regular, FontWeight.W400),
                    text2 = stringResource(id = R.string.label_bike),
                    color2 = Palette.swapBlack,
                )
                MultiStyleText(
                    modifier = Modifier.padding(start = 10.dp, top = 5.dp),
                    text1 = "•  ",
                    color1 = Palette.swapBlack,
                    font1 = Font(R.font.gt_walsheim_regular, FontWeight.W400),
                    font2 = Font(R.font.gt_walsheim_regular, FontWeight.W400),
                    text2 = stringResource(id = R.string.label_keys),
                    color2 = Palette.swapBlack,
                )
                MultiStyleText(
                    modifier = Modifier.padding(start = 10.dp, top = 5.dp),
                    text1 = "•  ",
                    color1 = Palette.swapBlack,
                    font1 = Font(R.font.gt_walsheim_regular, FontWeight.W400),
                    font2 = Font(R.font.gt_walsheim_regular, FontWeight.W400),
                    text2 = stringResource(id = R.string.label_lock),
                    color2 = Palette.swapBlack,
                )
                MultiStyleText(
                    modifier = Modifier.padding(start = 10.dp, top = 5.dp),
                    text1 = "•  ",
                    color1 = Palette.swapBlack,
                    font1 = Font(R.font.gt_walsheim_regular, FontWeight.W400),
                    font2 = Font(R.font.gt_walsheim_regular, FontWeight.W400),
                    text2 = stringResource(id = R.string.label_battery),
                    color2 = Palette.swapBlack,
                )
                MultiStyleText(
                    modifier = Modifier.padding(start = 10.dp, top = 5.dp),
                    text1 = "•  ",
                    color1 = Palette.swapBlack,
                    font1 = Font(R.font.gt_walsheim_regular, FontWeight.W400),
                    font2 = Font(R.font.gt_walsheim_regular, FontWeight.W400),
                    text2 = stringResource(id = R.string.label_chargers),
                    color2 = Palette.swapBlack,
                )

            }

            // Only the top button has an action here, and it calls onCallHelpdesk.
            BottomBarButtons(
                onTopButtonText = R.string.button_helpdesk,
                onTopButtonClick = onCallHelpdesk,
                onBottomButtonClick = {},
                onBottomButtonText = 0,
            )
        }
    }
}

/**
 * Summary for a flex subscription shown as three bulleted rows above a drop-off button.
 * hasDiscountApplied == true switches the first two rows to offer wording. A null or false value
 * takes the non-discount branches.
 */
@Composable
fun FlexSubscriptionContent(
    minimumEndDate: String?,
    hasDiscountApplied: Boolean?,
    availableOffer: AvailableOffer?,
    onBackButton: () -> Unit,
    onPlanDropOffAppointment: () -> Unit,
) {

    // Picks the offer's dueDate when a discount is applied, which is null if there is no offer.
    // Otherwise it picks minimumEndDate.
    val actualEndDate = if (hasDiscountApplied == true) {
        availableOffer?.dueDate
    } else {
        minimumEndDate
    }

    // Most arguments are positional, so they depend on the exact parameter order of
    // ScaffoldWithProgressBar. Only onNavigateBackButton, totalSteps and headerText are bound by
    // name.
    ScaffoldWithProgressBar(
        20.dp,
        false,
        1,
        onNavigateBackButton = onBackButton,
        totalSteps = 3,
        headerText = R.string.cancel_subscription_start_header,
        true,
        20.dp,
    ) { innerPadding ->
        Column(modifier = Modifier.boxWrapperModifier(innerPadding)) {
            // Same layout as the other screens: the column is weighted to fill the space above the
            // buttons and scrolls on its own, with a 24 dp top inset.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .verticalScroll(rememberScrollState()),
            ) {

                Row(Modifier.fillMaxWidth()) {
                    // The bullet image is decorative, so it has no content description. Its 4 dp
                    // top padding lines it up with the first line of text beside it.
                    Image(
                        painter = painterResource(R.drawable.ic_bullet_point),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 4.dp)
                    )
                    if (hasDiscountApplied == true) {
                        // Three-part text with a bold middle. The middle string is formatted with
                        // the offer's durationInMonths, or 4 when the offer or that field is null.
                        MultiStyleText(
                            modifier = Modifier.padding(start = 20.dp),
                            text1 = stringResource(id = R.string.you_have_a),
                            color1 = Palette.swapBlack,
                            font1 = Font(R.font.gt_walsheim_regular, FontWeight.W400),
                            font2 = Font(R.font.gt_walsheim_bold),
                            text2 = stringResource(
                                id = R.string.reenter_cancelation_winter_discount_applied,
                                availableOffer?.durationInMonths ?: 4
                            ),
                            color2 = Palette.swapBlack,
                            text3 = stringResource(id = R.string.on_your_subscription),
                        )
                    } else {
                        // Shown when no discount is applied, including when hasDiscountApplied is
                        // null.
                        Text(
                            modifier = Modifier.padding(start = 20.dp),
                            text = stringResource(R.string.you_have_one_month_notice_period),
                            style = walsheimTypography.h5.copy(
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(R.font.gt_walsheim_bold)),
                            ),
                        )
                    }
                }

                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 30.dp),
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_bullet_point),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 4.dp)
                    )
                    // Regular-weight lead-in for the second row. It is chosen by the same discount
                    // check as the bold part below, so the two halves always match.
                    val annotatedDropOffEndOfSubscriptionEndText =
                        if (hasDiscountApplied == true) {
                            stringResource(id = R.string.start_cancelation_winter_offer_subscription_end)
                        } else {
                            stringResource(
                                id = R.string.you_can,
                            )
                        }
                    // With a discount, the bold part is just the offer due date in parseDate's
                    // default format. Without one, the date is parsed with the explicit pattern
                    // and inserted into the keep-using template.
                    val boldDropOffEndOfSubscriptionEndText =
                        if (hasDiscountApplied == true) {
                            parseDate(
                                date = availableOffer?.dueDate
                            )
                        } else {
                            stringResource(
                                R.string.keep_using_your_bike_until,
                                parseDate(
                                    expectedFormat = "yyyy-MM-dd'T'HH:mm:ss",
                                    date = actualEndDate,
                                )
                            )
                        }
                    // Joins the regular lead-in and the bold date text into one line.
                    MultiStyleText(
                        modifier = Modifier.padding(start = 20.dp),
                        text1 = annotatedDropOffEndOfSubscriptionEndText,
                        color1 = Palette.swapBlack,
                        font1 = Font(R.font.gt_walsheim_regular, FontWeight.W400),
                        font2 = Font(R.font.gt_walsheim_bold),
                        text2 = boldDropOffEndOfSubscriptionEndText,
                        color2 = Palette.swapBlack,
                    )
                }

                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 30.dp),
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_bullet_point),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 4.dp)
                    )

                    // This row always uses minimumEndDate, whether or not a discount is applied.
                    // So when a discount exists it can show a different date from the second row,
                    // which then shows the offer due date.
                    MultiStyleText(
                        modifier = Modifier.padding(start = 20.dp),
                        text1 = stringResource(
                            id = R.string.make_sure_to
                        ),
                        color1 = Palette.swapBlack,
                        font1 = Font(R.font.gt_walsheim_regular, FontWeight.W400),
                        font2 = Font(R.font.gt_walsheim_bold),
                        text2 =
                        stringResource(
                            R.string.bike_hand_in_store_before,
                            parseDate(
                                expectedFormat = "yyyy-MM-dd'T'HH:mm:ss",
                                date = minimumEndDate,
                            )
                        ),
                        color2 = Palette.swapBlack,
                    )
                }

            }

            // Only the top button has an action here, and it starts planning a drop-off
            // appointment.
            BottomBarButtons(
                onTopButtonText = R.string.action_plan_drop_off_appointment,
                onTopButtonClick = onPlanDropOffAppointment,
                onBottomButtonClick = {},
                onBottomButtonText = 0,
            )

        }
    }
}

/**
 * Summary for a fixed-term subscription, laid out like the flex version. The first row chooses
 * among three messages, and both date rows share one precomputed formatted date.
 */
@Composable
fun FixedSubscriptionContent(
    minimumEndDate: String?,
    isWithinOneMonth: Boolean?,
    hasDiscountApplied: Boolean?,
    subscriptionDuration: Int?,
    availableOffer: AvailableOffer?,
    onBackButton: () -> Unit,
    onPlanDropOffAppointment: () -> Unit,
) {
    // Computed once and used by the second and third rows, so they always show the same date. A
    // discount uses the offer dueDate with the default format. Otherwise minimumEndDate is parsed
    // with the explicit pattern.
    val formattedEndDate =
        if (hasDiscountApplied == true)
            parseDate(
                date = availableOffer?.dueDate
            )
        else parseDate(expectedFormat = "yyyy-MM-dd'T'HH:mm:ss", date = minimumEndDate)

    ScaffoldWithProgressBar(
        20.dp,
        false,
        1,
        onNavigateBackButton = onBackButton,
        totalSteps = 3,
        headerText = R.string.cancel_subscription_start_header,
        true,
        20.dp,
    ) { innerPadding ->
        Column(modifier = Modifier.boxWrapperModifier(innerPadding)) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .verticalScroll(rememberScrollState()),
            ) {
                Row(Modifier.fillMaxWidth()) {
                    Image(
                        painter = painterResource(R.drawable.ic_bullet_point),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 4.dp)
                    )
                    // Branches are checked in order, so the discount wins. With hasDiscountApplied
                    // and isWithinOneMonth both true, the discount text shows. If neither is
                    // exactly true, the loyal-months text uses subscriptionDuration, or 6 when
                    // that is null.
                    if (hasDiscountApplied == true) {
                        MultiStyleText(
                            modifier = Modifier.padding(start = 20.dp),
                            text1 = stringResource(id = R.string.you_have_a),
                            color1 = Palette.swapBlack,
                            font1 = Font(R.font.gt_walsheim_regular, FontWeight.W400),
                            font2 = Font(R.font.gt_walsheim_bold),
                            text2 = stringResource(
                                id = R.string.reenter_cancelation_winter_discount_applied,
                                availableOffer?.durationInMonths ?: 4
                            ),
                            color2 = Palette.swapBlack,
                            text3 = stringResource(id = R.string.on_your_subscription),
                        )
                    } else if (isWithinOneMonth == true) {
                        Text(
                            modifier = Modifier.padding(start = 20.dp),
                            text = stringResource(R.string.you_have_one_month_notice_period),
                            style = walsheimTypography.h5.copy(
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(R.font.gt_walsheim_bold)),
                            ),
                        )
                    } else Text(
                        modifier = Modifier.padding(start = 20.dp),
                        text = stringResource(
                            R.string.cancel_subscription_loyal_months_duration,
                            subscriptionDuration ?: 6
                        ),
                        style = walsheimTypography.h5.copy(
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(R.font.gt_walsheim_bold)),
                        ),
                    )
                }

                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 30.dp),
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_bullet_point),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 4.dp)
                    )
                    // Chooses the regular-weight label for the end-date row, using the same
                    // discount check that chose formattedEndDate.
                    val annotatedEndOfSubscriptionEndText =
                        if (hasDiscountApplied == true)
                            stringResource(id = R.string.start_cancelation_winter_offer_subscription_end)
                        else stringResource(
                            id = R.string.earliest_end_date,
                        )
                    // The bold part is the formatted date with a period added directly after it.
                    MultiStyleText(
                        modifier = Modifier.padding(start = 20.dp),
                        text1 = annotatedEndOfSubscriptionEndText,
                        color1 = Palette.swapBlack,
                        font1 = Font(R.font.gt_walsheim_regular, FontWeight.W400),
                        font2 = Font(R.font.gt_walsheim_bold),
                        text2 = "$formattedEndDate.",
                        color2 = Palette.swapBlack,
                    )
                }

                // Unlike the matching rows, this one spreads its children with SpaceBetween, which
                // matters only when the text is narrower than the row.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 30.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_bullet_point),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 4.dp)
                    )

                    // Inserts the shared formattedEndDate, so with a discount the hand-in deadline
                    // is the offer due date. The flex screen uses minimumEndDate here instead.
                    MultiStyleText(
                        modifier = Modifier.padding(start = 20.dp),
                        text1 = stringResource(
                            id = R.string.make_sure_to
                        ),
                        color1 = Palette.swapBlack,
                        font1 = Font(R.font.gt_walsheim_regular, FontWeight.W400),
                        font2 = Font(R.font.gt_walsheim_bold),
                        text2 = stringResource(
                            R.string.bike_hand_in_store_before,
                            formattedEndDate
                        ),
                        color2 = Palette.swapBlack,
                    )
                }

            }

            // Only the top button has an action here, and it starts planning a drop-off
            // appointment.
            BottomBarButtons(
                onTopButtonText = R.string.action_plan_drop_off_appointment,
                onTopButtonClick = onPlanDropOffAppointment,
                onBottomButtonClick = {},
                onBottomButtonText = 0,
            )

        }
    }
}


/**
 * Offer panel shown inside the sheet. The caller's modifier sets its outer size, for example the
 * height cap from the start screen. All offer fields are read with safe calls, so it still
 * composes when availableOffer is null, as the preview does.
 */
@Composable
fun ChurnOfferContent(
    modifier: Modifier = Modifier,
    availableOffer: AvailableOffer?,
    currencySymbol: String?,
    onDismiss: () -> Unit,
    onGetOfferButton: () -> Unit,
    onNoThanksButton: () -> Unit
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Weighted so the offer content takes the space above BottomBarButtons inside the capped
        // height. No scroll modifier is applied to it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {

            // Close icon
            IconButton(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .size(18.dp)
                    .align(Alignment.End), onClick = onDismiss
            ) {
                // The close icon is 18 dp, aligned to the end of the column, and calls onDismiss
                // when tapped.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "close modal icon"
                )
            }

            //Title
            Text(
                text = stringResource(R.string.stay_and_save),
                style = getAppTypography().h4
            )

            //Subtitle
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(R.string.we_re_sorry_to_see_you_go),
                style = getAppTypography().subtitle1
            )

            // The percentage is built as a string before formatting. For example,
            // discountPercentage 20 and durationInMonths 3 become the arguments "20%" and 3. The
            // months argument falls back to 4.
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(R.string.churn_offer_details, "${availableOffer?.discountPercentage}%", availableOffer?.durationInMonths ?: 4),
                style = getAppTypography().subtitle1
            )

            // Highlight card with a light yellow background, a 1 dp border in the active-status
            // colour and 3 dp corners.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                shape = RoundedCornerShape(3.dp),
                backgroundColor = Palette.lightYellow,
                border = BorderStroke(
                    width = 1.dp,
                    color = Palette.activeStatus
                )
            ) {

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {

                    Text(
                        text = stringResource(R.string.one_time_offer),
                        style = getAppTypography().subtitle1.copy(
                            fontWeight = FontWeight.Bold,
                            lineHeight = 19.sp
                        )
                    )

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Old price, struck through. The symbol and price are joined with no
                        // space, so currencySymbol "€" and originalPrice 30 give "€30".
                        Text(
                            text = "${currencySymbol}${availableOffer?.originalPrice}",
                            style = getAppTypography().body2.copy(
                                textDecoration = TextDecoration.LineThrough
                            )
                        )

                        // New price in bold, followed by one space and the per-month label, for
                        // example "€24" plus the label text.
                        Text(
                            modifier = Modifier.padding(start = 12.dp),
                            text = "${currencySymbol}${availableOffer?.discountedPrice} ${stringResource(R.string.per_month_label)}",
                            style = getAppTypography().subtitle1.copy(
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // Text bullet shown beside the fixed-term line.
                        Text(
                            text = "•",
                            style = getAppTypography().body2
                        )

                        // The fallback here is the string "4", not the Int 4 used elsewhere, and
                        // the resource is formatted with whichever value is present.
                        Text(
                            modifier = Modifier.padding(start = 8.dp),
                            text = stringResource(R.string.fixed_term_of_4_months, availableOffer?.durationInMonths ?: "4"),
                            style = getAppTypography().body2
                        )
                    }

                }
            }
        }

        // The filled top button accepts the offer, and the outlined bottom button declines it
        // through onNoThanksButton.
        BottomBarButtons(
            onTopButtonClick = onGetOfferButton,
            onTopButtonText = R.string.action_get_the_offer,
            onBottomButtonText = R.string.action_no_thank_you,
            isBottomButtonOutline = true,
            onBottomButtonClick = onNoThanksButton
        )
    }
}


/**
 * Previews the offer panel with a null offer, which exercises every fallback and safe call in
 * ChurnOfferContent.
 */
@Preview()
@Composable
fun PreviewChurnOffer() {
    // Renders without the height cap modifier, so the preview shows the panel at its natural size.
    ChurnOfferContent(
        availableOffer = null,
        currencySymbol = "€",
        onDismiss = {},
        onGetOfferButton = {},
        onNoThanksButton = {}
    )
}
