/*
 * Formats an appointment block's start and end times for display by trimming the last
 * colon-separated part of each and filling them into a string resource.
 */
package com.norbeto.ui.planswap.utils

import android.content.res.Resources
import com.norbeto.R
import com.norbeto.data.models.AppointmentBlock

fun getFormattedBlockTimeSlot(resources: Resources, block: AppointmentBlock) = resources.getString(
    R.string.swap_block_format,
    stripSecondsFromTimeString(block.startTime),
    stripSecondsFromTimeString(block.endTime)
)

/**
 * Drops the last colon-separated field. "14:30:00" becomes "14:30", but "14:30" becomes "14", and
 * a string without a colon becomes "".
 */
fun stripSecondsFromTimeString(timeString: String) = timeString.split(":").dropLast(1).joinToString(":")
