/*
 * Preview click handler that ignores the chosen date.
 */
package com.norbeto.presentation.components.lists

import java.util.Date

private object PreviewDayHorizontalPickerOnClick : (Date) -> Unit {
    override fun invoke(it: Date) = Unit
}
