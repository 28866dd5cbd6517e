package com.norbeto.ui.scanner

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.config.RequestResult
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.data.Issue
import com.norbeto.presentation.ui.start.StartActivity
import com.norbeto.start.TestKeyStore
import com.norbeto.start.forgetFirebase
import com.norbeto.start.startAppBackend
import com.norbeto.ui.home.HomeActivity
import com.norbeto.ui.planswap.appointmenttimeblock.ChooseAppointmentTimeBlockActivity
import com.norbeto.ui.planswap.confirmation.SwapConfirmationActivity
import com.norbeto.ui.planswap.mivenia.MiveNiaActivity
import com.norbeto.ui.planswap.searchswaplocation.SearchSwapLocationActivity
import com.norbeto.ui.planswap.selectissues.IssueSelectionActivity
import com.norbeto.ui.planswap.storetimeblock.ChooseStoreTimeBlockActivity
import com.norbeto.ui.planswap.summary.SummaryActivity
import com.norbeto.ui.scanner.scannerinfo.ScannerInfoActivity
import com.squareup.picasso.PicassoProvider
import features.awaitMain
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.lang.reflect.Proxy
import java.time.temporal.TemporalAdjusters
import java.util.Date
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * J19: a guest taps Scan on the start screen; the code the scanner decodes is looked up at the
 * backend and the guest's home shows the bike, whose swap leads to the issue selection; at a store
 * of the bike's city a block is booked for the bike, or a home visit at an address in its service
 * area. An unknown code shows the
 * error and the scanner stays; its info button tells where the code is.
 */
@RunWith(RobolectricTestRunner::class)
class ScanJobTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = forgetFirebase()

    private fun scan(code: String, check: (ScanActivity) -> Unit) {
        TestKeyStore.install()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val backend = startAppBackend()
        try {
            ActivityScenario.launch(ScanActivity::class.java).use { scenario ->
                scenario.onActivity { it.handleResult(Result(code, null, null, BarcodeFormat.QR_CODE)) }
                awaitMain {
                    var loading = true
                    scenario.onActivity { loading = it.findViewById<View>(R.id.loader).visibility == View.VISIBLE }
                    !loading
                }
                scenario.onActivity(check)
            }
        } finally {
            backend.stop()
        }
    }

    /** The screen [intent] opens, once [ready] holds. */
    private fun <T : android.app.Activity> open(type: Class<T>, intent: Intent, ready: (T) -> Boolean = { true }): T {
        assertEquals(type.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(type, intent).setup().get()
        awaitMain { ready(screen) }
        return screen
    }

    /** On the time-block screen [blocks], picks a Monday with [selectDay], continues and confirms the booking on the summary. */
    private fun bookAMonday(blocks: android.app.Activity, selectDay: (Date) -> Unit) {
        val monday = LocalDate.now().plusDays(1).with(TemporalAdjusters.next(DayOfWeek.MONDAY))
        selectDay(Date.from(monday.atStartOfDay(ZoneId.systemDefault()).toInstant()))
        awaitMain { blocks.findViewById<View>(R.id.continue_button).isEnabled }
        blocks.findViewById<View>(R.id.continue_button).performClick()

        val summary = open(SummaryActivity::class.java, shadowOf(blocks).nextStartedActivity)
        summary.findViewById<View>(R.id.continueButton).performClick()
        awaitMain { shadowOf(summary).peekNextStartedActivity() != null }
        assertEquals(SwapConfirmationActivity::class.java.name, shadowOf(summary).nextStartedActivity.component!!.className)
    }

    @Test
    fun guestScansTheBikeAndBooksASwapAtAStore() {
        TestKeyStore.install()
        // Android starts the manifest's providers with the app; Picasso takes its context from its own
        Robolectric.setupContentProvider(PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
        val video = Uri.parse("android.resource://${app.packageName}/${R.raw.norbeto_ambience_video}")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, video), ShadowMediaPlayer.MediaInfo(10_000, 0))
        ActivityScenario.launch(StartActivity::class.java).use { start ->
            start.onActivity {
                it.findViewById<View>(R.id.scanButton).performClick()
                assertEquals(ScanActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className)
            }
        }
        scan("PWR-5678") { scanner ->
            val bikeName = app.getString(R.string.subscription_card_bike_name_format, "PWR-5678")
            val home = open(HomeActivity::class.java, shadowOf(scanner).nextStartedActivity) {
                it.findViewById<TextView>(R.id.assetCardBikeNameTextView).text == bikeName
            }
            home.findViewById<View>(R.id.homeButtonsSubscriptionDetail).findViewById<View>(R.id.left_button).performClick()
            assertEquals(IssueSelectionActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

            // the bike's city's store; a Monday is picked so that a block is open whatever today is (closed on Sunday)
            val graph = App.get(app).applicationComponent
            val store = graph.storeRepository().getStoresByBusinessId("bu-ams").blockingGet().first { it.locationId == "st-ams-1" }
            ChooseStoreTimeBlockActivity.start(home, store, listOf(Issue.FRONT_WHEEL))
            val blocks = open(ChooseStoreTimeBlockActivity::class.java, shadowOf(home).nextStartedActivity)
            bookAMonday(blocks, blocks.presenter::selectDay)

            // the owner's appointments list it at that store, for the scanned bike's subscription
            graph.authstorage().storeAuthToken("token-anna")
            val booked = runBlocking { graph.appointmentrepository().getBookedSwapBlocksWithFlow().last() }
            val appointment = (booked as RequestResult.Success).data.single { it.address?.storeInfo?.locationId == "st-ams-1" && it.subscriptionNumber == 5002 }
            assertTrue(appointment.remarks!!.containsKey("front_wheel"))
        }
    }

    @Test
    fun guestScansTheBikeAndBooksAHomeVisit() {
        TestKeyStore.install()
        Robolectric.setupContentProvider(PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
        // The map renderer comes with Play services, which this device lacks: camera updates are plain values.
        CameraUpdateFactory.zza(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICameraUpdateFactoryDelegate::class.java))
            { _, _, args -> ObjectWrapper.wrap(args) } as ICameraUpdateFactoryDelegate)
        scan("PWR-5678") { scanner ->
            val home = open(HomeActivity::class.java, shadowOf(scanner).nextStartedActivity)
            MiveNiaActivity.start(home, listOf(Issue.FRONT_WHEEL))
            val mivenia = open(MiveNiaActivity::class.java, shadowOf(home).nextStartedActivity)
            mivenia.findViewById<View>(R.id.miveNiaAtLocationButton).performClick()

            // an address in the bike's business unit's area, picked from the search's results
            val search = open(SearchSwapLocationActivity::class.java, shadowOf(mivenia).nextStartedActivity)
            search.findViewById<View>(R.id.searchSwapSearchView).findViewById<EditText>(R.id.widgetInputEditText).setText("Damrak 5")
            awaitMain { shadowOf(app).latestPopupWindow?.isShowing == true }
            val results = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.widgetSearchPopupRecyclerView)
            results.measure(0, 0); results.layout(0, 0, 1000, 1000)
            results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            awaitMain { search.findViewById<TextView>(R.id.searchSwapLocationMapCardAddress).text == "Damrak 5" }
            search.findViewById<View>(R.id.searchSwapLocationMapCardContinueButton).performClick()

            // the van's blocks there on a Monday (none on Sundays)
            val blocks = open(ChooseAppointmentTimeBlockActivity::class.java, shadowOf(search).nextStartedActivity)
            bookAMonday(blocks, blocks.presenter::selectDay)

            // the owner's appointments list the home visit at that address, for the scanned bike's subscription
            val graph = App.get(app).applicationComponent
            graph.authstorage().storeAuthToken("token-anna")
            val booked = runBlocking { graph.appointmentrepository().getBookedSwapBlocksWithFlow().last() }
            val appointment = (booked as RequestResult.Success).data.single { it.address?.street == "Damrak" && it.subscriptionNumber == 5002 }
            assertNull(appointment.address!!.storeInfo)
        }
    }

    @Test
    fun unknownCodeShowsTheError() {
        scan("NO-SUCH-BIKE") {
            assertNull(shadowOf(it).nextStartedActivity)
            shadowOf(it.mainLooper).idleFor(java.time.Duration.ofMillis(600))
            assertEquals(it.getString(R.string.general_error), it.findViewById<View>(R.id.scannerError).findViewById<TextView>(R.id.widgetErrorText).text)
            // where to find the code on the bike
            shadowOf(it).clickMenuItem(R.id.scanInfoButton)
            val info = Robolectric.buildActivity(ScannerInfoActivity::class.java, shadowOf(it).nextStartedActivity).setup().get()
            assertEquals(it.getString(R.string.scanner_info_title), info.findViewById<TextView>(R.id.title).text)
        }
    }
}
