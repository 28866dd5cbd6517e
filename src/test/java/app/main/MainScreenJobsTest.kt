package app.main

import android.app.Activity
import android.app.Application
import android.net.Uri
import androidx.activity.ComponentActivity
import app.analytics6.DefaultAnalyticsRepository
import app.deeplink.DeepLinkRouter
import backend.userState
import com.google.android.play.core.review.testing.FakeReviewManager
import com.norbeto.analytics.main.MainBottomNavigationAnalyticsDispatcher
import com.norbeto.data.repositories.DeepLinksRepository
import com.norbeto.data.repositories.device.DeviceRepositoryImpl
import com.norbeto.data.repositories.renvarel.JalvoVelRepositoryImpl
import com.norbeto.data.usecases.CheckUpSharedPreferenceUseCase
import com.norbeto.data.usecases.GetBookedSwapBlocks
import com.norbeto.utils.inAppReview.DefaultInAppReviewManager
import features.BackendRule
import features.SignedInGraph
import features.awaitMain
import features.registerActivity
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main screen's jobs: rate the app, and route a deep link to its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainScreenJobsTest {
    @get:Rule val backend = BackendRule()

    private fun mainViewModel(graph: SignedInGraph) = MainViewModel(
        GetBookedSwapBlocks(graph.appointments), graph.selected,
        DeepLinksRepository(graph.toggles, CheckUpSharedPreferenceUseCase(graph.prefs, graph.toggles)),
        MainBottomNavigationAnalyticsDispatcher(DefaultAnalyticsRepository()), graph.prefs, graph.toggles,
        DeviceRepositoryImpl(graph.api, graph.executor), JalvoVelRepositoryImpl(graph.api, graph.executor, graph.selected, Dispatchers.IO),
    )

    private fun <T : Activity> started(type: Class<T>): T {
        registerActivity(type)
        return Robolectric.buildActivity(type).setup().get()
    }

    /** After a booking the main screen asks for a review once, through Play's review flow (its own test manager). */
    @Test
    fun reviewIsAskedOnceAfterABooking() {
        val graph = SignedInGraph(backend)
        val viewModel = mainViewModel(graph)
        // What a confirmed booking leaves (PlanningConfirmViewModel, PickTimeSlotOnStoreViewModel).
        graph.prefs.showInAppRatingDialog(true)
        assertTrue(viewModel.shouldShowInAppRatingDialog())

        // What MainActivity's main screen does while the flag is set.
        val activity = started(ComponentActivity::class.java)
        var failed = false
        DefaultInAppReviewManager(FakeReviewManager(activity)).launchReviewFlow(
            activity,
            onReviewRequestSuccess = { viewModel.setInAppRatingDialogShown(false) },
            onReviewRequestFail = { failed = true },
        )
        awaitMain { failed || !viewModel.shouldShowInAppRatingDialog() }
        assertFalse(failed)
    }

    /** A link's destination, resolved at the start and handed to the main screen, opens its screen. */
    @Test
    fun invoicesLinkOpensTheInvoices() {
        val viewModel = mainViewModel(SignedInGraph(backend))
        val target = DeepLinkRouter(Uri.parse("https://app.norbeto.example/open?destination=invoices")).resolveDestination()!!.target
        val activity = started(ComponentActivity::class.java)
        var invoices = false
        var profile = false
        viewModel.invoicesFlow.observe(activity) { invoices = true }
        viewModel.profileFlow.observe(activity) { profile = true }
        // The start hands the destination's name to MainActivity (EXTRA_DEEP_LINK).
        viewModel.handleDeepLink(target.name)
        awaitMain { invoices }
        assertFalse(profile)
    }

    /** A service appointment's link does not open a booked drop-off, which the drop-off's link opens. */
    @Test
    fun serviceLinkDoesNotOpenADropOff() {
        backend.backend.server.userState("token-anna")["appointments"].asJsonArray[0].asJsonObject.addProperty("type", "Pickup")
        val viewModel = mainViewModel(SignedInGraph(backend))
        val opened = mutableListOf<Any?>()
        viewModel.blockFlow.observeEvents(started(ComponentActivity::class.java)) { opened += it }
        listOf("service", "drop_off").forEach {
            viewModel.handleDeepLink(DeepLinkRouter(Uri.parse("https://app.norbeto.example/open?destination=${it}_appointment_status")).resolveDestination()!!.target.name)
        }
        awaitMain { opened.isNotEmpty() }
        runCatching { awaitMain(3_000) { opened.size > 1 } }
        assertEquals(1, opened.size)
    }
}
