package dorleno

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics.bike.AbTestBikeReportAnalytics
import app.analytics.bike.DorleNoReportAnalytics
import app.analytics6.DefaultAnalyticsRepository
import app.config.RequestResult
import app.navigation.DorleNoRoute
import com.lokalise.sdk.LokaliseResources
import com.norbeto.R
import com.norbeto.data.repositories.BikeSpecsRepository
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.SubscriptionRepository
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.repositories.missing_bike.DorleNoRepositoryImpl
import com.norbeto.data.repositories.navigattion.NavTargetWithCallback
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import features.BackendRule
import features.awaitMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J21: answer the missing-bike questions, describe it with both dates, and go on to the summary. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MissingBikeReportJobTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun answeredQuestionsAndCompleteFormLeadToTheSummary() {
        val executor = RequestResult.NetworkCallExecutor()
        val prefs = SharedPreferenceRepository(backend.prefs)
        val users = UserRepository(backend.api, executor, Dispatchers.IO)
        val subscriptions = SubscriptionRepository(backend.api, executor, prefs, Dispatchers.IO)
        subscriptions.storeSelectedSubscription(runBlocking { users.getUserSuspend() }.subscriptions.first())
        val selected = GetSelectedSubscription(subscriptions)
        val reports = DorleNoRepositoryImpl(BikeSpecsRepository(selected), LokaliseResources(ApplicationProvider.getApplicationContext()))
        val navigator = NavigatorRepository()
        val analytics = DefaultAnalyticsRepository()
        val viewModel = DorleNoReportViewModel(reports, navigator, DorleNoReportAnalytics(analytics), AbTestBikeReportAnalytics(analytics), selected)
        val scope = MainScope()
        var target: NavTargetWithCallback? = null
        navigator.getSharedFlow().onEach { target = it }.launchIn(scope)
        awaitMain { true }

        // The classic bike gets the two questions that are not about a battery.
        val questions = viewModel.getQuestionList()
        assertEquals(listOf(1, 4), questions.map { it.id })
        val yes = questions[0].answerList.first { it.answerResId == R.string.answer_yes }
        viewModel.selectAnswer(1, questions[0].answerList.last().id)
        viewModel.selectAnswer(1, yes.id)
        assertFalse(viewModel.isNextEnabled())
        viewModel.selectAnswer(4, questions[1].answerList.first().id)
        assertTrue(viewModel.isNextEnabled())
        viewModel.onNextPressed()
        assertEquals(DorleNoReportViewModel.ReportQuestion.FORM, viewModel.getQuestionScreenData().reportQuestion)

        viewModel.updateDescription("Gone from the rack at the station")
        viewModel.setBikeLastSeenDate(1_000L)
        assertFalse(viewModel.isNextEnabled())
        viewModel.setBikeLastNoticeGone(2_000L)
        assertTrue(viewModel.isNextEnabled())
        viewModel.onNextPressed()
        awaitMain { target != null }
        assertEquals(DorleNoRoute.SummaryReport, target!!.navTarget)
        assertEquals("Gone from the rack at the station", reports.getMissingReportForm()!!.description)
        assertEquals(listOf(yes), reports.getSelectedAnswersWithQuestions().first { it.id == 1 }.answerList)
        scope.cancel()
    }

    @Test
    fun backOnTheFormClearsItAndBackOnTheFirstQuestionLeaves() {
        val prefs = SharedPreferenceRepository(backend.prefs)
        val selected = GetSelectedSubscription(SubscriptionRepository(backend.api, RequestResult.NetworkCallExecutor(), prefs, Dispatchers.IO))
        val reports = DorleNoRepositoryImpl(BikeSpecsRepository(selected), LokaliseResources(ApplicationProvider.getApplicationContext()))
        val analytics = DefaultAnalyticsRepository()
        val viewModel = DorleNoReportViewModel(reports, NavigatorRepository(), DorleNoReportAnalytics(analytics), AbTestBikeReportAnalytics(analytics), selected)
        viewModel.onNextPressed()
        viewModel.updateDescription("text")
        var left = false
        viewModel.onBackPressed { left = true }
        assertFalse(left)
        assertEquals("", viewModel.getFormState().value.description)
        viewModel.onBackPressed { left = true }
        assertTrue(left)
    }
}
