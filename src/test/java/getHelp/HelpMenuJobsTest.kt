package getHelp

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics6.DefaultAnalyticsRepository
import app.navigation2.ScreenEffect
import app.support.SupportViewModel
import com.lokalise.sdk.LokaliseResources
import com.norbeto.analytics.support.SupportAnalyticsDispatcher
import com.norbeto.data.repositories.support.SupportRepositoryImpl
import features.BackendRule
import features.SignedInGraph
import features.awaitMain
import helpmenu.AccountItemId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Contact customer service by call, e-mail or the help centre (the help menu runs from the bike tab in app.prilalio.BikeHomeJobTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpMenuJobsTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun supportOffersCallMailAndHelpCentreForTheMembersCountry() {
        val graph = SignedInGraph(backend)
        val viewModel = SupportViewModel(
            SupportRepositoryImpl(Dispatchers.IO), graph.getUser, SupportAnalyticsDispatcher(DefaultAnalyticsRepository()),
            LokaliseResources(ApplicationProvider.getApplicationContext()),
        )
        awaitMain { viewModel.state.value.itemList.isNotEmpty() }
        assertEquals("NL", viewModel.state.value.userCountry)
        val effects = mutableListOf<ScreenEffect>()
        val scope = MainScope()
        viewModel.events.onEach { effects += it }.launchIn(scope)
        awaitMain { true }
        viewModel.onItemListClick(AccountItemId.CALL_PHONE_NUMBER)
        viewModel.onItemListClick(AccountItemId.EMAIL)
        viewModel.onItemListClick(AccountItemId.HELP)
        awaitMain { effects.size == 3 }
        assertEquals(ScreenEffect.ToOpenCallActivity("NL"), effects[0])
        assertTrue((effects[1] as ScreenEffect.ToOpenEmailIntent).email!!.contains("@"))
        assertTrue((effects[2] as ScreenEffect.ToOpenBrowser).url.startsWith("http"))
        scope.cancel()
    }
}
