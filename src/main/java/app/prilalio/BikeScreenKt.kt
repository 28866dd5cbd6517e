/*
 * Builds the bike home screen in Jetpack Compose. BikeScreen collects the view model's state
 * flows, forwards navigation events to a BikeNavigator, and wraps the screen content in a modal
 * bottom sheet that lists the user's subscriptions. The other composables are per-state bodies and
 * their pieces: first-delivery layouts with and without a booked appointment, the
 * active-subscription list with banners and planned appointments, the not-linked and
 * no-subscription screens, a top bar, subscription rows with image badges, and promotion popups.
 * State flows down through parameters, and user actions flow back up through lambdas that reach
 * the view model or the navigator.
 */
package app.prilalio

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ui.topappbar.TopAppBarWithLogo as BikeImage
import app.ui.buttons.BottomButton
import app.ui.buttons.ButtonStyle
import app.buttons.PrimaryButton
import ui.components.BulletList
import com.norbeto.presentation.components.AppBarHeight as HeaderHeight
import ui.components.ModalBottomSheet as ModalBottomSheetContainer
import ui.components.RationaleAlert
import app.components.animatedItem
import app.components.cardItem
import app.image.BikePhoto
import app.layout.bottomButtonModifier
import app.navigation.nested.BikeNavigationResult as MainState
import app.promotions.PromotionDialog
import app.promotions.PromotionHandler
import popup.PromotionPopup
import popup.UpgradeDownGradeItem as PromotionsCallbacks
import ui.topappbar.TopAppBarWithLogo
import app.ui.theme.AppTheme
import app.theme.AppTypography
import app.theme.BikeColors
import ui.unit.Dimens
import app.config.DisposableLifecycleEffect as OnLifecycleResume
import app.utils.formatDate
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.norbeto.R
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.models.subscription.SelectableSubscription
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Returns the formatted phone label with the number styled blue, bold and 16sp. The span's start
 * is the position of the first %1$s in the unformatted resource, and its end is that start plus
 * the phone's length. For a format "Call %1$s" and phone "0123", the match starts at 5 and the
 * span covers 5 until 9, which is where the number sits in "Call 0123". It lines up only while
 * nothing before the placeholder changes length when formatted. When no placeholder is found, the
 * plain formatted text is returned.
 */
@Composable
private fun buildPhoneLabelText(phone: String): AnnotatedString {
    // The raw format string is read without arguments, so the placeholder is still present for the
    // search below.
    val text = stringResource(R.string.phone_label_format)
    // This is the fully formatted text with the phone substituted, and it is what gets appended in
    // both branches.
    val placeholder = stringResource(R.string.phone_label_format, phone)
    // Locate the phone number inside the formatted text so it can be highlighted
    val match = Regex("%1\\\$s").find(text)
    val startIndex = match?.range?.first
    val endIndex = startIndex?.plus(phone.length)
    return buildAnnotatedString {
        // Both indices are null together when the placeholder is missing, because endIndex is
        // derived only from startIndex.
        if (startIndex != null && endIndex != null) {
            addStyle(
                style = SpanStyle(
                    color = BikeColors.blue,
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp
                ),
                start = startIndex,
                end = endIndex
            )
            append(placeholder)
        } else {
            append(placeholder)
        }
    }
}

/**
 * Decides how to prompt for POST_NOTIFICATIONS. When the caller's granted flag is set but the
 * system reports the permission is not held, the caller's permission screen is shown instead of
 * any dialog. Otherwise, when showDialog is set, a rationale alert appears if the system asks for
 * one, or the system dialog opens directly when requested is true. The result of the system dialog
 * is passed to onNotificationPermissionDialogueResult.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestNotificationPermission(
    showDialog: Boolean,
    granted: Boolean,
    requested: Boolean,
    onShowNotificationPermissionScreen: () -> Unit,
    onNotificationPermissionDialogueResult: (Boolean) -> Unit
) {
    val permissionState = rememberPermissionState(
        "android.permission.POST_NOTIFICATIONS",
        onNotificationPermissionDialogueResult
    )
    // This remembered flag survives recomposition and keeps the rationale alert visible until the
    // alert's action clears it.
    var requestNotificationPermission by remember { mutableStateOf(false) }
    // The effect is keyed only on shouldShowRationale, so it runs on first composition and
    // whenever that status flips, for example after the user denies once. Changes to showDialog,
    // granted or requested alone do not re-run it.
    LaunchedEffect(permissionState.status.shouldShowRationale) {
        // This check comes first: a mismatch between the caller's flag and the system status takes
        // priority over any dialog.
        if (granted && !permissionState.status.isGranted) {
            onShowNotificationPermissionScreen()
        } else if (showDialog) {
            if (permissionState.status.shouldShowRationale) {
                requestNotificationPermission = true
            } else if (requested) {
                // This branch is reached only when no rationale is needed; if requested is false,
                // nothing is launched.
                permissionState.launchPermissionRequest()
            }
        }
    }
    if (requestNotificationPermission) {
        RationaleAlert(R.string.notification_rationale) {
            // The flag is cleared first so the alert leaves composition, and then the system
            // dialog opens.
            requestNotificationPermission = false
            permissionState.launchPermissionRequest()
        }
    }
}

/**
 * Forwards every event from the flow to the navigator, together with the current Context. The key
 * is the constant null, so collection starts once when this enters composition and stops when it
 * leaves. It keeps using the flow, navigator and context captured at that first run, even if new
 * ones are passed later. collectLatest cancels a still-running handler block when a newer event
 * arrives.
 */
@Composable
fun RegisterEvents(
    events: Flow<BikeEvent>,
    navigationCallBacks: BikeNavigator
) {
    val context = LocalContext.current
    LaunchedEffect(key1 = null) {
        events.collectLatest { event ->
            navigationCallBacks.handle(event, context)
        }
    }
}

/**
 * Lays out the first-delivery screen: a header bar and greeting above either the call-to-schedule
 * content or the appointment content, with a decorative image pinned to the top end behind them.
 */
@Composable
fun FirstDeliverySubscription(
    bikeCard: FirstDeliveryBikeCard?,
    name: String?,
    showTitle: Boolean = false,
    title: String?,
    onBikeImageClicked: () -> Unit,
    onCallNorbetoClick: () -> Unit,
    onAppointmentClicked: (BookedSwapBlock) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // zIndex 1 draws this column above the background Image, even though the Image is declared
        // later and would otherwise draw on top.
        Column(modifier = Modifier.zIndex(1f).fillMaxWidth()) {
            BikeImage(
                Modifier
                    .fillMaxWidth()
                    .height(HeaderHeight)
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp),
                Color.Transparent,
                R.drawable.ic_logo,
                showTitle,
                title,
                onBikeImageClicked
            )
            // A null name becomes an empty string in the greeting.
            Text(
                text = stringResource(R.string.first_delivery_greeting, name ?: ""),
                modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp),
                style = AppTypography.headline
            )

            // First delivery info
            if (bikeCard?.firstDeliveryAppointmentScheduled == false) {
                // Only an explicit false shows the no-appointment content; a null card or a null
                // flag falls through to the appointment content.
                FirstDeliveryWithoutAppointmentContent(bikeCard) {
                    onCallNorbetoClick()
                }
            } else {
                FirstDeliveryWithAppointmentContent(bikeCard, onAppointmentClicked)
            }
        }
        Image(
            painter = painterResource(R.drawable.first_delivery_background),
            contentDescription = "",
            modifier = Modifier.align(Alignment.TopEnd),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Shows the delivery title, the info text, a checklist and one row per booked block. The title
 * uses only the first block's date, parsed with the pattern yyyy-MM-dd'T'HH:mm:ss, and the asset
 * code falls back to the lowercased default name.
 */
@Composable
fun FirstDeliveryWithAppointmentContent(
    bikeCard: FirstDeliveryBikeCard?,
    onAppointmentClicked: (BookedSwapBlock) -> Unit
) {
    // The date is null when the card, the list or the first entry's date is missing, and also when
    // the list is empty.
    val appointmentDate = bikeCard?.bookedSwapBlockList?.firstOrNull()?.date
    val defaultName = stringResource(R.string.default_name).lowercase()

    // This when has no else branch, so it must cover every value: null, STORE and FIELD together
    // exhaust the nullable type. A null type, which also occurs when bikeCard is null, uses the
    // same store string as STORE; only FIELD picks the field string.
    val title = when (bikeCard?.deliveryType) {
        null -> {
            val assetCode = bikeCard?.assetCode ?: defaultName
            stringResource(
                R.string.first_delivery_store,
                assetCode,
                formatDate(inputPattern = "yyyy-MM-dd'T'HH:mm:ss", date = appointmentDate)
            )
        }
        DeliveryType.STORE -> {
            val assetCode = bikeCard?.assetCode ?: defaultName
            stringResource(
                R.string.first_delivery_store,
                assetCode,
                formatDate(inputPattern = "yyyy-MM-dd'T'HH:mm:ss", date = appointmentDate)
            )
        }
        DeliveryType.FIELD -> {
            val assetCode = bikeCard?.assetCode ?: defaultName
            stringResource(
                R.string.first_delivery_field,
                assetCode,
                formatDate(inputPattern = "yyyy-MM-dd'T'HH:mm:ss", date = appointmentDate)
            )
        }
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = title,
            modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp),
            style = AppTypography.body
        )
        Text(
            text = stringResource(R.string.first_delivery_info),
            modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp),
            style = AppTypography.body
        )
        // The checklist has two fixed items, plus a third when the card asks for it; a null card
        // gives two.
        val checklist = mutableListOf(
            stringResource(R.string.first_delivery_checklist_item_1),
            stringResource(R.string.first_delivery_checklist_item_2)
        )
        if (bikeCard?.showExtraChecklistItem == true) {
            checklist.add(stringResource(R.string.first_delivery_checklist_item_3))
        }
        BulletList(
            Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 8.dp, end = 20.dp),
            Modifier.padding(start = 8.dp, top = 4.dp),
            checklist
        )
        val bookedSwapBlocks = bikeCard?.bookedSwapBlockList
        // A null list shows no list at all, while an empty list composes an empty LazyColumn that
        // still takes the padding and background.
        if (bookedSwapBlocks != null) {
            LazyColumn(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxSize()
                    .background(BikeColors.background)
            ) {
                // Items are keyed by their position, so equal blocks still get distinct keys.
                itemsIndexed(bookedSwapBlocks, key = { index, _ -> index }) { _, swap ->
                    FirstDeliveryAppointmentItem(
                        swap = swap,
                        deliveryType = bikeCard?.deliveryType,
                        onAppointmentClicked = onAppointmentClicked
                    )
                }
            }
        }
    }
}

/**
 * Shown when no first-delivery appointment is scheduled. It explains this for the asset code,
 * which is empty when unknown, and offers a large rounded button that calls onCallNorbetoClick.
 */
@Composable
fun FirstDeliveryWithoutAppointmentContent(
    bikeCard: FirstDeliveryBikeCard?,
    onCallNorbetoClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp)
    ) {
        val assetCode = bikeCard?.assetCode ?: ""
        Text(
            text = stringResource(R.string.first_delivery_no_appointment, assetCode),
            modifier = Modifier.padding(top = 24.dp),
            style = AppTypography.body
        )
        Text(
            text = stringResource(R.string.first_delivery_no_appointment_info),
            modifier = Modifier.padding(top = 24.dp),
            style = AppTypography.body
        )
        // The button is rendered through ButtonStyle.PrimaryButtonLarge with a fixed 200dp width,
        // aligned to the start, and is never loading or disabled.
        ButtonStyle.PrimaryButtonLarge.Render(
            text = stringResource(R.string.call_norbeto),
            onClick = { onCallNorbetoClick() },
            modifier = Modifier
                .padding(top = 24.dp)
                .width(200.dp)
                .align(Alignment.Start),
            isLoading = false,
            isEnabled = true,
            isFullWidth = true,
            hasShadow = true,
            shape = RoundedCornerShape(100.dp)
        )
    }
}

/**
 * Builds the active-subscription list as lazy items in this order: header, optional general
 * banner, the subscription card, one row per booked block, and in some cases a trailing spacer.
 * Each appointment row receives its index and the total count, and rows are keyed by index.
 */
@Composable
fun ActiveSubscription(
    name: String?,
    card: PrilaLioCard?,
    onAppointmentClicked: (BookedSwapBlock) -> Unit,
    bannersUiState: HomeBannersUiState,
    onBannerClicked: (String) -> Unit,
    onCardClick: () -> Unit
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Add banner header
        item {
            ActiveSubscriptionBannerItem(bannerUrl = name)
        }

        // Add general banner if exists
        bannersUiState.generalMessageState?.let { generalBanner ->
            animatedItem(bannersUiState.isVisible) {
                // This item is added only when generalMessageState is non-null; isVisible then
                // drives the animatedItem wrapper around it.
                GeneralMessage(
                    generalBanner = generalBanner,
                    onClick = onBannerClicked
                )
            }
        }

        // Add main subscription card
        card?.let { bikeCard ->
            cardItem {
                // The card's label comes from the banner state's labelStatus, not from the card
                // itself.
                SubscriptionBikeCard(
                    card = bikeCard,
                    labelStatus = bannersUiState.labelStatus,
                    onCardClick = onCardClick
                )
            }

            // Add planned appointments
            bikeCard.bookedSwapBlockList?.let { bookedSwapBlocks ->
                itemsIndexed(bookedSwapBlocks, key = { index, _ -> index }) { index, swap ->
                    PlannedAppointmentsItem(
                        blockRow = index,
                        blockCount = bookedSwapBlocks.size,
                        swap = swap,
                        onAppointmentClicked = onAppointmentClicked
                    )
                }
            }
        }

        // Add spacer if there are no appointments or the appointment is canceled
        if (card?.bookedSwapBlockList?.isEmpty() == true || card?.canceledAppointment == true) {
            // An empty block list or a canceled appointment adds one 0dp item at the end; a null
            // card or a null list adds none.
            item {
                Spacer(modifier = Modifier.size(0.dp))
            }
        }
    }
}

/**
 * Entry composable for the bike home. It collects up to six flows with lifecycle awareness,
 * refreshes data when the main state asks, registers the view model's resume handler, and wires
 * navigation events. Everything is hosted inside a modal bottom sheet: the sheet lists
 * subscriptions, and the content is the themed screen plus an optional promotion dialog.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BikeScreen(
    viewModel: BikeHomeViewModel = hiltViewModel(),
    mainState: StateFlow<MainState>?,
    navigationCallBacks: BikeNavigator,
) {
    // This is a nullable State: when mainState is null, nothing is collected and the refresh
    // effect below never fires.
    val mainUiState = mainState?.collectAsStateWithLifecycle()
    val bikeState by viewModel.bikeScreenUiState.collectAsStateWithLifecycle()
    val subscriptionState by viewModel.subscriptionState.collectAsStateWithLifecycle()
    val promotionsState by viewModel.upgradeOfferState.collectAsStateWithLifecycle()
    val bannersState by viewModel.bannersState.collectAsStateWithLifecycle()
    val selectionState by viewModel.selectionState.collectAsStateWithLifecycle()

    // Refresh the bike data when the main screen asks for it
    LaunchedEffect(mainUiState?.value?.refresh) {
        // A null mainState never triggers a refresh. The effect is keyed on the refresh flag, and
        // re-runs whenever that flag changes.
        if (mainUiState?.value?.refresh == true) {
            viewModel.refreshBikeData()
        }
    }

    OnLifecycleResume(viewModel::onLifeCycleResume)

    RegisterEvents(
        events = viewModel.navigationEvents,
        navigationCallBacks = navigationCallBacks,
    )

    // The container hands both lambdas a coroutine scope and a sheet state. Selecting a bike
    // forwards the id to the view model first and then hides the sheet in a launched coroutine,
    // because hide() suspends.
    ModalBottomSheetContainer(
        skipHalfExpanded = true,
        sheetContent = { coroutine, sheetState ->
            BikeSubscriptionsBottomSheet(
                selectSubscriptionItemList = subscriptionState.subscriptions,
                getLabelStatus = { viewModel.getLabelStatus(it) },
                onBikeSelected = { subscriptionId ->
                    viewModel.onBikeSelected(subscriptionId)
                    coroutine.launch { sheetState.hide() }
                }
            )
        },
        content = { coroutine, sheetState ->
            AppTheme(darkTheme = false) {
                // The content is forced to the light theme and also receives the scope and sheet
                // state the container passed in.
                BikeScreenContent(
                    viewModel = viewModel,
                    navigationCallBacks = navigationCallBacks,
                    bikeState = bikeState,
                    subscriptionState = subscriptionState,
                    promotionsState = promotionsState,
                    coroutine = coroutine,
                    sheetState = sheetState,
                    bannersState = bannersState
                )
            }
            if (selectionState.dialog != null) {
                // The value is re-read here because selectionState is a delegated property, which
                // Kotlin cannot smart-cast; that is why messageRes is reached with ?.
                val dialog = selectionState.dialog
                // Dismissal is reported back to the view model, and the dialog stays composed for
                // as long as selectionState.dialog is non-null.
                PromotionDialog(
                    dialog?.messageRes,
                    selectionState.showOfferAppliedBanner,
                    { viewModel.onDialogDismissed() }
                )
            }
        }
    )
}

/**
 * App bar with the logo at the start. The inner row fills the remaining width and is End-arranged,
 * so the optional referral icon and title bar sit at the right edge.
 */
@Composable
fun TopAppBarWithActions(
    showReferralIcon: Boolean = false,
    showBikeSelector: Boolean = false,
    title: String?,
    onReferralClicked: () -> Unit,
    onBikeImageClicked: () -> Unit
) {
    Column {
        TopAppBar(
            backgroundColor = BikeColors.background,
            elevation = 0.dp,
            contentPadding = PaddingValues(0.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(HeaderHeight)
                    .padding(start = 20.dp, top = 15.dp, end = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_logo),
                    contentDescription = "",
                    tint = Color.Unspecified
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (showReferralIcon) {
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_back),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(end = 17.dp)
                                .clickable { onReferralClicked() },
                            tint = Color.Unspecified
                        )
                    }
                    // The logo title bar is composed only when showBikeSelector is true, and it takes
                    // onBikeImageClicked.
                    if (showBikeSelector) {
                        TopAppBarWithLogo(title, onBikeImageClicked)
                    }
                }
            }
        }
    }
}

/**
 * Screen for a bike not tied to an active subscription: header, title, description, an optional
 * tappable phone label, a footer and a bottom button. Both the phone label and the bottom button
 * call onCallSwapDeskClick.
 */
@Composable
fun BikeNotLinkedToActiveSubscription(
    showTitle: Boolean = false,
    title: String?,
    phone: String?,
    onBikeImageClicked: () -> Unit,
    onCallSwapDeskClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, end = 16.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            BikeImage(
                Modifier
                    .fillMaxWidth()
                    .height(HeaderHeight)
                    .padding(top = 15.dp),
                Color.Transparent,
                R.drawable.ic_logo,
                showTitle,
                title,
                onBikeImageClicked
            )
            Text(
                text = stringResource(R.string.bike_not_linked_title),
                modifier = Modifier.padding(top = 24.dp),
                style = AppTypography.headline
            )
            Text(
                text = stringResource(R.string.bike_not_linked_description),
                modifier = Modifier.padding(top = 16.dp),
                style = AppTypography.body
            )

            // Clickable phone label
            if (phone != null) {
                // The label is shown only when a phone number is known, and buildPhoneLabelText
                // highlights the number inside it.
                Text(
                    text = buildPhoneLabelText(phone = phone),
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .clickable { onCallSwapDeskClick() },
                    style = AppTypography.body.copy(fontWeight = FontWeight.SemiBold)
                )
            }

            Text(
                text = stringResource(R.string.bike_not_linked_footer),
                modifier = Modifier.padding(top = 6.dp),
                style = AppTypography.body.copy(color = BikeColors.grey)
            )
        }

        // Declared last inside the Box, the button draws above the column, and its placement comes
        // from bottomButtonModifier.
        BottomButton(
            modifier = bottomButtonModifier(),
            onClick = onCallSwapDeskClick,
            text = stringResource(R.string.contact_swap_desk)
        )
    }
}

/**
 * Lists the selectable subscriptions in the bottom sheet, looking up each row's label status
 * through getLabelStatus.
 */
@Composable
fun BikeSubscriptionsBottomSheet(
    selectSubscriptionItemList: List<SelectableSubscription>,
    getLabelStatus: (SelectableSubscription) -> LabelStatus?,
    onBikeSelected: (String) -> Unit
) {
    LazyColumn(modifier = Modifier.padding(top = 24.dp)) {
        // Rows are keyed by subscription id, and LazyColumn requires unique keys, so two entries
        // with the same id are not allowed.
        items(selectSubscriptionItemList, key = { it.subscriptionId }) { subscription ->
            BikeSubscriptionItem(
                subscription = subscription,
                labelStatus = getLabelStatus(subscription),
                onBikeSelected = onBikeSelected
            )
        }
    }
}

/**
 * One subscription row: the image badge at the start, the business unit and subtitle beside it,
 * and a blue dot at the end when this is the selected subscription. Tapping anywhere in the row
 * calls onBikeSelected with the subscription id.
 */
@Composable
fun BikeSubscriptionItem(
    subscription: SelectableSubscription,
    labelStatus: LabelStatus?,
    onBikeSelected: (String) -> Unit
) {
    // The click shows no ripple because indication is null, and the interaction source is
    // remembered so it is not recreated on each recomposition.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp, 16.dp, 24.dp, 16.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onBikeSelected(subscription.subscriptionId) }
    ) {
        val (image, info, check) = createRefs()
        BadgeBox(
            modifier = Modifier.constrainAs(image) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            },
            subscription = subscription,
            labelStatus = labelStatus
        )
        Column(
            modifier = Modifier.constrainAs(info) {
                // Info spans from 16.dp after the image to the check mark's 15.dp at the end (kept
                // free in every row, selected or not), and is width-limited by fillToConstraints.
                start.linkTo(image.end, margin = 16.dp)
                end.linkTo(parent.end, margin = 15.dp)
                top.linkTo(parent.top)
                width = Dimension.fillToConstraints
            }
        ) {
            Text(
                text = subscription.businessUnit,
                style = AppTypography.body.copy(fontWeight = FontWeight.Bold, lineHeight = 19.sp)
            )
            // Handed-in bikes get an empty subtitle, which hides the subtitle below, and pending
            // deliveries show a fixed string. Otherwise the subtitle joins category and code, so
            // category "E" with code "42" gives "E - 42".
            val subtitle = if (subscription.isBikeHandedInState) {
                ""
            } else if (subscription.isPendingDelivery) {
                stringResource(R.string.pending_delivery)
            } else {
                "${subscription.assetCategory} - ${subscription.assetCode}"
            }
            // AnimatedVisibility animates the subtitle in and out as it switches between empty and
            // non-empty.
            AnimatedVisibility(visible = subtitle.isNotEmpty()) {
                Text(text = subtitle, style = AppTypography.body)
            }
        }

        if (subscription.isCurrentlySelectedSubscription) {
            Canvas(
                modifier = Modifier
                    .size(15.dp)
                    .constrainAs(check) {
                        // Linking both top and bottom to the parent centers the 15dp dot
                        // vertically in the row.
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            ) {
                drawCircle(color = BikeColors.blue)
            }
        }
    }
}

/**
 * Shows a 69x49dp bike thumbnail, loaded asynchronously with a crossfade and using the placeholder
 * drawable for both loading and failure. An optional status label sits over its bottom. The label
 * is 80dp wide, wider than the image, so when it is present the Box grows to 80dp and the label is
 * centered across that width, while the image stays at the top start.
 */
@Composable
fun BadgeBox(
    modifier: Modifier = Modifier,
    subscription: SelectableSubscription,
    labelStatus: LabelStatus?
) {
    Box(modifier = modifier) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(subscription.imageUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .width(69.dp)
                .height(49.dp),
            placeholder = painterResource(R.drawable.bike_placeholder),
            error = painterResource(R.drawable.bike_placeholder)
        )
        // A null status draws no label, and the Box then matches the image size.
        if (labelStatus != null) {
            ImageLabel(
                text = stringResource(labelStatus.textRes),
                modifier = Modifier
                    .width(80.dp)
                    .align(Alignment.BottomCenter),
                textModifier = Modifier.padding(start = 2.dp, top = 2.dp, end = 2.dp, bottom = 2.dp),
                color = labelStatus.color,
                textStyle = AppTypography.label.copy(
                    color = BikeColors.white,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 12.sp
                )
            )
        }
    }
}

/**
 * Tappable card for the active subscription: the title, a 206x143dp bike photo with an optional
 * status label in its bottom-start corner, and the asset code below, which is empty when null.
 */
@Composable
fun SubscriptionBikeCard(
    card: PrilaLioCard,
    labelStatus: LabelStatus?,
    onCardClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 16.dp, end = 20.dp)
            .clickable { onCardClick() },
        shape = RoundedCornerShape(10.dp),
        elevation = 0.dp
    ) {
        Column(modifier = Modifier.padding(start = 25.dp, top = 16.dp, bottom = 25.dp)) {
            Text(text = card.title, style = AppTypography.subtitle)

            Box(modifier = Modifier.fillMaxWidth()) {
                // Bike image
                BikePhoto(
                    Modifier
                        .padding(top = 16.dp)
                        .width(206.dp)
                        .height(143.dp),
                    card.imageUrl
                )

                // Image label
                val labelModifier = Modifier.align(Alignment.BottomStart)
                val labelTextModifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
                // A null status shows no label.
                when (labelStatus) {
                    null -> Unit
                    else -> ImageLabel(
                        text = stringResource(labelStatus.textRes),
                        modifier = labelModifier,
                        textModifier = labelTextModifier,
                        color = labelStatus.color
                    )
                }
            }

            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
            ) {
                // Asset code
                Text(text = card.assetCode ?: "")
            }
        }
    }
}

/**
 * Colored tag with 3dp rounded corners. Its text style defaults to the white 16sp subtitle type,
 * and callers such as BadgeBox pass a smaller bold style.
 */
@Composable
fun ImageLabel(
    text: String,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    color: Color,
    textStyle: TextStyle = AppTypography.subtitle.copy(
        color = BikeColors.white,
        fontSize = 16.sp,
        lineHeight = 19.sp
    )
) {
    Box(
        modifier = modifier.background(color, RoundedCornerShape(3.dp)),
        contentAlignment = Alignment.Center
    ) {
        // The textModifier parameter is applied to the text, usually padding. The
        // actual background comes from color on the Box.
        Text(text = text, modifier = textModifier, style = textStyle)
    }
}

/**
 * No-subscription screen: header, title, subtitle and body text, then a full-width resubscribe
 * button below them.
 */
@Composable
fun NoSubscriptionScreen(
    showTitle: Boolean = false,
    title: String?,
    onBikeImageClicked: () -> Unit,
    onResubscribeClick: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .zIndex(1f)
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth()
        ) {
            // weight(1f) gives this block all the height the button does not use, which keeps the
            // button at the bottom of the screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                BikeImage(
                    Modifier
                        .fillMaxWidth()
                        .height(HeaderHeight)
                        .padding(top = 15.dp),
                    Color.Transparent,
                    R.drawable.ic_logo,
                    showTitle,
                    title,
                    onBikeImageClicked
                )
                Text(
                    text = stringResource(R.string.no_subscription_title),
                    modifier = Modifier.padding(top = 24.dp),
                    style = AppTypography.headline
                )
                Text(
                    text = stringResource(R.string.no_subscription_subtitle),
                    modifier = Modifier.padding(top = 37.dp, bottom = 30.dp),
                    style = AppTypography.body
                )
                Text(
                    text = stringResource(R.string.no_subscription_body),
                    style = AppTypography.body
                )
            }

            PrimaryButton(
                onClick = onResubscribeClick,
                textRes = R.string.resubscribe,
                isFullWidth = true
            )
        }
    }
}

/**
 * One planned-appointment row: a full-width clickable card showing the block's date, which is
 * empty when null. An animated "canceled" label appears in the card's top-end corner only for
 * canceled appointments, and first-delivery blocks get the larger top spacing.
 */
@Composable
fun PlannedAppointmentsItem(
    blockRow: Int,
    blockCount: Int,
    swap: BookedSwapBlock,
    onAppointmentClicked: (BookedSwapBlock) -> Unit
) {
    val topPadding = if (swap.isFirstDelivery) Dimens.spacingLarge else Dimens.spacingMedium
    ConstraintLayout(
        modifier = Modifier
            .padding(start = Dimens.spacingHorizontal, top = topPadding, end = Dimens.spacingHorizontal)
            .fillMaxWidth()
    ) {
        val (canceledLabel, appointmentCard) = createRefs()
        Card(
            modifier = Modifier
                .clickable { onAppointmentClicked(swap) }
                .constrainAs(appointmentCard) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
            shape = RoundedCornerShape(Dimens.cornerRadius),
            elevation = 0.dp
        ) {
            Text(text = swap.date ?: "")
        }
        AnimatedVisibility(
            visible = swap.isCanceledAppointment,
            modifier = Modifier.constrainAs(canceledLabel) {
                // The label is anchored to the card's top and end, so it overlaps the card's
                // corner instead of taking its own space.
                top.linkTo(appointmentCard.top)
                end.linkTo(appointmentCard.end)
            }
        ) {
            Text(text = stringResource(R.string.appointment_canceled), style = AppTypography.label)
        }
    }
}

/**
 * Shows a popup for the two upgrade/downgrade promotion kinds, and nothing for null or any other
 * kind. Both kinds resolve their title, button and subtitle resources the same way and navigate
 * through onBikeSelected. They differ only in dismissal: the e-bike popup calls onEbikeOffer with
 * onRetry, and the pedal popup calls onPedalOffer with onDismiss.
 */
@Composable
private fun Promotions(
    promotions: PromotionsCallbacks?,
    onBikeSelected: () -> Unit,
    onPromotionClick: PromotionHandler,
    onRetry: (String) -> Unit,
    onDismiss: (String) -> Unit
) {
    when (promotions) {
        is PromotionsCallbacks.UpgradeDownGradeFromEbike -> {
            val title = stringResource(promotions.titleRes)
            val titleButton = stringResource(promotions.buttonRes)
            val subTitle = stringResource(promotions.subtitleRes)
            PromotionPopup(
                title = title,
                subTitle = subTitle,
                titleButton = titleButton,
                imageUrl = promotions.imageUrl,
                offerId = promotions.upgradeOfferDetails,
                onNavigateCallback = onBikeSelected,
                onDismiss = { onPromotionClick.onEbikeOffer(onRetry) }
            )
        }
        is PromotionsCallbacks.UpgradeDownGradeFromPedal -> {
            val title = stringResource(promotions.titleRes)
            val titleButton = stringResource(promotions.buttonRes)
            val subTitle = stringResource(promotions.subtitleRes)
            PromotionPopup(
                title = title,
                subTitle = subTitle,
                titleButton = titleButton,
                imageUrl = promotions.imageUrl,
                offerId = promotions.upgradeOfferDetails,
                onNavigateCallback = onBikeSelected,
                onDismiss = { onPromotionClick.onPedalOffer(onDismiss) }
            )
        }
        else -> Unit
    }
}
