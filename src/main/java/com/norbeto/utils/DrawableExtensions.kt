/*
 * Loads drawables from resources and can tint them. The tint goes on a wrapped, mutated drawable,
 * so other drawables loaded from the same resource are not tinted too.
 */
package com.norbeto.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.tintDrawable(@ColorInt resolvedColor: Int): Drawable {
    val wrappedDrawable = DrawableCompat.wrap(this)
    val mutableDrawable = wrappedDrawable.mutate()
    DrawableCompat.setTint(mutableDrawable, resolvedColor)
    return mutableDrawable
}

@SuppressLint("UseCompatLoadingForDrawables")
fun Context.drawable(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int? = null): Drawable? {
    val drawable = ContextCompat.getDrawable(this, drawableRes)
    // With no color resource, or when the drawable cannot be loaded, nothing is tinted and the
    // drawable or null is returned unchanged.
    if (colorRes != null && drawable != null) {
        val resolvedColor = ContextCompat.getColor(this, colorRes)
        drawable.tintDrawable(resolvedColor)
    }
    return drawable
}
