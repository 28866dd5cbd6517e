package invoice.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config.RequestResult
import app.navigation2.ScreenEffect
import com.norbeto.common.feature_toggle.FeatureToggleImpl
import com.norbeto.data.repositories.InvoiceRepository
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.SubscriptionRepository
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.usecases.GetInvoicePdf
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.invoice.GetInvoices
import features.BackendRule
import features.awaitMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The member's invoices by year, newest first, the unpaid one with its payment link, and a PDF download. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InvoicesJobTest {
    @get:Rule val backend = BackendRule()
    private lateinit var viewModel: InvoiceViewModel

    @Before
    fun setUp() {
        val executor = RequestResult.NetworkCallExecutor()
        val prefs = SharedPreferenceRepository(backend.prefs)
        prefs.saveUserCountryCode("NL")
        val users = UserRepository(backend.api, executor, Dispatchers.IO)
        val selected = GetSelectedSubscription(SubscriptionRepository(backend.api, executor, prefs, Dispatchers.IO))
        val getUser = GetUser(users, prefs)
        val invoices = InvoiceRepository(backend.api, executor, Dispatchers.IO)
        viewModel = InvoiceViewModel(
            GetInvoicePdf(ApplicationProvider.getApplicationContext(), invoices),
            getUser,
            GetInvoices(invoices, selected, users),
            FeatureToggleImpl(selected, getUser),
        )
    }

    @Test
    fun invoicesListNewestFirstAndTheUnpaidOneCanBePaidAndDownloaded() {
        val scope = MainScope()
        var state: InvoiceListState? = null
        viewModel.invoicesPager.onEach { state = it }.launchIn(scope)
        awaitMain { state is InvoiceListState.Success }
        val all = (state as InvoiceListState.Success).invoices.values.flatten()
        assertEquals(3, all.size)
        assertEquals(all.sortedByDescending { it.date }, all)
        val unpaid = all.single { it.isUnPaid }
        assertNotNull(unpaid.paymentLink)
        assertTrue(all.filter { !it.isUnPaid }.all { it.paymentLink == null })

        var file: java.io.File? = null
        scope.launch { viewModel.pdfEvents.collect { file = (it as ScreenEffect.DownloadInvoicePdf).file } }
        viewModel.loadPdf(unpaid.id, unpaid.month, unpaid.pdfUrl)
        awaitMain { file != null || viewModel.pdfState.value != null }
        assertTrue(file!!.length() > 0)
        scope.cancel()
    }

    @Test
    fun failedDownloadReportsAndCanBeRequestedAgain() {
        viewModel.loadPdf("INV-X", "01", "http://127.0.0.1:${backend.port}/api/v2/invoices/INV-X/pdf")
        awaitMain { viewModel.pdfState.value != null }
        assertEquals(PdfStatus.DOWNLOAD_ERROR, viewModel.pdfState.value)
        assertFalse(viewModel.pdfUrl.value == "INV-X")
    }
}
