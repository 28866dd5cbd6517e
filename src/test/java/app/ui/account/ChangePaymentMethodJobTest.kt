package app.ui.account

import android.app.Application
import app.account.AccountAnalytics
import app.analytics6.DefaultAnalyticsRepository
import com.norbeto.data.repositories.VoucherRepository
import com.norbeto.data.repositories.account.AccountRepositoryImpl
import com.norbeto.data.repositories.payments.PaymentRepositoryImpl
import com.norbeto.data.usecases.LogoutUser
import com.norbeto.data.usecases.StoreAuthState
import com.norbeto.data.usecases.StoreAuthToken
import features.BackendRule
import features.SignedInGraph
import features.awaitMain
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J41: the account menu's payment row opens the change-payment page built from the member's payment recipient. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangePaymentMethodJobTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun paymentPageCarriesTheRecipientsCountryAndReference() {
        val graph = SignedInGraph(backend)
        val auth = backend.backend.authStorage
        val viewModel = AccountViewModel(
            AccountRepositoryImpl(graph.getUser, graph.selected, VoucherRepository(graph.api, graph.executor), Dispatchers.IO),
            graph.getUser,
            LogoutUser(graph.users, StoreAuthToken(auth), StoreAuthState(auth), graph.prefs),
            graph.selected,
            AccountAnalytics(DefaultAnalyticsRepository()),
            PaymentRepositoryImpl(graph.api, graph.executor),
        )
        var url: String? = null
        // What the screen does on the PAYMENT row.
        viewModel.loadRecipient { isSuccess, language, recipient ->
            if (isSuccess && recipient != null) url = viewModel.getPaymentUrl("$language-${recipient.countryCode}", recipient.externalReference)
        }
        awaitMain { url != null }
        assertEquals(
            "https://bikeservice.example/${graph.getUser.getUserLocale()}-NL/account/payment-method/change?er=NB-1001" +
                "&utm_source=app&utm_medium=referral&utm_campaign=paymentmethod_screen",
            url,
        )
    }
}
