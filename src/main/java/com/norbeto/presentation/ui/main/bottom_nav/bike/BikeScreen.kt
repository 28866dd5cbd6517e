/*
 * Builds the bike tab's Compose UI. BikeScreen gets its view model from Hilt, turns the model's
 * state flow into Compose state and hands one-off events to bikeScreenEventHandler. It wraps the
 * content in a modal bottom sheet that lists the user's selectable subscriptions; picking one
 * hides the sheet and tells the model. The other composables draw the active-subscription list,
 * the first-delivery screens with and without an appointment, the subscription card with status
 * labels, the sheet rows, and the no-subscription screen. State flows down as parameters and user
 * actions flow back up through callbacks, ending in model calls made in BikeScreen.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.presentation.components.ModalBottomSheet
import com.norbeto.presentation.components.animatedItem
import com.norbeto.presentation.components.popup.PopupMessage
import com.norbeto.presentation.theme.AppTheme
import app.config.DisposableLifecycleEffect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.norbeto.R
import com.norbeto.presentation.components.AppBarHeight
import com.norbeto.presentation.components.topAppBar.TopAppBarWithLogo
import com.norbeto.presentation.theme.appTypography
import androidx.compose.foundation.background
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.norbeto.presentation.components.BulletPointWithText
import com.norbeto.presentation.theme.Palette
import com.norbeto.utils.parseDate
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import coil.request.ImageRequest
import androidx.compose.foundation.layout.size
import com.norbeto.data.models.subscription.SelectableSubscription
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.constraintlayout.compose.Dimension
import com.norbeto.presentation.theme.appTypography
import androidx.compose.ui.tooling.preview.Preview
import com.norbeto.presentation.components.buttons.BottomBarButtons
import com.norbeto.presentation.theme.walsheimTypography
import com.norbeto.data.models.Address
import com.norbeto.data.models.StoreInfo
import android.app.Activity
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.text.TextStyle
import com.norbeto.presentation.components.buttons.CustomButton
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Connects one BikeViewModel to the UI. Each emission of model.state recomposes the screen. Events
 * are collected in an effect keyed on Unit, so collection starts once when BikeScreen enters
 * composition and is cancelled when it leaves. Bottom-sheet selections and popup dismissals go
 * back to the model. The sheet content is empty while state.selectableSubscription is null.
 */
@Composable
fun BikeScreen(model: BikeViewModel = hiltViewModel()) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // emitted in the background is picked up on return.
    val state by model.state.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // The model's resume handler is passed by reference, so it is the same bound function on every
    // recomposition.
    DisposableLifecycleEffect(onResume = model::onLifeCycleResume)

    // The Unit key keeps this collector from restarting on recomposition; the context used by the
    // handler is the one read in that first composition.
    LaunchedEffect(Unit) {
        // collectLatest cancels the handling of an earlier event if a newer one arrives before
        // that handling finishes.
        model.events.collectLatest { event -> bikeScreenEventHandler(context, event) }
    }

    // launch returns at once, so onBikeBottomSheetSelected runs right away and does not wait for
    // the hide animation to finish.
    ModalBottomSheet(
        skipHalfExpanded = true,
        sheetContent = { coroutineScope, sheetState ->
            state.selectableSubscription?.let { selectableSubscriptionsList ->
                BikeSubscriptionsBottomSheet(
                    selectSubscriptionItemList = selectableSubscriptionsList,
                    updateLabelStatus = { model.updateSubscriptionLabel(it) },
                    onBikeSelected = { subscription ->
                        coroutineScope.launch { sheetState.hide() }
                        model.onBikeBottomSheetSelected(subscription)
                    },
                )
            }
        },
    ) { coroutineScope, sheetState ->
        AppTheme(false) {
            // Only the main content is wrapped in AppTheme(false); the popup below is composed
            // outside that theme call.
            bikeScreenContent(state, model, coroutineScope, sheetState)
        }
        // The popup exists only while popupBannerState is non-null, and its visibility comes
        // separately from showPopupBanner. The text can therefore stay in state while the popup is
        // hidden.
        if (state.popupBannerState != null) {
            PopupMessage(
                message = state.popupBannerState?.text,
                visible = state.showPopupBanner,
                onDismiss = { model.onPopupDismissed() },
                duration = 5000L,
            )
        }
    }
}

/**
 * Lays out the active subscription as one lazy list: a header, an optional message, the bike card
 * and its booked swap blocks. For a card with three blocks and a message the items are header,
 * message, card, divider, block, block, block. With one block there is no divider. With a null
 * block list only the card follows the header. With no card, only the header and message are
 * shown.
 */
@Composable
fun ActiveSubscription(
    userFirstName: String?,
    bikeCard: PrilaLioCard?,
    onAppointmentClicked: (BookedSwapBlock) -> Unit,
    generalMessageInfo: GeneralMessageState?,
    imageLabelState: ImageLabelState?,
    onOpenBrowser: (String) -> Unit,
    isGeneralMessageVisible: Boolean,
    onBannerClicked: (GeneralMessageState) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        content = {
            item { bikeScreenHeader(userFirstName) }

            if (generalMessageInfo != null) {
                // The item stays in the list whenever the message info is non-null;
                // isGeneralMessageVisible only controls how animatedItem shows it.
                animatedItem(isGeneralMessageVisible) {
                    bikeScreenMessage(generalMessageInfo, onOpenBrowser, onBannerClicked)
                }
            }

            if (bikeCard != null) {
                animatedItem {
                    bikeScreenCard(bikeCard, imageLabelState)
                }
                // A null block list skips both the divider and the rows. An empty list adds no
                // divider and no rows.
                bikeCard.bookedSwapBlockList?.let { bookedSwapBlockList ->
                    if (bookedSwapBlockList.size > 1) {
                        // The divider appears only when there are at least two blocks.
                        item { bikeScreenDivider() }
                    }

                    // Keys are positions, so they are unique within this list, but a block that
                    // moves to another index gets a different key.
                    itemsIndexed(
                        items = bookedSwapBlockList,
                        key = { index, _ -> index },
                    ) { _, bookedSwapBlock ->
                        bikeScreenItem(bookedSwapBlock, onAppointmentClicked)
                    }
                }
            }
        },
    )
}

// First-delivery subscription screen: a top app bar with logo, a greeting
// line, the first-delivery card content, and a confetti image.
@Composable
fun FirstDeliverySubscription(
  card: FirstDeliveryBikeCard?,
  userFirstName: String?,
  hasMultipleSubscriptions: Boolean = false,
  selectedBikeImage: String?,
  onBikeImageClicked: () -> Unit,
  onCallNorbetoClick: () -> Unit,
  onAppointmentClicked: (appointment: BookedSwapBlock) -> Unit
) {
  // The Box stacks its children. The text column has zIndex 1, so it is drawn above the confetti
  // image even though the image is declared after it.
  Box(
    modifier = Modifier
      .fillMaxSize()
  ) {
    Column(
      modifier = Modifier
        .zIndex(1f)
        .fillMaxWidth(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // The logo bar receives the subscription switcher inputs unchanged from the caller.
      TopAppBarWithLogo(
        modifier = Modifier
          .fillMaxWidth()
          .height(AppBarHeight)
          .padding(start = 20.dp, top = 16.dp, end = 20.dp),
        backgroundColor = Color.Transparent,
        resourceId = R.drawable.ic_norbeto_logo,
        hasMultipleSubscriptions = hasMultipleSubscriptions,
        selectedBikeImage = selectedBikeImage,
        onBikeImageClicked = onBikeImageClicked
      )
      // A null first name is formatted as an empty string into the greeting.
      Text(
        modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp),
        text = stringResource(
          id = R.string.greetings_label,
          userFirstName ?: ""
        ),
        style = appTypography.h4
      )
      // Only an explicitly unscheduled first delivery shows the no-appointment UI;
      // a missing card or unknown state falls through to the appointment content
      if (card?.firstDeliveryAppointmentScheduled == false) {
        FirstDeliveryWithoutAppointmentContent(
          card = card,
          onCallNorbetoClick = { onCallNorbetoClick() }
        )
      } else {
        // This branch also covers a null card or a null scheduled flag, so the appointment content
        // must cope with a null card.
        FirstDeliveryWithAppointmentContent(
          card = card,
          onAppointmentClicked = onAppointmentClicked
        )
      }
    }
    // The image is anchored to the Box's top-right corner and drawn beneath the text column.
    Image(
      painter = painterResource(id = R.drawable.ic_confetti_188),
      contentDescription = "",
      modifier = Modifier
        .align(Alignment.TopEnd),
      contentScale = ContentScale.Crop
    )
  }
}

// Renders the first-delivery card's appointment content: the welcome texts,
// the requirement bullets and the list of booked swap blocks.
@Composable
fun FirstDeliveryWithAppointmentContent(
    card: FirstDeliveryBikeCard?,
    onAppointmentClicked: (BookedSwapBlock) -> Unit
) {
    // A null card or null block list leaves this null, which later hides the appointment list
    // entirely.
    val bookedSwapBlocks = card?.bookedSwapBlockList
    // Only the first booked block supplies the date for the welcome text; an empty or null list
    // gives a null date.
    val appointmentDateUTC = bookedSwapBlocks?.firstOrNull()?.date
    // Fallback for a missing asset category: the bike label resource, lowercased.
    val bike = stringResource(id = R.string.label_bike).lowercase()

    // The when is used as an expression over card?.deliveryType, so STORE, FIELD and null must
    // cover every case. In the STORE and FIELD branches card is non-null because a value was read
    // through it. Both the store branch and the null branch produce the store welcome.
    val welcomeText = when (card?.deliveryType) {
        // The date must match the pattern without a zone offset, as in the preview block, for
        // parseDate to read it.
        PendingDeliveryType.STORE -> stringResource(
            R.string.fd_with_appointment_on_store_welcome,
            card.assetCategory ?: bike,
            parseDate(expectedFormat = "yyyy-MM-dd'T'HH:mm:ss", date = appointmentDateUTC)
        )
        PendingDeliveryType.FIELD -> stringResource(
            R.string.fd_with_appointment_on_location_welcome,
            card.assetCategory ?: bike,
            parseDate(expectedFormat = "yyyy-MM-dd'T'HH:mm:ss", date = appointmentDateUTC)
        )
        // A null card or missing delivery type falls back to the store wording, using
        // card?.assetCategory because card may be null here.
        null -> {
            stringResource(
                R.string.fd_with_appointment_on_store_welcome,
                card?.assetCategory ?: bike,
                parseDate(expectedFormat = "yyyy-MM-dd'T'HH:mm:ss", date = appointmentDateUTC)
            )
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = welcomeText,
            modifier = Modifier.padding(20.dp, 24.dp, 20.dp),
            style = appTypography.subtitle1.copy(fontSize = 27.sp)
        )
        Text(
            text = stringResource(R.string.fd_planned_dont_forget),
            modifier = Modifier.padding(20.dp, 24.dp, 20.dp),
            style = appTypography.subtitle1.copy(fontWeight = FontWeight.W700)
        )
        // The list is rebuilt on every composition. The ID and bill bullets are always present.
        // The student-card bullet becomes the third entry only when isCustomerStudent is true, so
        // a null card gives two bullets.
        val bulletList = mutableListOf(
            stringResource(R.string.fd_requirements_id),
            stringResource(R.string.fd_requirements_bill)
        )

        if (card?.isCustomerStudent == true) {
            bulletList.add(stringResource(R.string.fd_requirements_student_card))
        }

        BulletPointWithText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp, 8.dp, 20.dp),
            bulletPointModifier = Modifier.padding(8.dp, 4.dp),
            listOfStrings = bulletList
        )

        // The appointment list is nested inside this Column, below the bullets, with a gray
        // background filling the remaining size.
        if (bookedSwapBlocks != null) {
            LazyColumn(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxSize()
                    .background(color = Palette.backgroundGray)
            ) {
                // Each row receives the whole list and its own index rather than the item. The row
                // can therefore look at neighbouring appointments; the item argument itself is
                // ignored.
                itemsIndexed(bookedSwapBlocks, key = { index, _ -> index }) { position, _ ->
                    FirstDeliveryAppointmentItem(
                        appointments = bookedSwapBlocks,
                        position = position,
                        firstDeliveryBikeCard = card,
                        onAppointmentClicked = onAppointmentClicked
                    )
                }
            }
        }
    }
}

// Card with the bike's category, its image with an optional status label, and the bike's details below.
@Composable
fun SubscriptionBikeCard(card: PrilaLioCard, state: ImageLabelState?) {
    // Renders the card's category, its image with an optional status label and a row of detail
    // labels. The label row is filled only when card.noBikeBanner is null.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, top = 16.dp),
        shape = RoundedCornerShape(10.dp),
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier.padding(start = 25.dp, top = 16.dp, bottom = 25.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = card.assetCategory,
                style = appTypography.h5,
            )
            // The 206 dp box holds the image, and the status label overlays the bottom-left of
            // that box.
            Box(
                modifier = Modifier.width(206.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                AsyncImage(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .height(143.dp),
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(card.imageUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    placeholder = painterResource(R.drawable.ic_bike),
                    error = painterResource(R.drawable.ic_bike),
                    contentScale = ContentScale.Fit,
                )

                val labelModifier = Modifier.align(Alignment.BottomStart)
                val labelPadding = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)
                // Only CancelledSubscription and MissingPayment draw a label over the image; a
                // null state or any other state draws nothing. Inside each branch, state is
                // smart-cast, which allows title and color to be read.
                when (state) {
                    ImageLabelState.CancelledSubscription -> {
                        ImageLabel(
                            stringResource(state.title),
                            labelModifier,
                            labelPadding,
                            state.color,
                        )
                    }
                    ImageLabelState.MissingPayment -> {
                        ImageLabel(
                            stringResource(state.title),
                            labelModifier,
                            labelPadding,
                            state.color,
                        )
                    }
                    else -> Unit
                }
            }
            // The detail area uses constraints so the labels can be chained relative to the menu
            // dots and to each other.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
            ) {
                val menu = createRef()
                // One reference is created per label, in the same order as card.labels, so
                // labels[i] belongs to the i-th label. The references are created even when the
                // labels are not drawn.
                val labels = card.labels.map { createRef() }
                // selectedIndex is fixed at 1 for every card.
                DotOptions(
                    modifier = Modifier.constrainAs(menu) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start, margin = 16.dp)
                    },
                    selectedIndex = 1
                )
                // When card.noBikeBanner is non-null, only the menu dots are drawn in this area.
                if (card.noBikeBanner == null) {
                    card.labels.forEachIndexed { i, label ->
                        ImageLabel(
                            stringResource(label.title),
                            Modifier.constrainAs(labels[i]) {
                                // The first label sits to the right of the menu at the top; the
                                // second goes below the menu and each later one below the label
                                // before it, at the start margin.
                                if (i == 0) {
                                    start.linkTo(menu.end, margin = 24.dp)
                                    top.linkTo(parent.top)
                                } else {
                                    top.linkTo(if (i == 1) menu.bottom else labels[i - 1].bottom, margin = 24.dp)
                                    start.linkTo(parent.start, margin = 16.dp)
                                }
                            },
                            Modifier.padding(horizontal = 20.dp, vertical = 15.dp),
                            label.color,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the subscriptions in the bottom sheet as a lazy list of minimized rows. Each row's status
 * label comes from calling updateLabelStatus with that row's subscription during composition. A
 * tap passes a string up through onBikeSelected; in BikeScreen that hides the sheet and notifies
 * the model.
 */
@Composable
fun BikeSubscriptionsBottomSheet(
    selectSubscriptionItemList: List<SelectableSubscription>,
    updateLabelStatus: (SelectableSubscription) -> ImageLabelState?,
    onBikeSelected: (String) -> Unit
) {
    LazyColumn(modifier = Modifier.padding(top = 24.dp)) {
        // Int.hashCode() returns the index itself, so each key combines item.id with the row's
        // position.
        itemsIndexed(
            items = selectSubscriptionItemList,
            key = { index, item -> item.id + index.hashCode() }
        ) { _, item ->
            val labelState = updateLabelStatus(item)
            SubscriptionItemMinimizedMode(
                selectableSubscription = item,
                imageLabelState = labelState,
                onItemSelected = onBikeSelected
            )
        }
    }
}

/**
 * Draws a 69 by 49 dp bike image from the subscription's URL, using the normal bike drawable while
 * it loads and on error. When a state is given, a 65 by 15 dp label with 12 sp white bold text
 * sits at the bottom centre of that image.
 */
@Composable
fun BadgeBox(
    modifier: Modifier = Modifier,
    subscription: SelectableSubscription,
    state: ImageLabelState? = null
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(subscription.imageUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .width(69.dp)
                .height(49.dp),
            placeholder = painterResource(R.drawable.ic_bike_normal),
            error = painterResource(id = R.drawable.ic_bike_normal),
        )

        // Status label overlaid at the bottom of the bike image
        state?.let {
            // The size and alignment are set on the label's outer Box, and the text style is
            // smaller than ImageLabel's default, so the label fits the small badge.
            ImageLabel(
                text = stringResource(state.title),
                modifier = Modifier
                    .size(65.dp, 15.dp)
                    .align(Alignment.BottomCenter),
                color = state.color,
                textStyle = appTypography.body2.copy(
                    color = Palette.white,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W700,
                    lineHeight = 12.sp,
                )
            )
        }
    }
}

// One subscription row with a badge, its texts and a selection mark.
@Composable
fun BikeSubscriptionItem(
    subscription: SelectableSubscription,
    state: ImageLabelState?,
    onBikeSelected: (String) -> Unit
) {
    // The interaction source is remembered with indication set to null, so a tap on the row shows
    // no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Tapping anywhere in the padded row reports subscription.subscriptionId.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    onBikeSelected(subscription.subscriptionId)
                }
            )
    ) {
        // All three references are created, but check is constrained only when the subscription is
        // currently selected.
        val (badge, text, check) = createRefs()

        BadgeBox(
            modifier = Modifier.constrainAs(badge) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
            },
            subscription = subscription,
            state = state
        )
        // fillToConstraints makes the text column exactly as wide as the space between the badge's
        // end plus 22 dp and the check's start minus 6 dp.
        Column(
            modifier = Modifier.constrainAs(text) {
                top.linkTo(parent.top)
                start.linkTo(badge.end, margin = 22.dp)
                end.linkTo(check.start, margin = 6.dp)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = subscription.businessUnit,
                style = appTypography.subtitle1.copy(fontWeight = FontWeight.W700, fontSize = 19.sp)
            )

            // A pending-delivery subscription shows a fixed title; otherwise the line reads
            // category, a dash, then asset code.
            Text(
                text = if (subscription.isPendingDelivery) stringResource(R.string.pending_delivery_asset_id_title)
                else "${subscription.assetCategory} - ${subscription.assetCode}",
                modifier = Modifier.padding(top = 4.dp),
                style = appTypography.body2.copy(color = Palette.textGray, fontSize = 21.sp)
            )

        }
        if (subscription.isCurrentlySelectedSubscription) {
            // The path runs top-right, bottom-right, bottom-left and back to top-right. This fills
            // the lower-right half of the 15 dp square as a right triangle; on a 15 by 15 canvas
            // the corners are (15,0), (15,15) and (0,15).
            Canvas(modifier = Modifier.size(15.dp).constrainAs(check) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }) {
                val path = Path().apply {
                    moveTo(size.width, 0f)
                    lineTo(size.width, size.height)
                    lineTo(0f, size.height)
                    lineTo(size.width, 0f)
                }
                drawPath(path, SolidColor(Palette.greenASP))
            }
        }
    }
}

/**
 * Shows the no-subscription screen: a logo bar, a title and two paragraphs, with a resubscribe
 * button below them. The only action it reports is onResubscribeClick.
 */
@Composable
// region Views
fun NoSubscriptionScreen(
    onResubscribeClick: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            Modifier
                .zIndex(1f)
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth()
        ) {
            // weight(1f) gives the texts the height left after the buttons, which places
            // BottomBarButtons at the end of the column.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // The subscription switcher is turned off here: one subscription, no image, and a
                // click that does nothing.
                TopAppBarWithLogo(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(AppBarHeight)
                        .padding(top = 15.dp),
                    backgroundColor = Color.Transparent,
                    resourceId = R.drawable.ic_norbeto_logo,
                    hasMultipleSubscriptions = false,
                    selectedBikeImage = null,
                    onBikeImageClicked = {}
                )

                Text(
                    text = stringResource(R.string.no_subscription_title),
                    style = appTypography.h4,
                    modifier = Modifier.padding(top = 24.dp)
                )
                Text(
                    text = stringResource(R.string.no_subscription_paragraph_a),
                    style = walsheimTypography.h5,
                    modifier = Modifier.padding(top = 37.dp, bottom = 30.dp)
                )
                Text(
                    text = stringResource(R.string.no_subscription_paragraph_b),
                    style = walsheimTypography.h5
                )
            }
            // Only the top button is configured, and it calls onResubscribeClick.
            BottomBarButtons(
                isTopButtonEnabled = true,
                onTopButtonClick = onResubscribeClick,
                onTopButtonText = R.string.no_subscription_resubscribe_button
            )
        }
    }
}

// endregion

// region Previews
@Preview
@Composable
fun PreviewSubscriptionsBottomSheet() {
    // The four entries share their text fields. Each sets exactly one of the first four positional
    // booleans to true, in a different position, and leaves the fifth false. Each row therefore
    // previews a different flag.
    val mockSubscriptions = listOf(
        SelectableSubscription(
            "21412414",
            "https://news.example/en-DE/city-bike",
            "Amsterdam",
            "1241412412421",
            "Original",
            false,
            false,
            false,
            true,
            false
        ),
        SelectableSubscription(
            "21412414",
            "https://news.example/en-DE/city-bike",
            "Amsterdam",
            "1241412412421",
            "Original",
            false,
            false,
            true,
            false,
            false
        ),
        SelectableSubscription(
            "21412414",
            "https://news.example/en-DE/city-bike",
            "Amsterdam",
            "1241412412421",
            "Original",
            false,
            true,
            false,
            false,
            false
        ),
        SelectableSubscription(
            "21412414",
            "https://news.example/en-DE/city-bike",
            "Amsterdam",
            "1241412412421",
            "Original",
            true,
            false,
            false,
            false,
            false
        )
    )

    // The lambdas make both callbacks do nothing in the preview, and no row gets a label.
    BikeSubscriptionsBottomSheet(
        mockSubscriptions,
        { null },
        {}
    )
}

// endregion

/**
 * Preview of the first-delivery card with no booked appointment: bookedSwapBlockList and
 * deliveryDate are both null.
 */
@Preview
@Composable
fun FirstDeliveryWithoutAppointmentBikeCardPreview() {
    // The card has firstDeliveryAppointmentScheduled set to false, so the preview takes the
    // without-appointment branch. The arguments after the card are the name,
    // hasMultipleSubscriptions as true, a null bike image and three no-op callbacks.
    FirstDeliverySubscription(
        FirstDeliveryBikeCard(
            assetCategory = "Delux 7",
            bookedSwapBlockList = null,
            deliveryDate = null,
            deliveryType = PendingDeliveryType.STORE,
            firstDeliveryAppointmentScheduled = false,
            isCustomerStudent = true
        ),
        "John Wick",
        true,
        null,
        {},
        {},
        {},
    )
}

@Preview
@Composable
fun FirstDeliveryWithAppointmentBikeCardPreview() {
    // The date matches the pattern parseDate is given, and this is the only block in the list, so
    // it supplies the welcome text's date.
    val bookedFirstDeliveryAppointment1 = BookedSwapBlock(
        appointmentId = null,
        actionId = "12413532525",
        subscriptionNumber = null,
        date = "2023-09-29T00:00:00",
        startTime = "2023-09-13T14:51:22+02:00",
        endTime = "2023-09-13T15:06:22+02:00",
        isBrisaRex = false,
        address = Address(
            "Amsterdam",
            "street name",
            null,
            null,
            "34",
            null,
            "1098TW",
            "NL",
            StoreInfo("2134", "Lorem Ipsum")
        ),
        type = "FirstDelivery"
    )
    // Same card as the preview above, but the booked block is passed in bookedSwapBlockList and
    // firstDeliveryAppointmentScheduled is true.
    FirstDeliverySubscription(
        FirstDeliveryBikeCard(
            assetCategory = "Delux 7",
            bookedSwapBlockList = listOf(bookedFirstDeliveryAppointment1),
            deliveryDate = null,
            deliveryType = PendingDeliveryType.STORE,
            firstDeliveryAppointmentScheduled = true,
            isCustomerStudent = true
        ),
        "John Wick",
        false,
        null,
        {},
        {},
        {},
    )
}

@Preview(showSystemUi = true)
@Composable
fun PreviewSubscriptionBikeCard() {
    // A null label state is passed, so no status label is drawn over the image.
    SubscriptionBikeCard(
        PrilaLioCard(
            "90289161",
            "dlu",
            "",
            "Amsterdam",
            null,
            "Delux 7",
            "€19.9",
            emptyList(),
            1,
            "€19.9",
            false
        ),
        null
    )
}

@Preview
@Composable
fun PreviewTopAppBarWithActions() {
    // The top bar is previewed inside AppTheme(false) with a no-op callback.
    AppTheme(false) {
        BikeTopBar {}
    }
}

/**
 * Shows the unscheduled first delivery: a welcome with the asset category, a line asking the user
 * to schedule, and a 200 dp call button. A null card or category is formatted as an empty string.
 * The button is never in its loading state.
 */
@Composable
fun FirstDeliveryWithoutAppointmentContent(
    card: FirstDeliveryBikeCard?,
    onCallNorbetoClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(
                id = R.string.fd_without_appointment_welcome,
                card?.assetCategory.orEmpty()
            ),
            modifier = Modifier.padding(top = 24.dp),
            style = appTypography.subtitle1.copy(fontSize = 27.sp)
        )

        Text(
            text = stringResource(id = R.string.fd_without_appointment_schedule_delivery),
            modifier = Modifier.padding(top = 24.dp),
            style = appTypography.subtitle1.copy(fontSize = 27.sp)
        )

        CustomButton.PrimaryButtonLarge(
            text = stringResource(R.string.pending_delivery_call_norbeto_button),
            onClick = onCallNorbetoClick,
            modifier = Modifier
                .padding(top = 24.dp)
                .width(200.dp)
                .align(Alignment.Start),
            isLoading = false,
            isNewColors = true,
            isNewContentColors = true,
            isNewBorderColor = true,
            shape = RoundedCornerShape(100.dp),
        )
    }
}

/**
 * Draws a text on a rounded, coloured background. The caller's modifier sets the label's size and
 * placement. textModifier adds padding inside the coloured area. The default style is bold white
 * subtitle1, and BadgeBox replaces it with a smaller style.
 */
@Composable
fun ImageLabel(
    text: String,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    color: Color,
    textStyle: TextStyle = appTypography.subtitle1.copy(
        color = Palette.white,
        fontWeight = FontWeight.W700
    )
) {
    Box(
        modifier = modifier.background(
            color = color,
            shape = RoundedCornerShape(3.dp)
        ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            modifier = textModifier,
            style = textStyle,
        )
    }
}
