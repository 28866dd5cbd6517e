package telvania.ui

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config.RemoteConfigDefaults
import app.navigation.TelvaNiaRoute
import app.navigation2.ScreenEffect
import com.norbeto.R
import com.norbeto.data.api.network.setRemoteConfigDefaults
import com.norbeto.data.repositories.cancel_subscription.CancelSubscriptionRepositoryImpl
import com.norbeto.data.repositories.cancel_subscription.TelvaNia
import features.BackendRule
import features.SignedInGraph
import features.awaitMain
import features.bikeTab
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J30: after the retention offer, the bike tab opens the churn survey once, for the member's subscription. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChurnSurveyJobTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun surveyPageCarriesTheSubscription() {
        setRemoteConfigDefaults(RemoteConfigDefaults.instance.defaults + ("show_churn_survey" to true))
        val graph = SignedInGraph(backend)
        val cancellations = CancelSubscriptionRepositoryImpl(graph.api, graph.executor)
        // What DorsaNoOverviewViewModel stores once the retention offer is taken.
        cancellations.updateTelvaNia(TelvaNia(true, true))
        val viewModel = bikeTab(graph, cancellations)
        val scope = MainScope()
        var survey: ScreenEffect.ToTelvaNia? = null
        viewModel.navigationEvents.onEach { if (it is ScreenEffect.ToTelvaNia) survey = it }.launchIn(scope)
        awaitMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            survey != null
        }
        val subscriptionId = graph.selected.getSelectedCachedSubscription()!!.uuid
        val route = TelvaNiaRoute.Start(survey!!.customerId, survey!!.isSingleQuestionSurvey, survey!!.subscriptionId).route
        assertTrue(route, route.endsWith("/true/$subscriptionId"))
        assertFalse(cancellations.getTelvaNia().show)

        // The page the survey screen loads for that route.
        val context = ApplicationProvider.getApplicationContext<Application>()
        val state = TelvaNiaStartState(context.getString(R.string.churn_survey_single_question_title), survey!!.customerId, subscriptionId)
        val page = shadowOf(createWebView(context, state, {}, {})).lastLoadData.data
        assertTrue(page, page.contains("subscription_id=$subscriptionId"))
        scope.cancel()
    }
}
