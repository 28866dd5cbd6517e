package com.norbeto.presentation.ui.analytics_logger

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbeto.analytics.LogScreenEvent
import com.norbeto.analytics.ParameterBuilder
import com.norbeto.start.TestKeyStore
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J51: the logger lists each event that was sent, one row with its name and parameters. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsLoggerJobTest {

    @Before
    fun deviceKeyStore() = TestKeyStore.install()

    @Test
    fun sentEventShowsInTheLogger() {
        val repository = Robolectric.buildActivity(AnalyticsLoggerActivity::class.java).create().get().analyticsLoggerRepository
        repository.updateList(LogScreenEvent("home", ParameterBuilder().addParam("subscription_status_with_a_long_name_over_forty", "active")))

        val logger = Robolectric.buildActivity(AnalyticsLoggerActivity::class.java).create().get()
        val list = logger.findViewById<RecyclerView>(com.norbeto.R.id.recycler_view)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(
            "screen_view\nsubscription_status_with_a_long_name_over_forty (exceed character limit [max:40]-47): active\nscreen_name: home",
            (list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(com.norbeto.R.id.resultLabel)).text.toString()
        )
    }
}
