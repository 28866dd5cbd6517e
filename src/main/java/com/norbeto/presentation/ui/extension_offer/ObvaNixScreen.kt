/*
 * Renders an extension offer with Jetpack Compose. ObvaNixRoute collects the view model's UI and
 * dialog state, and only when the UI state is ObvaNixUiState.Success does it show ObvaNixScreen as
 * the page body and SheetContent inside a modal bottom sheet. The page's top button opens the
 * sheet through the coroutine and sheet state that ModalBottomSheet passes in. The "not now" and
 * accept buttons call view model methods directly. Both the page and the sheet read the same offer
 * from getSelectedOffer and pass raw price strings through the model's formatPrice before showing
 * them. ExtensionExpiredScreen stands apart and has a single return-home action.
 */
package com.norbeto.presentation.ui.extension_offer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norbeto.R
import com.norbeto.data.models.ObvaNixDto
import com.norbeto.presentation.components.ModalBottomSheet
import com.norbeto.presentation.components.ScaffoldWithTopAppBar
import com.norbeto.presentation.components.buttons.BottomButton
import com.norbeto.presentation.components.dialog.SharedDialogs
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.appTypography
import com.norbeto.presentation.theme.walsheimTypography
import app.config.DisposableLifecycleEffect
import kotlinx.coroutines.launch

/**
 * The view model defaults to hiltViewModel(). On back navigation, model.onNavigateBack runs first
 * and onNavigateBackHandler runs second.
 */
@Composable
fun ObvaNixRoute(
    model: ObvaNixViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
) {
    // Both the sheet slot and the content slot below read uiState, so a change to it recomposes
    // both.
    val uiState by model.obvaNixUiState.collectAsStateWithLifecycle()
    val dialogState by model.dialogState.collectAsStateWithLifecycle()

    DisposableLifecycleEffect(onResume = model::onLifecycleResume)

    SharedDialogs(dialogState = dialogState, navigationEvents = model.navigationEvents, confirmationPositiveText = R.string.alert_ok)

    // Each lambda receives a coroutine scope and a sheet state. Until uiState is Success the sheet
    // content emits nothing, so the sheet stays empty if it is opened early.
    ModalBottomSheet(skipHalfExpanded = true, confirmStateChange = true,
        sheetContent = { coroutine, sheetState ->
            if (uiState is ObvaNixUiState.Success) {
                val buttonLoadingState = model.buttonLoading
                // The explicit cast is needed because uiState is a delegated property and Kotlin
                // cannot smart-cast it. The content slot copies it into a local val state for the
                // same reason.
                SheetContent(uiState = uiState as ObvaNixUiState.Success,
                    onCloseBottomSheet = { coroutine.launch { sheetState.hide() } },
                    onAcceptOffer = model::onAcceptOffer,
                    formatPrice = model::formatPrice,
                    isBtnLoading = buttonLoadingState)
            }
        }) { coroutine, sheetState ->
        ScaffoldWithTopAppBar(enableDefaultScreenPadding = false,
            topBarPadding = 20.dp,
            title = R.string.extension_offer_title,
            showSubTitle = false,
            onNavigateBack = {
                model.onNavigateBack()
                onNavigateBackHandler()
            },
            content = { paddingValues ->
                val state = uiState
                if (state is ObvaNixUiState.Success) {
                    // Showing the sheet is launched in the scope supplied by ModalBottomSheet, so
                    // the click handler returns at once.
                    ObvaNixScreen(values = paddingValues, offer = state.offer, currentSubRate = state.subRate,
                        onTopButtonClick = { coroutine.launch { sheetState.show() } },
                        onBottomButtonClick = model::onNotNowClicked,
                        formatPrice = model::formatPrice)
                }
            })
    }
}

/**
 * Lays out the offer card above its terms text, with the two buttons pinned to the bottom of the
 * same Box. Only the scaffold's bottom padding is used; the top inset is a fixed 16dp.
 */
@Composable
internal fun ObvaNixScreen(values: PaddingValues, offer: ObvaNixDto.Offer, currentSubRate: String?,
    onTopButtonClick: () -> Unit, onBottomButtonClick: () -> Unit, formatPrice: (String) -> String,
) {
    // The selected offer supplies the price and duration shown in the card. The strike-through
    // rate comes from the offer itself.
    val selectedOffer = offer.getSelectedOffer()
    Column(modifier = Modifier.fillMaxSize().padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = values.calculateBottomPadding())) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column {
                // The card is filled with activeStatus at 20% alpha and has a 1dp border in the
                // full colour.
                Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp), backgroundColor = Palette.activeStatus.copy(alpha = 0.2f),
                    border = BorderStroke(1.dp, Palette.activeStatus), elevation = 0.dp) {
                    // The height is fixed at 135dp. zIndex(1f) draws the text column above the
                    // confetti image, which is aligned to CenterEnd and scaled to fill that
                    // height.
                    Box(modifier = Modifier.fillMaxWidth().height(135.dp)) {
                        Column(modifier = Modifier.fillMaxWidth().zIndex(1f).padding(24.dp)) {
                            Text(text = stringResource(R.string.extension_offer_title), style = appTypography.h5)
                            // The old price is rateAfterRollover, drawn struck through. If it
                            // formats to "30" and the selected price to "20", the row reads "30"
                            // struck through, then " 20" followed by the per-month label; the
                            // leading space keeps the two apart.
                            val costOldPriceText = formatPrice(offer.rateAfterRollover)
                            Row(modifier = Modifier.padding(top = 8.dp, bottom = 2.dp)) {
                                Text(text = costOldPriceText,
                                    style = appTypography.subtitle1.copy(color = Palette.lightGray, textDecoration = TextDecoration.LineThrough))
                                Text(text = " ${formatPrice(selectedOffer.price)} ${stringResource(R.string.per_month_label)}",
                                    style = appTypography.subtitle1.copy(fontWeight = FontWeight.Bold))
                            }
                            // durationInMonths is passed twice: once as the count that picks the
                            // plural form, and once as the format argument. For 12, English uses
                            // the "other" form with 12 filled in.
                            Text(text = pluralStringResource(R.plurals.offer_minimal_duration_plural,
                                selectedOffer.durationInMonths,
                                selectedOffer.durationInMonths),
                                modifier = Modifier.padding(top = 3.dp),
                                style = appTypography.subtitle1)
                        }
                        Image(painter = painterResource(R.drawable.ic_confetti_188), contentDescription = "",
                            modifier = Modifier.align(Alignment.CenterEnd), contentScale = ContentScale.FillHeight)
                    }
                }
                // The four format arguments go in this order: the current rate (null becomes empty
                // through orEmpty), expiresAt, the formatted rollover rate, and expiresAt again.
                Text(text = stringResource(R.string.extension_offer_terms,
                    currentSubRate.orEmpty(),
                    offer.expiresAt,
                    formatPrice(offer.rateAfterRollover),
                    offer.expiresAt),
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 16.dp), style = appTypography.body2.copy(color = Palette.lightGray))
            }
            // Aligning this column to BottomCenter inside the full-size Box keeps the buttons 40dp
            // above the bottom edge whatever the height of the card and text.
            Column(modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 40.dp)) {
                BottomButton(onClick = onTopButtonClick, text = stringResource(R.string.pick_swap_location_continue_button))
                BottomButton(isOutLined = true, modifier = Modifier.padding(top = 16.dp), onClick = onBottomButtonClick,
                    text = stringResource(R.string.extension_not_now))
            }
        }
    }
}

/**
 * Builds the sheet's order summary. It shows a close icon, a line for the plan, one line per
 * priced add-on, an optional footnote, a sub-detail line, a divider, the monthly total and the
 * accept button.
 */
@Composable
private fun SheetContent(
    uiState: ObvaNixUiState.Success, onCloseBottomSheet: () -> Unit, onAcceptOffer: () -> Unit,
    formatPrice: (String) -> String, isBtnLoading: Boolean,
) {
    val selectedOffer = uiState.offer.getSelectedOffer()
    Column(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 32.dp)) {
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
                Image(painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier.clickable { onCloseBottomSheet() })
            }
            Text(text = stringResource(R.string.extension_offer_summary_title), modifier = Modifier.padding(bottom = 16.dp), style = appTypography.h5)
            // The plan line uses the same duration and price as the card on the page, so the two
            // views agree.
            NoteItem(text = pluralStringResource(R.plurals.amount_of_months_plural, selectedOffer.durationInMonths, selectedOffer.durationInMonths),
                amount = formatPrice(selectedOffer.price))
            // This is a plain local flag, not Compose state. It is set inside the loop and read
            // straight after it in the same composition pass, so it reflects only this pass.
            var linkedAddonExists = false
            uiState.addOnList.forEach {
                // Each entry in addOnList is matched to the first offer add-on whose name equals
                // its label. An entry with no match, or a match with a null price, adds no row.
                // For example, if two add-ons are listed but only one has a priced match, one
                // starred row appears and the footnote below is shown.
                val addonOffer = uiState.offer.obvaNixAddons.firstOrNull { item -> item.name == it.label }
                addonOffer?.price?.let { addonPrice ->
                    NoteItem(text = "*${stringResource(it.stringResId)}", amount = formatPrice(addonPrice))
                    linkedAddonExists = true
                }
            }
            if (linkedAddonExists) {
                Text(text = "*${stringResource(R.string.extension_offer_summary_note)}",
                    modifier = Modifier.padding(bottom = 10.dp),
                    style = appTypography.subtitle1.copy(fontStyle = FontStyle.Italic))
            }
            // Takes expiresAt and the current rate; a null rate becomes empty through orEmpty.
            Text(text = stringResource(R.string.extension_offer_summary_sub_detail, uiState.offer.expiresAt, uiState.subRate.orEmpty()),
                modifier = Modifier.padding(top = 6.dp),
                style = appTypography.subtitle1)
        }

        Divider(color = Palette.borderGray, thickness = 1.dp)

        Column(modifier = Modifier.padding(horizontal = 24.dp, vertical = 25.dp)) {
            Row(modifier = Modifier.fillMaxWidth().padding(bottom = 22.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                Text(text = stringResource(id = R.string.order_summary_label_total_cost),
                    style = walsheimTypography.h3.copy(color = Palette.black, fontWeight = FontWeight.Bold))
                // The total comes from uiState.calculateSun(), passed through formatPrice and
                // labelled per month like the other rows.
                Text(text = "${formatPrice(uiState.calculateSun())} ${stringResource(R.string.per_month_label)}",
                    style = walsheimTypography.h3.copy(color = Palette.black, fontWeight = FontWeight.Bold))
            }
            // isBtnLoading comes from model.buttonLoading, which the route reads when it composes
            // the sheet.
            BottomButton(onClick = onAcceptOffer, loading = isBtnLoading, text = stringResource(id = R.string.offer_accept))
        }

    }
}

/**
 * Puts the label on the left and the amount plus the per-month label on the right, with
 * SpaceBetween pushing them to opposite edges.
 */
@Composable
private fun NoteItem(text: String, amount: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
        Text(text = text, style = appTypography.subtitle1)
        Text(text = "$amount ${stringResource(R.string.per_month_label)}", style = appTypography.subtitle1)
    }
}

/**
 * The middle column takes weight(1f), so the icon and texts are centred in all the height left
 * over after the button, which sits at the bottom inside 41dp of padding.
 */
@Composable
internal fun ExtensionExpiredScreen(onReturnToHomeClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize().padding(41.dp), verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.CenterHorizontally) {
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painter = painterResource(R.drawable.ic_error_not_smooth), contentDescription = null)
            Text(text = stringResource(R.string.extension_offer_expired_title), modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
                style = appTypography.h5)
            Text(text = stringResource(R.string.extension_offer_expired_subtitle), textAlign = TextAlign.Center, style = appTypography.subtitle1)
        }
        BottomButton(onClick = onReturnToHomeClick, text = stringResource(R.string.cta_return_home))
    }
}
