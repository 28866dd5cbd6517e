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

@Composable
fun BikeScreen(model: BikeViewModel = hiltViewModel()) {
    val state by model.state.collectAsStateWithLifecycle()
    val context = LocalContext.current

    DisposableLifecycleEffect(onResume = model::onLifeCycleResume)

    // The Unit key starts collection once and keeps it for as long as this screen stays composed.
    LaunchedEffect(Unit) {
        // collectLatest cancels handling of an earlier event if a newer one arrives while it is
        // still suspended.
        model.events.collectLatest { event -> bikeScreenEventHandler(context, event) }
    }

    // The sheet has no content while selectableSubscription is null.
    ModalBottomSheet(
        skipHalfExpanded = true,
        sheetContent = { coroutineScope, sheetState ->
            state.selectableSubscription?.let { selectableSubscriptionsList ->
                BikeSubscriptionsBottomSheet(
                    selectSubscriptionItemList = selectableSubscriptionsList,
                    updateLabelStatus = { model.onSubscriptionSelected(it) },
                    onBikeSelected = { subscription ->
                        coroutineScope.launch { sheetState.hide() }
                        model.onSubscriptionChanged(subscription)
                    },
                )
            }
        },
    ) { coroutineScope, sheetState ->
        AppTheme(false) {
            bikeScreenContent(state, model, coroutineScope, sheetState)
        }
        // The popup is composed only while a banner state exists. Whether it is shown is
        // controlled separately by showPopupBanner.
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
                animatedItem(isGeneralMessageVisible) {
                    bikeScreenMessage(generalMessageInfo, onOpenBrowser, onBannerClicked)
                }
            }

            if (bikeCard != null) {
                animatedItem {
                    bikeScreenCard(bikeCard, imageLabelState)
                }
                bikeCard.bookedSwapBlockList?.let { bookedSwapBlockList ->
                    if (bookedSwapBlockList.size > 1) {
                        // The divider appears only with two or more booked blocks. A single block
                        // or an empty list gets none, and a null list shows neither divider nor
                        // items.
                        item { bikeScreenDivider() }
                    }

                    // Items are keyed by list position, so per-item state stays with an index
                    // rather than with a particular booked block if the list is reordered.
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
