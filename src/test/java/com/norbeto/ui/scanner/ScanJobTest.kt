package com.norbeto.ui.scanner

import android.Manifest
import android.app.Activity
import android.app.Application
import android.graphics.drawable.VectorDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.config.RequestResult
import backend.BackendServer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.data.Issue
import com.norbeto.data.IssueSubtypeList
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.presentation.ui.start.StartActivity
import com.norbeto.start.TestKeyStore
import com.norbeto.start.forgetFirebase
import com.norbeto.start.startAppBackend
import com.norbeto.ui.home.HomeActivity
import com.norbeto.ui.planswap.appointmenttimeblock.ChooseAppointmentTimeBlockActivity
import com.norbeto.ui.planswap.confirmation.SwapConfirmationActivity
import com.norbeto.ui.planswap.issuespecification.SpecifyIssuesActivity
import com.norbeto.ui.planswap.mivenia.MiveNiaActivity
import com.norbeto.ui.planswap.searchswaplocation.SearchSwapLocationActivity
import com.norbeto.ui.planswap.selectissues.IssueSelectionActivity
import com.norbeto.ui.planswap.storetimeblock.ChooseStoreTimeBlockActivity
import com.norbeto.ui.planswap.summary.SummaryActivity
import com.norbeto.ui.scanner.scannerinfo.ScannerInfoActivity
import com.squareup.picasso.PicassoProvider
import features.mapWithoutPlayServices
import features.awaitMain
import features.awaitValue
import java.time.Duration
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * A guest taps Scan on the start screen and the scanner decodes the bike's code; the guest's
 * home shows the bike, whose swap button leads through the issue selection and specification to a
 * store's or a home visit's block, the summary and the confirmation; the owner's appointments then
 * list the booking for the scanned bike. An unknown code shows the error and the scanner stays.
 */
@RunWith(RobolectricTestRunner::class)
class ScanJobTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        TestKeyStore.install()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Android starts the manifest's providers with the app; Picasso takes its context from its own
        Robolectric.setupContentProvider(PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
        val video = Uri.parse("android.resource://${app.packageName}/${R.raw.norbeto_ambience_video}")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, video), ShadowMediaPlayer.MediaInfo(10_000, 0))
        backend = startAppBackend()
    }

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle()
        // The issues are enum constants that outlive the test's screens (a new process would start them clean).
        Issue.values().forEach { (it.specification as? IssueSubtypeList)?.selected?.clear() }
        backend.stop()
        forgetFirebase()
    }

    /** The screen that [from] started, once [ready] holds. */
    private fun <T : Activity> next(from: Activity, type: Class<T>, ready: (T) -> Boolean = { true }): T {
        val intent = awaitValue { shadowOf(from).nextStartedActivity }
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { awaitMain(30_000) { ready(it) } }
    }

    /** Taps row [position] of the list [id] on [screen]. */
    private fun tap(screen: Activity, id: Int, position: Int = 0) {
        val list = screen.findViewById<RecyclerView>(id)
        list.scrollToPosition(position)
        awaitValue { list.findViewHolderForAdapterPosition(position) }.itemView.performClick()
    }

    /** Start screen, Scan, the decoded [code]; returns the scanner once its lookup has ended. */
    private fun scan(code: String): ScanActivity {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        start.findViewById<View>(R.id.scanButton).performClick()
        val scanner = next(start, ScanActivity::class.java)
        scanner.handleResult(Result(code, null, null, BarcodeFormat.QR_CODE))
        awaitMain(30_000) { scanner.findViewById<View>(R.id.loader).visibility != View.VISIBLE }
        return scanner
    }

    /** The guest's way from the scan of the seeded bike through its home and the issues to the choice of place. */
    private fun planSwap(otherIssue: String? = null): MiveNiaActivity {
        val specify = specifyIssue(if (otherIssue == null) 1 else 7) // front wheel, or other
        if (otherIssue != null) specify.findViewById<EditText>(R.id.issue_free_form_edit_text).setText(otherIssue) else {
            tap(specify, R.id.issue_subtypes_recycler_view) // rim
            // the picked row shows its mark
            val rim = specify.findViewById<RecyclerView>(R.id.issue_subtypes_recycler_view).findViewHolderForAdapterPosition(0)!!.itemView
            assertTrue(rim.marked())
        }
        specify.findViewById<View>(R.id.continueButton).performClick()
        return next(specify, MiveNiaActivity::class.java)
    }

    private fun View.marked() = findViewById<TextView>(R.id.textView).compoundDrawablesRelative[2].current is VectorDrawable

    /** From the scan of the seeded bike through its home and the issues, the one at [position] picked, to its specification. */
    private fun specifyIssue(position: Int): SpecifyIssuesActivity {
        val bikeName = app.getString(R.string.subscription_card_bike_name_format, "PWR-5678")
        val home = next(scan("PWR-5678"), HomeActivity::class.java) {
            it.findViewById<TextView>(R.id.assetCardBikeNameTextView).text == bikeName
        }
        val swap = home.findViewById<View>(R.id.homeButtonsSubscriptionDetail).findViewById<View>(R.id.left_button)
        assertEquals(app.getString(R.string.home_button_plan_swap), swap.findViewById<TextView>(R.id.left_text).text)
        swap.performClick()
        val issues = next(home, IssueSelectionActivity::class.java)
        tap(issues, R.id.issueSelectionRecyclerView, position)
        issues.findViewById<View>(R.id.issueSelectionFab).performClick()
        return next(issues, SpecifyIssuesActivity::class.java)
    }

    /** On a short screen the subtypes scroll, and the picked rim's row, reused for a later subtype, shows that one unpicked. */
    @Test
    @Config(qualifiers = "w320dp-h40dp")
    fun aPickedSubtypesRowReusedForAnotherShowsItUnpicked() {
        val specify = specifyIssue(1) // front wheel
        val list = specify.findViewById<RecyclerView>(R.id.issue_subtypes_recycler_view)
        tap(specify, R.id.issue_subtypes_recycler_view) // rim
        // down to valve and back, a little at a time: only rim's row shows the mark
        listOf(10, -10).forEach { step ->
            while (list.canScrollVertically(step)) {
                list.scrollBy(0, step)
                shadowOf(Looper.getMainLooper()).idle()
                (0 until list.childCount).map { list.getChildAt(it) }.forEach { assertEquals(list.getChildAdapterPosition(it) == 0, it.marked()) }
            }
        }
    }

    /** On the time-block screen, picks a Monday (no block on Sundays), continues and confirms on the summary. */
    private fun bookAMonday(blocks: Activity): List<BookedSwapBlock> {
        val monday = LocalDate.now().plusDays(1).with(TemporalAdjusters.next(DayOfWeek.MONDAY))
        tap(blocks, R.id.daysRecyclerView, ChronoUnit.DAYS.between(LocalDate.now(), monday).toInt())
        // the day's blocks drawn (Continue is enabled before any block is loaded)
        awaitMain(30_000) { blocks.findViewById<RecyclerView>(R.id.appointmentBlocksRecyclerView).adapter!!.itemCount > 0 }
        blocks.findViewById<View>(R.id.continue_button).performClick()
        val summary = next(blocks, SummaryActivity::class.java)
        assertEquals("Your swap", summary.supportActionBar!!.title.toString())
        summary.findViewById<View>(R.id.continueButton).performClick()
        assertEquals("Your swap is reserved.", next(summary, SwapConfirmationActivity::class.java).findViewById<TextView>(R.id.title).text.toString())

        // the owner's appointments list it for the scanned bike's subscription
        val graph = App.get(app).applicationComponent
        graph.authstorage().storeAuthToken("token-anna")
        val booked = runBlocking { graph.appointmentrepository().getBookedSwapBlocksWithFlow().last() }
        return (booked as RequestResult.Success).data.filter { it.subscriptionNumber == 5002 }
    }

    @Test
    fun guestScansTheBikeAndBooksASwapAtAStore() {
        val stores = planSwap()
        tap(stores, R.id.miveNiaList) // the bike's city's first store
        stores.findViewById<View>(R.id.miveNiaContinueButton).performClick()
        val appointment = bookAMonday(next(stores, ChooseStoreTimeBlockActivity::class.java))
            .single { it.address?.storeInfo?.locationId == "st-ams-1" }
        assertTrue(appointment.remarks!!.containsKey("front_wheel"))
    }

    @Test
    fun guestDescribesAnOtherIssueWithQuotesAndBooksIt() {
        val text = "The \"bell\" rattles"
        val stores = planSwap(otherIssue = text)
        tap(stores, R.id.miveNiaList)
        stores.findViewById<View>(R.id.miveNiaContinueButton).performClick()
        val appointment = bookAMonday(next(stores, ChooseStoreTimeBlockActivity::class.java)).single { it.remarks!!.containsKey("other") }
        assertEquals(listOf(text), appointment.remarks!!["other"])
    }

    @Test
    fun aClosedDayAfterAnOpenOneHasNoBlockToBook() {
        val stores = planSwap()
        tap(stores, R.id.miveNiaList)
        stores.findViewById<View>(R.id.miveNiaContinueButton).performClick()
        val blocks = next(stores, ChooseStoreTimeBlockActivity::class.java)
        val monday = LocalDate.now().plusDays(1).with(TemporalAdjusters.next(DayOfWeek.MONDAY))
        tap(blocks, R.id.daysRecyclerView, ChronoUnit.DAYS.between(LocalDate.now(), monday).toInt())
        awaitMain(30_000) { blocks.findViewById<RecyclerView>(R.id.appointmentBlocksRecyclerView).adapter!!.itemCount > 0 }
        // the Sunday before, when the store is closed
        tap(blocks, R.id.daysRecyclerView, ChronoUnit.DAYS.between(LocalDate.now(), monday).toInt() - 1)
        awaitMain(30_000) { blocks.findViewById<View>(R.id.storeClosedView).isShown }
        blocks.findViewById<View>(R.id.continue_button).performClick()
        assertNull(shadowOf(blocks).nextStartedActivity)
    }

    @Test
    fun guestScansTheBikeAndBooksAHomeVisit() {
        mapWithoutPlayServices()
        val stores = planSwap()
        stores.findViewById<View>(R.id.miveNiaAtLocationButton).performClick()

        // an address in the bike's business unit's area, picked from the search's results
        val search = next(stores, SearchSwapLocationActivity::class.java)
        search.findViewById<View>(R.id.searchSwapSearchView).findViewById<EditText>(R.id.widgetInputEditText).setText("Damrak 5")
        awaitMain { shadowOf(app).latestPopupWindow?.isShowing == true }
        val results = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.widgetSearchPopupRecyclerView)
        results.measure(0, 0); results.layout(0, 0, 1000, 1000)
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        awaitMain { search.findViewById<TextView>(R.id.searchSwapLocationMapCardAddress).text == "Damrak 5" }
        search.findViewById<View>(R.id.searchSwapLocationMapCardContinueButton).performClick()

        val appointment = bookAMonday(next(search, ChooseAppointmentTimeBlockActivity::class.java))
            .single { it.address?.street == "Damrak" }
        assertNull(appointment.address!!.storeInfo)
    }

    @Test
    fun unknownCodeShowsTheError() {
        val scanner = scan("NO-SUCH-BIKE")
        assertNull(shadowOf(scanner).nextStartedActivity)
        shadowOf(scanner.mainLooper).idleFor(Duration.ofMillis(600))
        val error = scanner.findViewById<View>(R.id.scannerError)
        assertTrue(error.isShown)
        assertEquals(app.getString(R.string.general_error), error.findViewById<TextView>(R.id.widgetErrorText).text)
        // where to find the code on the bike
        shadowOf(scanner).clickMenuItem(R.id.scanInfoButton)
        assertEquals(app.getString(R.string.scanner_info_title), next(scanner, ScannerInfoActivity::class.java).findViewById<TextView>(R.id.title).text)
    }
}
