/*
 * Pairs a Date with a read-only flag marking whether it is selected.
 */
package app.components.lists

import java.util.Date

data class DateWithSelection(val date: Date, val selected: Boolean)
