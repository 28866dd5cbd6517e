/*
 * Checks the start screen's introduction and its sign-up link under Robolectric. The pager must
 * hold more than one page, and no non-empty text it currently lays out may overlap the Scan
 * button's on-screen rectangle. Tapping sign up must then start BaseWebviewActivity, which loads
 * the registration address. Setup follows the other start-screen tests (key store, ambience video
 * info, then the activity), and tearDown clears Firebase.
 */
package com.norbeto.presentation.ui.start

import android.app.Application
import android.net.Uri
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.norbeto.R
import com.norbeto.presentation.ui.base.BaseWebviewActivity
import com.norbeto.start.TestKeyStore
import com.norbeto.start.forgetFirebase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** A newcomer pages through the start screen's introduction, clear of the Scan button, and opens the sign-up page. */
@RunWith(RobolectricTestRunner::class)
class SignUpJobTest {
    @After
    fun tearDown() = forgetFirebase()


    /**
     * Collects every TextView below view depth-first, empty ones included; a view that is neither
     * a TextView nor a group adds nothing.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun signUpOpensTheRegistrationPageInTheApp() {
        TestKeyStore.install()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val video = Uri.parse("android.resource://${app.packageName}/${R.raw.norbeto_ambience_video}")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, video), ShadowMediaPlayer.MediaInfo(10_000, 0))
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val pager = start.findViewById<ViewPager>(R.id.startViewPager)
        assertTrue(pager.adapter!!.count > 1)
        // The Scan button sits clear of the introduction's texts.
        fun bounds(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
        // Builds the rectangle from the on-screen top-left corner plus the view's size: a 100×48
        // view at (20, 700) gives Rect(20, 700, 120, 748).
        val scan = bounds(start.findViewById(R.id.scanButton))
        // Only the pages the pager holds as children at this moment are searched.
        val intro = texts(pager).filter { it.text.isNotEmpty() }
        // Guards against an empty search: if no text were found, the overlap loop below would pass
        // without checking anything.
        assertTrue(intro.any { it.text.toString() == app.getString(R.string.onboarding_plan_swap_message) })
        // Rect.intersects needs real overlap, so a text whose edge only touches the button's edge
        // passes.
        intro.forEach { assertFalse("Scan $scan on the text ${bounds(it)}", Rect.intersects(scan, bounds(it))) }

        start.findViewById<View>(R.id.signupButton).performClick()
        val page = shadowOf(start).nextStartedActivity
        assertEquals(BaseWebviewActivity::class.java.name, page.component?.className)
        val web = Robolectric.buildActivity(BaseWebviewActivity::class.java, page).setup().get()
        // The page must load the registration address with ?source=app appended, as the WebView's
        // shadow last recorded it.
        assertEquals(
            app.getString(R.string.swap_registration_url) + "?source=app",
            shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        )
    }
}
