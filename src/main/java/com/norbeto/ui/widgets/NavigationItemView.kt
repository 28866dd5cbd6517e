/*
 * Builds a navigation row from XML attributes: a localised label, a leading icon, a trailing icon
 * tinted blue, and an optional divider above or below. Everything is set once in init. The divider
 * choice is read from the TypedArray through the getDividerPositions extension, and showDividers
 * then acts on it.
 */
package com.norbeto.ui.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.lokalise.sdk.LokaliseResources
import com.norbeto.R
import com.norbeto.databinding.WidgetNavigationItemBinding
import com.norbeto.utils.getResourceIdOrNull
import com.norbeto.utils.getString
import com.norbeto.utils.show

class NavigationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: WidgetNavigationItemBinding

    /**
     * The ordinals must line up with the integer stored in attribute index 0.
     */
    private enum class DividerPosition { NONE, TOP, BOTTOM }

    init {
        inflate(context, R.layout.widget_navigation_item, this)
        binding = WidgetNavigationItemBinding.bind(getChildAt(0))
        // Index 2 holds the label's string key, index 1 the leading icon and index 3 the trailing
        // icon. If index 3 is absent, the caret-right drawable is used instead.
        context.obtainStyledAttributes(attrs, R.styleable.NavigationItemView).apply {
            val navigationItemKey = getResourceIdOrNull(2)
            val navigationItemImage = getDrawable(1)
            val navigationItemTrailingIcon = getDrawable(3)
                ?: ContextCompat.getDrawable(context, R.drawable.ic_caret_right)

            showDividers(getDividerPositions())

            binding.widgetNavigationItemText.text = LokaliseResources(context).getString(navigationItemKey)
            binding.widgetNavigationItemLeadingIcon.setImageDrawable(navigationItemImage)
            // The tint is applied to whichever trailing drawable was chosen, including the
            // fallback caret.
            navigationItemTrailingIcon?.setTint(ContextCompat.getColor(context, R.color.bright_sky_blue))
            binding.widgetNavigationItemTrailingIcon.setImageDrawable(navigationItemTrailingIcon)

            recycle()
        }
    }

    /**
     * Dividers are only ever shown here and never hidden, so an empty list leaves the visibility
     * the layout defines.
     */
    private fun showDividers(dividerPositions: List<DividerPosition>) {
        if (dividerPositions.contains(DividerPosition.TOP)) {
            binding.widgetNavigationItemTopDivider.show()
        }
        if (dividerPositions.contains(DividerPosition.BOTTOM)) {
            binding.widgetNavigationItemBottomDivider.show()
        }
    }

    /**
     * The attribute holds one integer, so the list has at most one entry. NONE, or any value other
     * than the TOP or BOTTOM ordinal, produces an empty list; for example, 2 yields a list with
     * only BOTTOM.
     */
    private fun TypedArray.getDividerPositions(): List<DividerPosition> {
        val dividerPositions = mutableListOf<DividerPosition>()
        val dividerPositionIndex =
            this.getInteger(0, DividerPosition.NONE.ordinal)

        if (dividerPositionIndex == DividerPosition.TOP.ordinal) dividerPositions.add(DividerPosition.TOP)
        if (dividerPositionIndex == DividerPosition.BOTTOM.ordinal) dividerPositions.add(DividerPosition.BOTTOM)

        return dividerPositions
    }
}
