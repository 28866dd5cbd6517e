package com.norbeto.presentation.ui.get_help.pick_time_block_on_field.old_planning

/**
 * Counted in days: 14 days make the two-week period.
 */
const val TWO_WEEKS_PERIOD = 14
