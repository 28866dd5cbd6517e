/*
 * String constants whose values are the lowercase, underscore-joined forms of their names; as
 * compile-time constants they are inlined wherever they are used.
 */
package com.norbeto.analytics

const val KEY_SELECTED = "key_selected"
const val DROP_OFF_STORE_SELECTED = "drop_off_store_selected"
const val DROP_OFF_TIME_SELECTED = "drop_off_time_selected"
const val ISSUE_SELECTED = "issue_selected"
const val SUB_ISSUE_SELECTED = "sub_issue_selected"
const val STORE_SELECTED = "store_selected"
const val TIME_SELECTED = "time_selected"
const val TIMESLOT_SELECTED = "timeslot_selected"
