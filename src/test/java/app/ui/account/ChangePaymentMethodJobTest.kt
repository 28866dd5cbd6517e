/*
 * Builds the account view model from a SignedInGraph over the BackendRule, then runs loadRecipient
 * with the same callback the screen uses. The callback joins the language and the recipient's
 * country as "<language>-<country>" and passes it with the external reference to getPaymentUrl.
 * The expected URL therefore combines the user's locale with "NL" and "NB-1001".
 */
package app.ui.account

import android.app.Application
import features.BackendRule
import features.SignedInGraph
import features.accountViewModel
import features.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The account menu's payment row opens the change-payment page built from the member's payment recipient. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangePaymentMethodJobTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun paymentPageCarriesTheRecipientsCountryAndReference() {
        val graph = SignedInGraph(backend)
        val viewModel = accountViewModel(graph, backend)
        var url: String? = null
        // What the screen does on the PAYMENT row.
        viewModel.loadRecipient { isSuccess, language, recipient ->
            if (isSuccess && recipient != null) url = viewModel.getPaymentUrl("$language-${recipient.countryCode}", recipient.externalReference)
        }
        // The url is set only when the callback reports success with a recipient; any other
        // outcome leaves it null, and the wait times out.
        awaitMain { url != null }
        assertEquals(
            "https://bikeservice.example/${graph.getUser.getUserLocale()}-NL/account/payment-method/change?er=NB-1001" +
                "&utm_source=app&utm_medium=referral&utm_campaign=paymentmethod_screen",
            url,
        )
    }
}
