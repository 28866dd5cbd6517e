package com.norbeto.utils

import androidx.fragment.app.FragmentActivity
import com.lorrovia.sdk.ubform.Lorrovia

/**
 * Points Lorrovia at this activity's fragment manager before each event is sent.
 */
fun FragmentActivity.sendLorroviaEvent(event: LorroviaEvent) {
    Lorrovia.updateFragmentManager(supportFragmentManager)
    Lorrovia.sendEvent(this, event.id)
}
