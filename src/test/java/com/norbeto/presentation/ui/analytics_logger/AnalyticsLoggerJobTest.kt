/*
 * Opens AnalyticsLoggerActivity, adds an event through its repository, then opens a second logger
 * and checks the row its list shows. Each opened controller is kept in opened, so that close can
 * finish and destroy each one after the test.
 */
package com.norbeto.presentation.ui.analytics_logger

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.analytics.ParameterBuilder
import com.norbeto.start.TestKeyStore
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The logger lists each event that was sent, one row with its name and parameters. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsLoggerJobTest {

    @Before
    fun deviceKeyStore() = TestKeyStore.install()

    private val opened = mutableListOf<ActivityController<AnalyticsLoggerActivity>>()

    /**
     * Each activity is only created, not resumed, and its controller is recorded first so that
     * close reaches it.
     */
    private fun open() = Robolectric.buildActivity(AnalyticsLoggerActivity::class.java).also { opened += it }.create().get()

    /** Closing clears the logger's "already open" flag, which outlives the test in the class. */
    @After
    fun close() = opened.forEach { it.get().finish(); it.destroy() }

    @Test
    fun sentEventShowsInTheLogger() {
        // The first logger only supplies the repository, and the event is added before the second
        // logger is opened.
        val repository = open().analyticsLoggerRepository
        repository.updateList(LogScreenEvent("home", ParameterBuilder().addParam("subscription_status_with_a_long_name_over_forty", "active")))

        val logger = open()
        val list = logger.findViewById<RecyclerView>(com.norbeto.R.id.recycler_view)
        // The list is measured and laid out at 1080 by 1920 so it binds its rows; without layout,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter!!.itemCount)
        // The parameter name has 47 characters, over the limit of 40, so the row flags it with
        // that length; screen_name follows the event's own parameter.
        assertEquals(
            "screen_view\nsubscription_status_with_a_long_name_over_forty (exceed character limit [max:40]-47): active\nscreen_name: home",
            (list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(com.norbeto.R.id.resultLabel)).text.toString()
        )
    }
}
