/*
 * Compose UI for an extension offer. The route collects two state flows from the view model: one
 * picks the screen and one feeds the shared dialog. It hosts a modal sheet scaffold. The
 * background content switches on the offer state between a spinner, the offer screen and an
 * expired screen. The sheet content is composed only when the offer state is Success. Accepting on
 * the offer screen calls onShowDetails and then opens the sheet. The sheet lists the extension and
 * addon prices and has the final accept button, which calls onAcceptOffer. Every price string
 * shown goes through the view model's formatPrice.
 */
package app.obvanix

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Surface
import com.norbeto.R
import com.norbeto.data.models.ObvaNixDto
import kotlinx.coroutines.launch
import app.ui.theme.Colors
import app.ui.theme.Typography.compactTypography
import app.ui.theme.secondaryTypography
import app.ui.theme.Dimensions.sheetVerticalPadding as sheetTopPadding
import app.ui.buttons.BottomButton
import app.ui.components.ModalSheetScaffold
import ui.components.ScaffoldWithTopAppBar
import app.dialog.SharedDialog
import app.config.DisposableLifecycleEffect

/**
 * The view model comes from Hilt by default. Navigating back first tells the view model through
 * onBackClicked and then calls the caller's handler, in that order.
 */
@Composable
fun ObvaNixRoute(
    viewModel: ObvaNixViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
) {
    // offerState is collected as uiState and decides both the background screen and whether the
    // sheet has content. Collection follows the lifecycle, so updates are not collected while the
    // screen is below the started state.
    val uiState by viewModel.offerState.collectAsStateWithLifecycle()
    // The view model's uiState is collected as detailsState and is used only by SharedDialog
    // below.
    val detailsState by viewModel.uiState.collectAsStateWithLifecycle()

    // onLifecycleResume is passed as the resume callback, so the view model is called again
    // whenever the screen resumes.
    DisposableLifecycleEffect(onResume = viewModel::onLifecycleResume)

    // The dialog is composed on every pass, whatever the offer state is; what it shows is decided
    // from detailsState.
    SharedDialog(
        details = detailsState,
        onDismiss = viewModel.onDialogDismiss,
        titleRes = R.string.dialog_title,
    )

    // The content lambda receives a coroutine scope and the sheet state. Success's onAccept uses
    // them to launch sheetState.show(), because show suspends and cannot run directly in a click
    // handler. Decline calls onRejectOffer without opening the sheet. NotAvailable's button calls
    // onHomeClicked.
    ModalSheetScaffold(
        skipHalfExpanded = true,
        isGesturesEnabled = true,
        sheetContent = { _, _ ->
            if (uiState is ObvaNixState.Success) {
                // uiState is a delegated property, so Kotlin cannot smart-cast it after the is
                // check; it is cast explicitly here and in the Success branch below. isLoading()
                // is a plain call, read each time this sheet content composes.
                SheetContent(
                    state = uiState as ObvaNixState.Success,
                    onAccept = viewModel::onAcceptOffer,
                    formatPrice = viewModel::formatPrice,
                    isLoading = viewModel.isLoading(),
                )
            }
        },
        content = { coroutine, sheetState ->
            ScaffoldWithTopAppBar(
                showCloseButton = false,
                titlePadding = 20.dp,
                titleRes = R.string.ext_offer,
                scrollable = false,
                onNavigateBack = {
                    viewModel.onBackClicked()
                    onNavigateBackHandler()
                },
            ) { paddingValues ->
                when (uiState) {
                    is ObvaNixState.Loading -> Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // A centered 50dp spinner fills the space while the offer state is
                        // Loading.
                        CircularProgressIndicator(modifier = Modifier.size(50.dp))
                    }

                    is ObvaNixState.Success -> ObvaNixScreen(
                        paddingValues = paddingValues,
                        offer = (uiState as ObvaNixState.Success).offer,
                        subRate = (uiState as ObvaNixState.Success).subRate,
                        onAccept = {
                            viewModel.onShowDetails()
                            coroutine.launch { sheetState.show() }
                        },
                        onDecline = viewModel::onRejectOffer,
                        formatPrice = viewModel::formatPrice,
                    )

                    is ObvaNixState.NotAvailable -> ExtensionExpiredScreen(onClick = { viewModel.onHomeClicked() })
                }
            }
        },
    )
}

/**
 * Shown when the offer state is NotAvailable; its only action is the button, which runs onClick.
 */
@Composable
private fun ExtensionExpiredScreen(onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(41.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this inner column all the height the button leaves. Its content is then
        // centered in that space, while SpaceBetween keeps the button at the bottom.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // contentDescription is null, so accessibility services skip the image.
            Image(
                painter = painterResource(id = R.drawable.ic_search),
                contentDescription = null,
            )

            Text(
                text = stringResource(id = R.string.ext_title),
                modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
                style = compactTypography.h1,
            )
            Text(
                text = stringResource(id = R.string.ext_desc),
                style = compactTypography.body1,
                textAlign = TextAlign.Center,
            )
        }

        BottomButton(
            onClick = onClick,
            text = stringResource(id = R.string.ext_go_home),
        )
    }
}

/**
 * Only the bottom of the scaffold's paddingValues is applied; the top uses a fixed 16dp.
 */
@Composable
private fun ObvaNixScreen(
    paddingValues: PaddingValues,
    offer: ObvaNixDto.Offer,
    subRate: String?,
    onAccept: () -> Unit,
    onDecline: () -> Unit,
    formatPrice: (String) -> String,
) {
    // This one extension subscription supplies the price and the month count shown in the card.
    val extension = offer.extensionSubscription()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = paddingValues.calculateBottomPadding()),
    ) {
        // The Box lets the button column align to BottomCenter on its own, so the buttons stay at
        // the bottom whatever height the text above takes.
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            Column {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(10.dp),
                    color = Colors.color01.copy(alpha = 0.2f),
                    border = BorderStroke(1.dp, Colors.color01),
                    elevation = 0.dp,
                ) {
                    // The card is a fixed 155dp tall. In a Box, later children are drawn over
                    // earlier ones, so zIndex(1f) is what keeps the text column above the image
                    // declared after it.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(155.dp),
                    ) {
                        // Drawn above the decorative image
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .zIndex(1f)
                                .padding(24.dp),
                        ) {
                            Text(
                                text = stringResource(id = R.string.ext_offer),
                                style = compactTypography.h1,
                            )
                            Row(
                                modifier = Modifier.padding(top = 8.dp, bottom = 2.dp),
                            ) {
                                // The rollover rate is shown struck through, and the extension
                                // price follows in bold after a leading space with the monthly
                                // suffix.
                                Text(
                                    text = formatPrice(offer.rateAfterRollover),
                                    style = compactTypography.body1.copy(
                                        color = Colors.color11,
                                        textDecoration = TextDecoration.LineThrough,
                                    ),
                                )
                                Text(
                                    text = " ${formatPrice(extension.price)} ${stringResource(id = R.string.monthly)}",
                                    style = compactTypography.body1.copy(fontWeight = FontWeight.Bold),
                                )
                            }
                            // durationInMonths is passed twice: the first selects the plural form
                            // and the second fills the format argument. For example, 12 picks the
                            // form for 12 and inserts "12".
                            Text(
                                text = pluralStringResource(R.plurals.ext_duration, extension.durationInMonths, extension.durationInMonths),
                                modifier = Modifier.padding(top = 3.dp),
                                style = compactTypography.body1,
                            )
                        }

                        // The image is pinned to the card's right edge, centered vertically.
                        Image(
                            painter = painterResource(id = R.drawable.ic_line),
                            contentDescription = "",
                            modifier = Modifier.align(Alignment.CenterEnd),
                            contentScale = ContentScale.FillBounds,
                        )
                    }
                }

                // The format arguments go in this order: subRate (or an empty string when null),
                // expiresAt, the formatted rollover rate, then expiresAt again. They must match
                // the placeholder order in ext_offer_desc.
                Text(
                    text = stringResource(id = R.string.ext_offer_desc, subRate ?: "", offer.expiresAt, formatPrice(offer.rateAfterRollover), offer.expiresAt),
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 16.dp),
                    style = compactTypography.body2.copy(color = Colors.color11),
                )
            }

            // The 40dp is added on top of the scaffold bottom padding already applied by the outer
            // column.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 40.dp),
            ) {
                BottomButton(
                    onClick = onAccept,
                    text = stringResource(id = R.string.ext_details_accept),
                )

                BottomButton(
                    modifier = Modifier.padding(top = 16.dp),
                    onClick = onDecline,
                    text = stringResource(id = R.string.ext_decline),
                    isOutlined = true,
                )
            }
        }
    }
}

/**
 * One row of the sheet's price list, with the label on the left and the amount plus the monthly
 * suffix on the right. description must already be formatted.
 */
@Composable
private fun NoteItem(title: String, description: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = title,
            style = compactTypography.body1,
        )
        Text(
            text = "$description ${stringResource(id = R.string.monthly)}",
            style = compactTypography.body1,
        )
    }
}

/**
 * The details sheet shows the extension row, one row for each priced addon, the expiry text and
 * the total, and ends with the final accept button.
 */
@Composable
private fun SheetContent(
    state: ObvaNixState.Success,
    onAccept: () -> Unit,
    formatPrice: (String) -> String,
    isLoading: Boolean,
) {
    // The first row and its plural label come from the same extensionSubscription used on the
    // offer card.
    val firstExtension = state.offer.extensionSubscription()

    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 32.dp),
        ) {
            Text(
                text = stringResource(id = R.string.ext_details_title),
                modifier = Modifier.padding(top = sheetTopPadding, bottom = 16.dp),
                style = compactTypography.h1,
            )

            // extension price item
            NoteItem(title = pluralStringResource(R.plurals.ext_details, firstExtension.durationInMonths, firstExtension.durationInMonths), description = formatPrice(firstExtension.price))

            // addon price items; addons without a known price are left out
            val addonItems = state.addonsList.mapNotNull { item ->
                val addonPricing = state.offer.obvaNixAddons.find { it.name == item.label }

                // find takes the first offer addon whose name equals the item's label. A missing
                // addon or a null price yields null, so no row is drawn. Otherwise let returns the
                // Unit from NoteItem, so addonItems holds one entry for each row that was actually
                // drawn. The price is turned into a string before formatting.
                addonPricing?.price?.let { price ->
                    NoteItem(title = "*${stringResource(item.stringResId)}", description = formatPrice(price.toString()))
                }
            }

            // The footnote for the asterisked rows appears only when at least one addon row was
            // drawn.
            if (addonItems.isNotEmpty()) {
                Text(
                    text = "*${stringResource(R.string.extension_addon)}",
                    modifier = Modifier.padding(bottom = 10.dp),
                    style = compactTypography.body1.copy(fontStyle = FontStyle.Italic),
                )
            }

            // The arguments are expiresAt, then subRate or an empty string when subRate is null.
            Text(
                text = stringResource(id = R.string.ext_details_desc, state.offer.expiresAt, state.subRate ?: ""),
                modifier = Modifier.padding(top = 6.dp),
                style = compactTypography.body1,
            )
        }

        // A 1dp divider separates the breakdown from the total and the final button.
        Divider(
            color = Colors.color03,
            thickness = 1.dp,
        )

        Column(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 25.dp),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 22.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = stringResource(id = R.string.ext_details_price),
                    style = secondaryTypography.h4.copy(color = Colors.color10, fontWeight = FontWeight.Bold),
                )

                // The total is taken as given from the state and is not summed from the rows
                // above.
                Text(
                    text = "${formatPrice(state.totalPrice)} ${stringResource(id = R.string.monthly)}",
                    style = secondaryTypography.h4.copy(color = Colors.color10, fontWeight = FontWeight.Bold),
                )
            }

            // This button passes the view model's isLoading flag through to BottomButton.
            BottomButton(
                onClick = onAccept,
                text = stringResource(id = R.string.ext_details_accept_cta),
                isLoading = isLoading,
            )
        }
    }
}
