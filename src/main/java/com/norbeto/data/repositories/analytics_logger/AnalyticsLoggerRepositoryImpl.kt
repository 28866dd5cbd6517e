/*
 * Keeps analytics events in memory as readable text rows, one row per event, and flags any event
 * name or parameter key longer than 40 characters.
 */
package com.norbeto.data.repositories.analytics_logger

import com.norbeto.analytics.AnalyticsEvent
import okhttp3.internal.toImmutableList

class AnalyticsLoggerRepositoryImpl : AnalyticsLoggerRepository {

    private val list = mutableListOf<String>()

    /**
     * A 45-character input comes back with " (exceed character limit [max:40]-45)" appended, and
     * inputs of 40 characters or fewer pass through unchanged.
     */
    private fun checkCharacterSize(input: String): String {
        return if (input.length > 40) {
            "$input (exceed character limit [max:40]-${input.length})"
        } else {
            input
        }
    }

    override fun getList(): List<String> {
        return list.toImmutableList()
    }

    override fun clearList() {
        list.clear()
    }

    /**
     * Only the label and keys are length-checked, while values are written as they are.
     */
    override fun updateList(analyticsEvent: AnalyticsEvent) {
        // One row per event: its name, then each parameter on a line of its own.
        list.add(
            analyticsEvent.parameters().entries.fold(checkCharacterSize(analyticsEvent.label())) { row, (key, value) ->
                "$row\n${checkCharacterSize(key)}: $value"
            }
        )
    }
}
