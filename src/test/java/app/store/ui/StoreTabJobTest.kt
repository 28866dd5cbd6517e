/*
 * Exercises MainActivity's store tab on a 411x891dp screen with a signed-in SignedInApp. Before
 * each test, location permissions are granted and the map is prepared through
 * mapWithoutPlayServices. Compose helpers wait up to 30 s for a text, open the tab and type a
 * search; `started` polls an activity's shadow for the next started Intent, and `row` reads the
 * two TextViews of a laid-out RecyclerView item. The first test goes from the search list to the
 * store sheet, then to a maps Intent, then to OpeningHoursActivity launched from the captured
 * Intent. The second stops the backend before the tab loads and starts a new one before tapping
 * retry.
 */
package app.store.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.android.gms.maps.CameraUpdateFactory
import com.norbeto.R
import com.norbeto.presentation.ui.main.MainActivity
import com.norbeto.presentation.ui.retailstore.openingHours.OpeningHoursActivity
import com.norbeto.start.startAppBackend
import features.mapWithoutPlayServices
import features.SignedInApp
import features.awaitMain
import features.awaitValue
import features.tap
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From MainActivity's store tab: a store is found in the list, its sheet shows the details,
 * "Store information" opens OpeningHoursActivity with the store's hours, and both route buttons
 * hand the directions to the maps app. When the stores can't be fetched, the error dialog's retry
 * fetches them again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StoreTabJobTest {
    @get:Rule val phone = SignedInApp()
    @get:Rule val compose = createEmptyComposeRule()
    private val app = phone.app
    /**
     * Both route buttons must produce exactly this Uri, compared with equals, so the scheme, host,
     * coordinates and query must all match.
     */
    private val directions = Uri.parse("http://maps.google.com/maps?daddr=52.3597,4.9265&directionsmode=w")

    @Before
    fun withLocation() {
        // Grants both location permissions on the application's shadow, so code that checks them
        // sees them granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        mapWithoutPlayServices()
    }

    private fun waitFor(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun openStoreTab() =
        compose.onNodeWithText(app.getString(R.string.store_tab_label), useUnmergedTree = true).performClick()

    private fun searchStores(query: String) {
        // Both calls target the one node with a set-text action: the click focuses it and the
        // input types the query. onNode fails if more than one such node exists.
        compose.onNode(hasSetTextAction()).performClick()
        compose.onNode(hasSetTextAction()).performTextInput(query)
    }

    /** The next activity the screen started; its effects reach it through a flow, so the start may come a moment after the tap. */
    private fun started(scenario: ActivityScenario<*>): Intent = awaitValue {
        var intent: Intent? = null
        scenario.onActivity { intent = shadowOf(it).nextStartedActivity }
        intent
    }

    /**
     * A view holder exists only for a position that has been laid out, hence the measure and
     * layout at 359; the `!!` throws for any other position.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.let {
        it.findViewById<TextView>(R.id.firstText).text.toString() to it.findViewById<TextView>(R.id.secondText).text.toString()
    }

    @Test
    fun storeIsFoundItsOpeningHoursShowAndDirectionsOpenTheMap() {
        ActivityScenario.launch(MainActivity::class.java).use { main ->
            openStoreTab()
            searchStores("oost")
            waitFor("Amsterdam Oost")
            val route = app.getString(R.string.button_route)
            val store = compose.onAllNodesWithText("Amsterdam Oost").onFirst()
            // The sheet stays shut when the tap's show() runs before its content is laid out (the sheet has no
            // height to open to yet); a user taps the store again.
            val shown = { compose.onAllNodesWithText(route).fetchSemanticsNodes().isNotEmpty() && compose.onAllNodesWithText(route).onFirst().isDisplayed() }
            // Up to three taps, each waiting 5 s for the route button to show; after the third the
            // loop just ends and leaves the failure to the waits that follow.
            for (attempt in 1..3) {
                store.performClick()
                if (runCatching { compose.waitUntil(5_000, shown) }.isSuccess) break
            }
            waitFor("Linnaeusstraat 21")
            compose.onNodeWithText(app.getString(R.string.store_openingtime_today)).assertExists()

            compose.tap(route)
            assertEquals(directions, started(main).data)

            compose.onNodeWithText(app.getString(R.string.store_info_title)).performClick()
            val openingHours = started(main)
            // Robolectric records a started activity but does not start it, so the captured Intent
            // is launched here in its own scenario.
            assertEquals(OpeningHoursActivity::class.java.name, openingHours.component?.className)
            ActivityScenario.launch<OpeningHoursActivity>(openingHours).use { scenario ->
                lateinit var screen: OpeningHoursActivity
                scenario.onActivity { screen = it }
                assertEquals(app.getString(R.string.retail_store_opening_hours), screen.title)
                val list = screen.findViewById<RecyclerView>(R.id.items_list)
                // Waits until the adapter holds seven rows, one per weekday in this data.
                awaitMain { list.adapter!!.itemCount == 7 }
                // Unspecified measure specs and a fixed 1080x1920 px layout create view holders
                // down to position 6, which row() needs.
                list.measure(0, 0); list.layout(0, 0, 1080, 1920)
                // The list starts at day_2 (closed) and ends at day_1 with 12:00 - 16:00, so day_1
                // is in the last row and not the first.
                assertEquals(app.getString(R.string.day_2) to app.getString(R.string.swap_store_closed), row(list, 0))
                assertEquals(app.getString(R.string.day_1) to "12:00 - 16:00", row(list, 6))
                assertEquals("Linnaeusstraat 21", screen.findViewById<TextView>(R.id.subtitle_text).text.toString())

                // This screen's own route button has to hand off the same directions, captured on
                // this activity's shadow.
                screen.findViewById<View>(R.id.secondary_button).performClick()
                val route = shadowOf(screen).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, route.action)
                assertEquals(directions, route.data)
            }
        }
    }

    @Test
    fun failedStoresRequestShowsTheErrorAndRetryLoadsThem() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // The backend stops before the tab opens, so the first stores request fails; the new
            // backend is stored back on the rule.
            phone.backend.stop()
            openStoreTab()
            waitFor(app.getString(R.string.button_retry))
            phone.backend = startAppBackend()
            compose.onNodeWithText(app.getString(R.string.button_retry)).performClick()
            // Finding the store after the retry shows that the list was fetched again.
            searchStores("oost")
            waitFor("Amsterdam Oost")
        }
    }
}
