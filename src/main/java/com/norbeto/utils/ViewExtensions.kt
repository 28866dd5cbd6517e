/*
 * Shows and hides views, slides them in and out from the bottom, and inflates layouts into a
 * ViewGroup.
 */
package com.norbeto.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import com.norbeto.R

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.hide() {
    this.visibility = View.GONE
}

/**
 * INVISIBLE and GONE both count as not visible.
 */
fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}

fun View.animateUp(delay: Long = 0L) {
    val startUp = AnimationUtils.loadAnimation(context, R.anim.bottom_up).apply {
        interpolator = OvershootInterpolator(1f)
        startOffset = delay
    }
    this.startAnimation(startUp)
    // The view becomes visible at once; the delay only postpones the slide through startOffset.
    this.visibility = View.VISIBLE
}

fun View.animateDown() {
    val startDown = AnimationUtils.loadAnimation(context, R.anim.bottom_down).apply {
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                // The view stays visible while sliding down and leaves the layout only once the
                // animation ends.
                visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
    }
    this.startAnimation(startDown)
}

fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean = false): View {
    // The parent supplies the layout params; by default the view is not attached, so callers add
    // it themselves.
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}
