/*
 * A custom row that inflates a label, a leading icon, a trailing icon and optional top or bottom
 * dividers, configured from styled attributes. init reads the attributes once. It shows the chosen
 * divider, resolves the label through LokaliseResources, and tints the trailing icon
 * bright_sky_blue, using a caret drawable when none is given. It then recycles the attributes.
 * setText can replace the label afterwards.
 */
package com.norbeto.presentation.ui.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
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
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Ordinals match the integer at styleable index 0: 0 none, 1 top, 2 bottom.
     */
    private enum class DividerPosition {
        NONE,
        TOP,
        BOTTOM
    }

    /**
     * Property initializers run before init, so the binding is ready when init uses it.
     */
    private val binding = WidgetNavigationItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val attributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.NavigationItemView)
        val textId = attributes.getResourceIdOrNull(2)
        val leadingIcon = attributes.getDrawable(1)
        // The caret drawable is used only when attribute index 3 has no drawable.
        val trailingIcon = attributes.getDrawable(3)?: ContextCompat.getDrawable(context, R.drawable.ic_caret_right)

        showDividers(attributes.getDividerPositions())

        binding.widgetNavigationItemText.text = LokaliseResources(context).getString(textId)
        binding.widgetNavigationItemLeadingIcon.setImageDrawable(leadingIcon)
        // The tint applies to the default caret as well as to a supplied icon.
        trailingIcon?.setTint(ContextCompat.getColor(context, R.color.bright_sky_blue))
        binding.widgetNavigationItemTrailingIcon.setImageDrawable(trailingIcon)

        attributes.recycle()
    }

    fun setText(text: String) {
        binding.widgetNavigationItemText.text = text
    }

    private fun showDividers(dividerPositions: List<DividerPosition>) {
        // Dividers are only ever shown here, never hidden, so any divider not selected keeps the
        // visibility set in the layout.
        if (dividerPositions.contains(DividerPosition.TOP)) binding.widgetNavigationItemTopDivider.show()
        if (dividerPositions.contains(DividerPosition.BOTTOM)) binding.widgetNavigationItemBottomDivider.show()
    }

    /**
     * A single integer is compared, so the list holds at most one position: 2 gives [BOTTOM],
     * while 0 or an unknown value gives an empty list.
     */
    private fun TypedArray.getDividerPositions(): List<DividerPosition> {
        val dividerPositions = mutableListOf<DividerPosition>()
        val value = getInteger(0, DividerPosition.NONE.ordinal)
        if (value == DividerPosition.TOP.ordinal) {
            dividerPositions.add(DividerPosition.TOP)
        }
        if (value == DividerPosition.BOTTOM.ordinal) {
            dividerPositions.add(DividerPosition.BOTTOM)
        }

        return dividerPositions
    }
}
