/*
 * Tints an image view's drawable with a color resource.
 */
package com.norbeto.utils

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.core.content.ContextCompat

fun ImageView.setSvgColor(color: Int) {
    // The color argument is a resource id, not an ARGB value.
    val colorValue = ContextCompat.getColor(context, color)
    this.setColorFilter(colorValue, PorterDuff.Mode.SRC_IN)
}
