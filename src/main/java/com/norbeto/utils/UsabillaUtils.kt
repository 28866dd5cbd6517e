/*
 * Hands Usabilla this activity's fragment manager first, then sends the event by its id.
 */
package com.norbeto.utils

import androidx.fragment.app.FragmentActivity
import com.usabilla.sdk.ubform.Usabilla

fun FragmentActivity.sendUsabillaEvent(event: UsabillaEvent) {
    Usabilla.updateFragmentManager(supportFragmentManager)
    Usabilla.sendEvent(this, event.id)
}
