/*
 * Builds a DorleNoRepositoryImpl over repositories that reach a TestBackend without a token, then
 * checks the question list and the report built from picked answers and the form. The calls run in
 * order: generateQuestionList, updateSelectedIds, updateMissingReportForm, and then
 * generateAssetMissingReport, whose result reflects the two updates.
 */
package com.norbeto.data.repositories.missing_bike

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.RequestResult.NetworkCallExecutor
import com.lokalise.sdk.LokaliseResources
import com.norbeto.data.api.network.TestBackend
import com.norbeto.data.repositories.BikeSpecsRepository
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.SubscriptionRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import dorleno.DorleNoReportViewModel.SelectedIds
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The missing-bike report sent with the appointment is built from the picked answers and the form. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DorleNoRepositoryImplTest {

    @Test
    fun reportCarriesTheAnswersOfABikeWithoutBattery() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // With no subscription selected the bike counts as no e-bike: no battery or charger question.
        val backend = TestBackend(null)
        val api = backend.frontendApi
        // The test uses a shared preferences file of its own, so no selected subscription carries
        // over from other tests.
        val preferences = SharedPreferenceRepository(context.getSharedPreferences("dorleno-test", Context.MODE_PRIVATE))
        val subscriptions = SubscriptionRepository(api, NetworkCallExecutor(), preferences, Dispatchers.IO)
        val repository = DorleNoRepositoryImpl(BikeSpecsRepository(GetSelectedSubscription(subscriptions)), LokaliseResources(context))

        // Only questions 1 and 4 are offered for this bike.
        assertEquals(listOf(1, 4), repository.generateQuestionList().map { it.id })
        repository.updateSelectedIds(listOf(SelectedIds(questionId = 1, answerId = 1), SelectedIds(questionId = 4, answerId = 9)))
        // The two times are epoch milliseconds: the bike was last seen at 0 and noticed missing at
        // 90 000.
        repository.updateMissingReportForm("Gone from the rack", 0L, 90_000L)

        val report = repository.generateAssetMissingReport()
        assertEquals(true, report.hasKeys)
        assertEquals(false, report.hasBattery)
        assertEquals("In a parking space", report.placement)
        assertEquals("Gone from the rack", report.whatHappened)
        // Times come out as UTC ISO-8601 with milliseconds: 0 ms is the epoch itself, and 90 000
        // ms below is 1 minute 30 seconds later.
        assertEquals("1970-01-01T00:00:00.000Z", report.lastSeenOn)
        assertEquals("1970-01-01T00:01:30.000Z", report.noticeMissingOn)
        backend.close()
    }
}
