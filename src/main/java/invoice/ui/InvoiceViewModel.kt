/*
 * The view model serves an invoices screen. It turns a stream of invoice results into date-sorted,
 * year-grouped list states, downloads an invoice PDF on request, and reports outcomes through a
 * status state flow and a one-shot event flow. invoicesPager passes getInvoices through
 * watchSelectedInvoicePaid and then InvoiceListFlow, whose InvoiceUiMapper turns each result into
 * an InvoiceListState. loadPdf keeps at most one download job running and uses mutablePdfUrl to
 * mark which invoice is loading. selectedInvoiceId links payment to the list: when a later list
 * shows that invoice paid, the status becomes PAID_SUCCESS.
 */
package invoice.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.RequestResult
import app.navigation2.ScreenEffect
import com.norbeto.common.feature_toggle.FeatureToggleRepository
import com.norbeto.data.api.responses.invoice.Invoice
import com.norbeto.data.models.InvoiceUiData
import com.norbeto.data.models.RemoteConfigInvoicePaymentDca
import com.norbeto.data.usecases.GetInvoicePdf
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.invoice.GetInvoices
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import sharing.shareRestartable

class InvoiceViewModel(
    private val getInvoicePdf: GetInvoicePdf,
    getUser: GetUser,
    getInvoices: GetInvoices,
    featureToggleRepository: FeatureToggleRepository,
) : ViewModel() {

    /**
     * Holds the current download so the next loadPdf call can cancel it before starting another.
     */
    private var pdfJob: Job? = null

    /**
     * Without replay, an effect emitted while nothing collects pdfEvents is dropped rather than
     * kept for a later collector.
     */
    private val mutablePdfEvents: MutableSharedFlow<ScreenEffect> = MutableSharedFlow()
    val pdfEvents: SharedFlow<ScreenEffect> = mutablePdfEvents

    /**
     * Despite its name, this holds the id of the invoice whose PDF is downloading, and null when
     * no download is running.
     */
    private val mutablePdfUrl = MutableStateFlow<String?>(null)
    val pdfUrl: StateFlow<String?> = mutablePdfUrl.asStateFlow()

    private val mutablePdfState = MutableStateFlow<PdfStatus?>(null)
    val pdfState: StateFlow<PdfStatus?> = mutablePdfState.asStateFlow()

    private val selectedInvoiceId = mutableStateOf<String?>(null)
    val countryCode: String? = getUser.getUserCountryCode()

    val paymentDca: RemoteConfigInvoicePaymentDca.Dca? =
        featureToggleRepository.getInvoicePaymentDca().findByCountry(countryCode)

    private fun watchSelectedInvoicePaid(
        flow: Flow<RequestResult<List<Invoice>>>,
    ): Flow<RequestResult<List<Invoice>>> = flow.onEach { result ->
        if (result is RequestResult.Success) {
            result.data
                .firstOrNull { invoice -> invoice.invoiceId == selectedInvoiceId.value }
                ?.let { foundInvoice ->
                    if (foundInvoice.paid) {
                        // This runs in its own coroutine so the 600 ms delay does not hold back
                        // the list emission. Clearing the id afterwards keeps later refreshes from
                        // repeating PAID_SUCCESS.
                        viewModelScope.launch {
                            delay(600)
                            mutablePdfState.value = PdfStatus.PAID_SUCCESS
                            selectedInvoiceId.value = null
                        }
                    }
                }
        }
    }

    fun clearInvoiceCache() {
        getInvoicePdf.deleteInvoiceDirectory()
    }

    fun loadPdf(invoiceId: String, month: String, pdfUrl: String) {
        // mutablePdfUrl holds an invoice id only while that invoice loads, so a second tap during
        // the same download is ignored. After success or error it is null again, so the same
        // invoice can be fetched anew.
        if (this.pdfUrl.value == invoiceId) return

        val previousJob = pdfJob
        if (previousJob != null && previousJob.isActive) {
            pdfJob?.cancel()
        }
        pdfJob = viewModelScope.launch {
            getInvoicePdf(month, pdfUrl).collectLatest { result ->
                when (result) {
                    is RequestResult.Error -> {
                        mutablePdfState.value = PdfStatus.DOWNLOAD_ERROR
                        mutablePdfUrl.value = null
                    }
                    is RequestResult.Loading -> mutablePdfUrl.value = invoiceId
                    is RequestResult.Success -> {
                        // The loading marker is cleared before emit, which can suspend, so the
                        // screen stops showing progress first.
                        mutablePdfUrl.value = null
                        mutablePdfEvents.emit(
                            ScreenEffect.DownloadInvoicePdf(result.data),
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * WhileSubscribed(5000) keeps the upstream alive for 5 s after the last subscriber leaves, so
     * a short gap does not refetch. Subscribers start from Loading.
     */
    val invoicesPager = watchSelectedInvoicePaid(getInvoices())
        .let { flow -> InvoiceListFlow(flow, getUser) }
        .shareRestartable(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = InvoiceListState.Loading,
        )

    fun clearPdfState() {
        mutablePdfState.value = null
    }

    fun setNoPdfViewerError() {
        mutablePdfState.value = PdfStatus.NO_PDF_VIEWER_ERROR
    }

    fun refresh() {
        invoicesPager.restart()
    }

    fun setSelectedInvoiceId(id: String) {
        selectedInvoiceId.value = id
    }

    // The names the invoices screen calls these by.
    val events: SharedFlow<ScreenEffect> get() = pdfEvents

    fun invoiceClick(invoiceId: String, month: String, pdfUrl: String) = loadPdf(invoiceId, month, pdfUrl)

    fun setPaymentInvoiceId(id: String) = setSelectedInvoiceId(id)

    fun handleClosePopUp() = clearPdfState()

    fun handleNoPdfError() = setNoPdfViewerError()

    class InvoiceListFlow(
        private val invoices: Flow<RequestResult<List<Invoice>>>,
        private val getUser: GetUser,
    ) : Flow<InvoiceListState> {
        // Each collection collects invoices again with a fresh mapper, so nothing is shared
        // between collectors.
        override suspend fun collect(collector: FlowCollector<InvoiceListState>) {
            invoices.collect(InvoiceUiMapper(collector, getUser))
        }
    }

    class InvoiceUiMapper(
        private val collector: FlowCollector<InvoiceListState>,
        private val getUser: GetUser,
    ) : FlowCollector<RequestResult<List<Invoice>>> {
        override suspend fun emit(value: RequestResult<List<Invoice>>) {
            // Error maps to Initial, not to a distinct error state. For Success, the country code
            // and locale are read again on each emission, then items are sorted newest first and
            // grouped by year; groupBy keeps first-seen order, so years also come out newest
            // first.
            val result = when (value) {
                is RequestResult.Error -> InvoiceListState.Initial
                is RequestResult.Loading -> InvoiceListState.Loading
                is RequestResult.Success -> InvoiceListState.Success(
                    invoices = value.data.map { invoice ->
                        invoice.toUIData(getUser.getUserCountryCode(), getUser.getUserLocale())
                    }
                        .sortedWith(InvoiceDateComparator())
                        .groupBy(InvoiceUiData::year)
                )
            }
            collector.emit(result)
        }
    }

    // Newest invoices first
    class InvoiceDateComparator : Comparator<InvoiceUiData> {
        /**
         * Swapping a and b makes the order descending. compareValues ranks null below any value,
         * so an invoice with a null date would come last.
         */
        override fun compare(a: InvoiceUiData, b: InvoiceUiData) =
            compareValues(b.date, a.date)
    }
}
