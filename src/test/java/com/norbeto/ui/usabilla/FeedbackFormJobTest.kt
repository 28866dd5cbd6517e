/*
 * One test that builds UsabillaFormActivity under a plain Application and finds the form's
 * fragment by its tag. It flattens the fragment's view tree with views to fill the single text
 * field and press the single button. It then idles the main looper before checking that the
 * activity is finishing.
 */
package com.norbeto.ui.usabilla

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The feedback screen shows the form, and sending the form closes the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackFormJobTest {

    @Test
    fun sentFormClosesTheScreen() {
        val activity = Robolectric.buildActivity(UsabillaFormActivity::class.java).setup().get()
        // The !! and requireView fail when the fragment is missing or has no view yet; setup()
        // must have run before this lookup.
        val form = activity.supportFragmentManager.findFragmentByTag("UsabillaFeedbackDialog")!!.requireView()
        // single() fails when the form has zero EditTexts or more than one, and the same holds for
        // the Button below.
        views(form).filterIsInstance<EditText>().single().setText("Quick swap, thanks")
        assertFalse(activity.isFinishing)
        views(form).filterIsInstance<Button>().single().performClick()
        // Runs the work that the send posted to the main looper; without it, isFinishing could
        // still be false.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    /**
     * Pre-order: the view itself comes first, then each child's subtree in order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
