/*
 * Shortcuts that set custom enter and exit animations on a fragment transaction.
 */
package com.norbeto.utils

import androidx.fragment.app.FragmentTransaction
import com.norbeto.R

fun FragmentTransaction.addFromBottomAnimation() {
    // The two-argument form leaves the pop animations unset.
    setCustomAnimations(R.anim.slide_in_bottom_fade, R.anim.slide_in_top_fade)
}

fun FragmentTransaction.addFadeAnimation() {
    setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
}
