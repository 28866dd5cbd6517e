/*
 * Renders the invoice screen. The route turns the view model's list, PDF and popup state into a
 * scaffold that shows an error, a loader or a grouped list, along with a payment web view and a
 * debt-collection bottom sheet. InvoiceRoute collects the view model flows and passes callbacks to
 * drawInvoiceScreen. That function holds the unpaid filter and calls drawInvoiceList per group,
 * which draws one drawInvoiceItem per invoice. Row taps flow back up: the download icon reaches
 * viewModel.invoiceClick, and the pay button either opens the bottom sheet or loads the payment
 * link in the web view. A download event from the view model opens the PDF outside the app, and
 * the next resume clears the invoice cache.
 */
package invoice.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ChipDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics.invoice.InvoiceAnalyticsDispatcher
import app.analytics6.TrackScreenViewEvent
import app.config.DisposableLifecycleEffect
import app.config.openPdf
import app.navigation2.ScreenEffect
import app.ui.theme.Colors
import app.ui.theme.Dimensions
import app.ui.theme.Typography
import com.norbeto.R
import com.norbeto.data.api.responses.invoice.InvoiceStatus
import com.norbeto.data.models.InvoiceUiData
import invoice.dca.dcaCompanyBottomSheet
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import loaders.CircularProgressLoader
import popup.PopupMessage
import popup.PopupVariant
import presentation.components.error.ErrorFullScreen
import ui.components.ModalBottomSheet
import ui.components.SwapWebView
import ui.components.WebViewState
import ui.components.scaffoldWithTopAppBar

/**
 * Draws the two chips that choose between all invoices and unpaid ones. filterUnpaid decides which
 * chip is selected, and both report through the one onToggle, so the caller flips a single boolean
 * and exactly one chip is selected at a time.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun drawFilterToggle(filterUnpaid: Boolean, onToggle: () -> Unit) {
    // Both chips share one colour set, where selection switches the background from color02 to
    // color09, while chipBorder adds a border only to the unselected chip.
    val colors = ChipDefaults.filterChipColors(
        backgroundColor = Colors.color02,
        selectedBackgroundColor = Colors.color09
    )
    Row(
        modifier = Modifier.padding(start = Dimensions.size5, top = Dimensions.size5, end = Dimensions.size5),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each chip only toggles the filter when it is not the selected one
        FilterChip(
            selected = !filterUnpaid,
            onClick = { if (filterUnpaid) onToggle() },
            modifier = Modifier.padding(end = Dimensions.size3),
            border = chipBorder(!filterUnpaid),
            colors = colors,
            content = { Text(text = stringResource(R.string.invoices_filter_all)) }
        )
        // The unpaid chip is selected when filterUnpaid is true; it has no end padding as it is
        // last in the row.
        FilterChip(
            selected = filterUnpaid,
            onClick = { if (!filterUnpaid) onToggle() },
            border = chipBorder(filterUnpaid),
            colors = colors,
            content = { Text(text = stringResource(R.string.invoices_filter_unpaid)) }
        )
    }
}

/**
 * Draws one invoice row followed by a divider, or nothing when the unpaid filter hides it. Through
 * drawInvoiceList, onDownloadClick receives the PDF callback (id, month, pdfUrl) and onPayClick
 * the payment callback (sentToDca, paymentLink, id). The default empty onPayClick leaves the pay
 * button inert.
 */
@Composable
private fun drawInvoiceItem(filterUnpaid: Boolean, invoice: InvoiceUiData, selectedId: String?, onDownloadClick: () -> Unit, onPayClick: () -> Unit = {}) {
    // With the filter on, only invoices that isUnPaid reports as unpaid and whose status is not
    // Pending are drawn. drawInvoiceList uses the same test to decide whether to draw the group
    // header, so the two must change together.
    if (!filterUnpaid || (invoice.isUnPaid() && invoice.invoiceStatus != InvoiceStatus.Pending)) {
        Row(
            modifier = Modifier
                .height(58.dp)
                .fillMaxWidth()
                .padding(horizontal = Dimensions.size8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // NotPaid and Paid have their own icons; every other status, Pending included, falls
            // back to the taxes icon and the color04 tint below.
            val statusIconResId = when (invoice.invoiceStatus) {
                InvoiceStatus.NotPaid -> R.drawable.icon_payments_without_background
                InvoiceStatus.Paid -> R.drawable.icon_history_without_background
                else -> R.drawable.icon_taxes_without_background
            }
            Icon(
                imageVector = ImageVector.vectorResource(statusIconResId),
                contentDescription = "Invoice status",
                modifier = Modifier.padding(end = Dimensions.size5).size(11.dp),
                tint = when (invoice.invoiceStatus) {
                    InvoiceStatus.NotPaid -> Colors.color26
                    InvoiceStatus.Paid -> Colors.color25
                    else -> Colors.color04
                }
            )
            // The inner row takes the width left between the status icon and the download button.
            // Its children split it by weight 0.5 : 0.7 : 1, so of 2.2 units the month gets about
            // 23%, the price 32% and the status cell 45%.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = invoice.month,
                    modifier = Modifier.weight(0.5f),
                    style = Typography.mediumTypography.body1
                )
                Text(
                    text = invoice.price,
                    modifier = Modifier.weight(0.7f),
                    style = Typography.mediumTypography.body1
                )
                // Statuses other than NotPaid, Paid and Pending draw no third cell, so month and
                // price then split the row 0.5 : 0.7, about 42% and 58%.
                when (invoice.invoiceStatus) {
                    InvoiceStatus.NotPaid -> {
                        // Paying is not possible without a payment link, unless the invoice went to debt collection
                        val isPayDisabled = if (!invoice.sentToDca) {
                            val paymentLink = invoice.paymentLink
                            // A null link gives null != false, which is true, and an empty link
                            // gives true, so only a non-empty link enables the button.
                            paymentLink?.isEmpty() != false
                        } else {
                            // Invoices sent to debt collection keep the button enabled even with
                            // no link, as the payment callback then opens the agency's bottom
                            // sheet instead of a web view.
                            false
                        }
                        // The disabled look comes from two places: enabled blocks the click, and
                        // the text sets color20 itself, since its style carries an explicit
                        // colour.
                        TextButton(
                            onClick = onPayClick,
                            modifier = Modifier.weight(1f),
                            enabled = !isPayDisabled,
                            contentPadding = PaddingValues(0.dp),
                            content = {
                                Text(
                                    text = stringResource(R.string.button_text_pay_now),
                                    modifier = Modifier.weight(1f),
                                    style = Typography.mediumTypography.body1.copy(
                                        color = if (isPayDisabled) Colors.color20 else Colors.color11,
                                        fontWeight = FontWeight.Bold
                                    )
                                )
                            }
                        )
                    }
                    InvoiceStatus.Paid -> {
                        Text(
                            text = stringResource(R.string.button_text_paid),
                            modifier = Modifier.weight(1f),
                            style = Typography.mediumTypography.body1
                        )
                    }
                    InvoiceStatus.Pending -> {
                        Text(
                            text = stringResource(R.string.button_text_payment_is_processing),
                            modifier = Modifier.weight(1f),
                            style = Typography.mediumTypography.body1
                        )
                    }
                    else -> {}
                }
            }
            // The download button calls onDownloadClick, which drawInvoiceList binds to the PDF
            // callback with this invoice's id, month and pdfUrl.
            IconButton(
                onClick = onDownloadClick,
                content = {
                    // Shows progress while this invoice's PDF is being downloaded
                    if (invoice.id == selectedId) {
                        // selectedId is the view model's pdfUrl value; the spinner shows only
                        // while it equals this invoice's id, and a null selectedId shows the icon
                        // on every row.
                        CircularProgressIndicator(modifier = Modifier.size(28.dp))
                    } else {
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_rounded_download_without_background),
                            contentDescription = "Download invoice",
                            modifier = Modifier.size(28.dp),
                            tint = Color.Unspecified
                        )
                    }
                }
            )
        }
        // The divider sits inside the visibility check, so filtered-out invoices leave no stray
        // line.
        Divider(modifier = Modifier.height(1.dp).fillMaxWidth(), color = Colors.color17)
    }
}

/**
 * Draws one titled group: a header, its divider, then each invoice row. It adapts the two
 * three-argument callbacks into per-row lambdas that capture each invoice's fields.
 */
@Composable
private fun drawInvoiceList(invoices: List<InvoiceUiData>, title: String, filterUnpaid: Boolean, selectedId: String?, onInvoiceClick: ((String, String, String) -> Unit), onDownloadClick: (Boolean, String?, String) -> Unit) {
    // With the filter on, a group with no payable unpaid invoice is skipped whole, header
    // included; with it off, the header shows even for an empty list.
    if (!filterUnpaid || invoices.any { it.isUnPaid() && it.invoiceStatus != InvoiceStatus.Pending }) {
        Text(
            text = title,
            modifier = Modifier.padding(start = Dimensions.size5, top = Dimensions.size12, end = Dimensions.size5, bottom = Dimensions.size12),
            style = Typography.mediumTypography.h6
        )
        Divider(modifier = Modifier.height(1.dp).fillMaxWidth(), color = Colors.color17)
        // Arguments go by position: the first lambda fills drawInvoiceItem's onDownloadClick and
        // so calls onInvoiceClick, and the second fills onPayClick and calls onDownloadClick with
        // sentToDca, paymentLink and id.
        invoices.forEach { invoice -> 
            drawInvoiceItem(filterUnpaid, invoice, selectedId, { onInvoiceClick(invoice.id, invoice.month, invoice.pdfUrl) }, { onDownloadClick(invoice.sentToDca, invoice.paymentLink, invoice.id) })
        }
    }
}

/**
 * Entry composable for the invoice screen. navArgs becomes hasUnpaid, which starts the list with
 * the unpaid filter on, but only if some invoice is also unpaid.
 */
@Composable
fun InvoiceRoute(viewModel: InvoiceViewModel = hiltViewModel(), navArgs: Boolean, onNavigateBackHandler: () -> Unit, onNavigateToHome: () -> Unit) {
    // invoicesPager drives the body (initial, loading or success), pdfUrl marks the row whose
    // download spinner shows, and pdfState drives the popup.
    val invoicesPagerState = viewModel.invoicesPager.collectAsStateWithLifecycle()
    val pdfUrlState = viewModel.pdfUrl.collectAsStateWithLifecycle()
    val pdfOpener = viewModel.pdfState.collectAsStateWithLifecycle()
    // Set after a PDF is handed to an external viewer, so the next onResume knows to clear the
    // cache; being remembered, it survives recomposition but not leaving the composition.
    val externalPdfOpened = remember { mutableStateOf(false) }
    // Holds whether the payment web view shows and which URL it loads; assigning a fresh
    // WebViewState() hides it.
    val selection = remember { mutableStateOf(WebViewState()) }
    val invoiceAnalyticsDispatcher = InvoiceAnalyticsDispatcher.rememberInteractions()
    val context = LocalContext.current

    TrackScreenViewEvent(screenName = "invoices_screen")

    // Keyed on Unit, so one collector runs for as long as the route stays in composition;
    // collectLatest cancels unfinished handling of an earlier event when a new one arrives.
    LaunchedEffect(Unit) {
        viewModel.events.collectLatest { effect -> 
            if (effect is ScreenEffect.DownloadInvoicePdf) {
                // Opening the file is left to openPdf with the current context, and its error path
                // reports to the view model through handleNoPdfError.
                context.openPdf(effect.file, handleErrorException = { viewModel.handleNoPdfError() })
                externalPdfOpened.value = true
            }
        }
    }
    // Returning from the external PDF viewer clears the cached invoice
    DisposableLifecycleEffect(onResume = { if (externalPdfOpened.value) { viewModel.clearInvoiceCache(); externalPdfOpened.value = false } })
    // Closing the web view resets the selection and then asks the view model to refresh.
    SwapWebView(
        visible = selection.value.show,
        url = selection.value.url,
        onClose = { selection.value = WebViewState(); viewModel.refresh() }
    )

    // The sheet skips its half-expanded state and closes on an outside tap. Its body is drawn only
    // while viewModel.paymentDca is non-null, and it is opened only from the payment callback
    // below through sheetState.
    ModalBottomSheet(
        skipHalfExpanded = true,
        dismissOnClickOutside = true,
        sheetContent = { _, _ ->
            viewModel.paymentDca?.let { paymentDca -> 
                dcaCompanyBottomSheet(dcaData = paymentDca, countryCode = viewModel.countryCode, dispatcher = invoiceAnalyticsDispatcher)
            }
        },
        content = { coroutine, sheetState ->
            scaffoldWithTopAppBar(
                hideTopBar = false,
                topBarHeight = Dimensions.size50,
                navIconPadding = Dimensions.size50,
                title = R.string.app_bar_title__invoices,
                alwaysShowLeftIcon = false,
                onBack = { 
                    if (selection.value.show) { 
                        // While the web view is open, back closes it the same way its own onClose
                        // does, reset then refresh, instead of leaving the screen.
                        selection.value = WebViewState()
                        viewModel.refresh() 
                    } else { 
                        // Only a back press with no web view open is tracked and leaves the
                        // screen.
                        invoiceAnalyticsDispatcher.trackBackClick()
                        onNavigateBackHandler() 
                    } 
                },
                content = { 
                    when (val state = invoicesPagerState.value) {
                        is InvoiceListState.Initial -> {
                            // The initial state shows the full-screen error, whose button
                            // navigates home rather than back.
                            ErrorFullScreen(
                                background = R.drawable.background_error_screen, 
                                title = R.string.error_screen_title, 
                                subtitle = R.string.error_screen_subtitle, 
                                buttonText = R.string.error_screen_button, 
                                onDismiss = { onNavigateToHome() }
                            )
                        }
                        is InvoiceListState.Loading -> {
                            CircularProgressLoader()
                        }
                        is InvoiceListState.Success -> {
                            // Each new pdfUrl value recomposes this call, moving the download
                            // spinner to the row whose id matches.
                            drawInvoiceScreen(
                                invoices = state.invoices, 
                                selectedId = pdfUrlState.value, 
                                hasUnpaid = navArgs, 
                                onInvoiceClick = { invoiceId, month, pdfUrl ->
                                    invoiceAnalyticsDispatcher.trackDownloadInvoice()
                                    viewModel.invoiceClick(invoiceId, month, pdfUrl)
                                }, 
                                onDownloadClick = { sentToDca, paymentLink, id ->
                                    // Invoices with the debt collection agency and no link show the agency's details
                                    if (sentToDca && paymentLink.isNullOrEmpty()) {
                                        // Runs in the coroutine scope the sheet passes in, since
                                        // the click lambda is not itself a coroutine.
                                        coroutine.launch {
                                            invoiceAnalyticsDispatcher.trackDcaInfoOpened()
                                            sheetState.show()
                                        }
                                    } else if (paymentLink != null) {
                                        // Any non-null link opens the web view here,
                                        // debt-collection or not. A null link without debt
                                        // collection does nothing. An empty link on an invoice not
                                        // sent to debt collection would also land here, but the
                                        // pay button is disabled in that case.
                                        viewModel.setPaymentInvoiceId(id)
                                        invoiceAnalyticsDispatcher.trackPayInvoice()
                                        // Shows the web view on the link; its close or a back
                                        // press later hides it and refreshes.
                                        selection.value = WebViewState(true, paymentLink)
                                    }
                                }
                            )
                            // The popup and its tracking exist only while pdfState holds a status;
                            // dismissal goes to handleClosePopUp, and the popup leaves the tree
                            // once pdfState is null again.
                            if (pdfOpener.value != null) {
                                // Keyed on the status, so it runs once each time PAID_SUCCESS is
                                // set rather than on each recomposition.
                                LaunchedEffect(pdfOpener.value) {
                                    if (pdfOpener.value === PdfStatus.PAID_SUCCESS) {
                                        invoiceAnalyticsDispatcher.trackPaymentSuccess()
                                    }
                                }
                                // isVisible is always true inside this branch. The message and the
                                // SUCCESS or ERROR variant are both picked from the same status,
                                // with a 5000 ms duration.
                                PopupMessage(
                                    popupMessage = messageResIdFor(pdfOpener.value), 
                                    isVisible = pdfOpener.value != null, 
                                    onDismiss = { viewModel.handleClosePopUp() }, 
                                    duration = 5000L, 
                                    variant = statusFor(pdfOpener.value)
                                )
                            }
                        }
                    }
                }
            )
        }
    )
}

/**
 * Lays out the filter chips and then either an empty-state message or a lazy list with one item
 * per map key, where each item draws a whole group.
 */
@Composable
private fun drawInvoiceScreen(invoices: Map<String, List<InvoiceUiData>>, selectedId: String?, hasUnpaid: Boolean, onInvoiceClick: ((String, String, String) -> Unit), onDownloadClick: (Boolean, String?, String) -> Unit) {
    // remember has no key, so the start value is computed once: on only when some invoice is
    // unpaid and hasUnpaid is true. For example, hasUnpaid true with all invoices paid starts as
    // false, and later changes to either input leave the user's choice unchanged.
    val filterUnpaid = remember { mutableStateOf(invoices.values.flatten().any { it.isUnPaid() } && hasUnpaid) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The toggle checks isUnPaid alone, while rows and group headers also drop Pending
        // invoices.
        if (invoices.values.flatten().any { it.isUnPaid() }) {
            drawFilterToggle(filterUnpaid.value, { filterUnpaid.value = !filterUnpaid.value })
        }
        // Only an empty map shows the message; a map whose keys hold empty lists goes to the lazy
        // list instead.
        if (invoices.isEmpty()) {
            // The offset lifts the centred block 50 dp above the true centre.
            Column(
                modifier = Modifier.fillMaxSize().offset(y = (-50).dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.not_available),
                    contentDescription = "Invoice status",
                    modifier = Modifier.padding(bottom = Dimensions.size12),
                    tint = Color.Unspecified
                )
                Text(
                    text = stringResource(R.string.not_available_invoices),
                    style = Typography.mediumTypography.subtitle1
                )
            }
        } else {
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                // Groups appear in the map's own key order, one lazy item each, so a long group is
                // composed as a single item. The elvis only satisfies the nullable lookup, as
                // every key comes from the same map.
                items(invoices.keys.toList()) { invoiceName -> drawInvoiceList(invoices = (invoices[invoiceName] ?: listOf()), title = invoiceName, filterUnpaid = filterUnpaid.value, selectedId = selectedId, onInvoiceClick = onInvoiceClick, onDownloadClick = onDownloadClick) }
            }
        }
    }
}

/**
 * Unselected chips get a 1 dp color07 border; selected chips rely on their background alone.
 */
private fun chipBorder(selected: Boolean): BorderStroke? {
    return if (selected) null else BorderStroke(1.dp, Colors.color07)
}

/**
 * Maps a popup status to its message text; any other status, null included, uses the generic error
 * text.
 */
private fun messageResIdFor(status: PdfStatus?): Int = when (status) {
    PdfStatus.PAID_SUCCESS -> R.string.popup_payment_success
    PdfStatus.DOWNLOAD_ERROR -> R.string.popup_download_pdf_error
    PdfStatus.NO_PDF_VIEWER_ERROR -> R.string.no_pdf_viewer_error
    else -> R.string.popup_recommendation_generic_error
}

/**
 * Only PAID_SUCCESS shows as a success popup; every other status, null included, shows as an
 * error.
 */
private fun statusFor(status: PdfStatus?) = if (status === PdfStatus.PAID_SUCCESS) PopupVariant.SUCCESS else PopupVariant.ERROR

/** The invoice list under the names the preview passes. */
@Composable
internal fun invoiceScreenEntry(
    invoicesByYear: Map<String, List<InvoiceUiData>>,
    invoiceHeader: String?,
    expandedYear: Boolean,
    openPdfPreview: (String, String, String) -> Unit,
    onLoadNextInvoices: (Boolean, String?, String) -> Unit,
) = drawInvoiceScreen(invoicesByYear, invoiceHeader, expandedYear, openPdfPreview, onLoadNextInvoices)
