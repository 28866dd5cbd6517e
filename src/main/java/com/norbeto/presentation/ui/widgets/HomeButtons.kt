/*
 * Builds a pair of buttons, each an icon with a label, from one inflated layout and sets them up
 * from the HomeButtons XML attributes. The init block inflates first, then reads the attributes
 * and passes each drawable and label to its setup method. The child views are only looked up on
 * first use, which happens there. The two containers are public so callers can attach listeners.
 */
package com.norbeto.presentation.ui.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lokalise.sdk.LokaliseResources
import com.norbeto.R
import com.norbeto.utils.getResourceIdOrNull
import com.norbeto.utils.getString

class HomeButtons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, because an eager initializer would run before inflate in init and find no view for the
     * non-null property.
     */
    val leftButton: ConstraintLayout by lazy { findViewById(R.id.left_button) }
    private val leftIcon: ImageView by lazy { findViewById(R.id.left_icon) }
    private val leftText: TextView by lazy { findViewById(R.id.left_text) }

    val rightButton: ConstraintLayout by lazy { findViewById(R.id.right_button) }
    private val rightIcon: ImageView by lazy { findViewById(R.id.right_icon) }
    private val rightText: TextView by lazy { findViewById(R.id.right_text) }

    init {
        inflate(context, R.layout.widget_home_buttons, this)

        // Indices 0 and 1 are read for the left button's icon and label, and 2 and 3 for the right
        // one's.
        context.obtainStyledAttributes(attrs, R.styleable.HomeButtons).apply {

            // Left button
            val leftIcon = getDrawable(0)
            val leftTextRes = getResourceIdOrNull(1)
            setupLeftButton(leftIcon, LokaliseResources(context).getString(leftTextRes))

            // Right button
            val rightIcon = getDrawable(2)
            val rightTextRes = getResourceIdOrNull(3)
            setupRightButton(rightIcon, LokaliseResources(context).getString(rightTextRes))

            recycle()
        }
    }

    private fun setupLeftButton(icon: Drawable?, text: String) {
        leftIcon.setImageDrawable(icon)
        leftText.text = text
    }

    private fun setupRightButton(icon: Drawable?, text: String) {
        rightIcon.setImageDrawable(icon)
        rightText.text = text
    }

    /**
     * Enabled restores full opacity on the container, icon and label. Disabled blocks clicks on
     * the container and sets all three to 0.5 alpha.
     */
    fun leftButtonEnabled(enabled: Boolean) {
        leftButton.isEnabled = enabled
        leftButton.alpha = if (enabled) 1.0f else 0.5f
        leftIcon.alpha = if (enabled) 1.0f else 0.5f
        leftText.alpha = if (enabled) 1.0f else 0.5f
    }
}
