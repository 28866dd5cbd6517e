/*
 * A pair of side-by-side buttons, each with an icon and a localized label read from HomeButtons
 * styleable attributes during construction. Every constructor reaches init, which inflates the
 * layout before any lazy view property is first touched, so the findViewById lookups find their
 * views. leftButton and rightButton are public so callers can attach listeners to them.
 * leftButtonEnabled changes only the left side.
 */
package com.norbeto.ui.widgets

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

class HomeButtons : ConstraintLayout {

    /**
     * Lazy lookups defer findViewById until first use, which happens in init after inflate;
     * touching them earlier would find no view.
     */
    val leftButton: ConstraintLayout by lazy { findViewById(R.id.left_button) }
    private val leftIcon: ImageView by lazy { findViewById(R.id.left_icon) }
    private val leftText: TextView by lazy { findViewById(R.id.left_text) }

    val rightButton: ConstraintLayout by lazy { findViewById(R.id.right_button) }
    private val rightIcon: ImageView by lazy { findViewById(R.id.right_icon) }
    private val rightText: TextView by lazy { findViewById(R.id.right_text) }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.widget_home_buttons, this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeButtons)

        // Indices 0/1: left icon and text, 2/3: right icon and text
        val leftIcon = typedArray.getDrawable(0)
        val leftTextRes = typedArray.getResourceIdOrNull(1)
        setupLeftButton(leftIcon, LokaliseResources(context).getString(leftTextRes))

        val rightIcon = typedArray.getDrawable(2)
        val rightTextRes = typedArray.getResourceIdOrNull(3)
        // A missing right-side attribute gives a null drawable and a null key, handled the same
        // way as on the left.
        setupRightButton(rightIcon, LokaliseResources(context).getString(rightTextRes))

        typedArray.recycle()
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
     * Only the left side has a toggle; the right button's state must be set directly on
     * rightButton.
     */
    fun leftButtonEnabled(enabled: Boolean) {
        leftButton.isEnabled = enabled
        // Child alpha multiplies with the parent's, so when disabled the icon and text draw at 0.5
        // × 0.5 = 0.25 effective opacity.
        leftButton.alpha = if (enabled) 1f else 0.5f
        leftIcon.alpha = if (enabled) 1f else 0.5f
        leftText.alpha = if (enabled) 1f else 0.5f
    }
}
