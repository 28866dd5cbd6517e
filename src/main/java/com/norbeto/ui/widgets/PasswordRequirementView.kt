/*
 * Shows one password rule as an icon beside a label, with the label text taken from the layout's
 * styled attributes and resolved through LokaliseResources. Init inflates the layout, stores the
 * two child views and fills the label once. After that, the three state methods each set the icon
 * drawable, the icon tint and the text color together. No state is stored, so whichever state
 * method ran last decides what is shown.
 */
package com.norbeto.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lokalise.sdk.LokaliseResources
import com.norbeto.R
import com.norbeto.utils.color
import com.norbeto.utils.drawable
import com.norbeto.utils.getResourceIdOrNull
import com.norbeto.utils.getString
import com.norbeto.utils.setSvgColor

class PasswordRequirementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private lateinit var iconImageView: ImageView
    private lateinit var textTextView: TextView

    init {
        inflate(context, R.layout.widget_password_requirement, this)
        iconImageView = findViewById(R.id.widgetPasswordRequirementIcon)
        textTextView = findViewById(R.id.widgetPasswordRequirementText)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.PasswordRequirementView
        ).apply {
            // Index 0 is the first attribute declared in the PasswordRequirementView styleable.
            val textRes = getResourceIdOrNull(0)
            textTextView.text = LokaliseResources(context).getString(textRes)
            // The TypedArray must not be read after recycle, so every attribute read has to come
            // before this line.
            recycle()
        }
    }

    /**
     * The default and invalid states share ic_dot and differ only in color (alto against
     * status_error); only the valid state switches the icon to ic_check.
     */
    fun showDefaultState() {
        iconImageView.setImageDrawable(context.drawable(R.drawable.ic_dot))
        iconImageView.setSvgColor(R.color.alto)
        textTextView.setTextColor(context.color(R.color.black))
    }

    fun showValidState() {
        iconImageView.setImageDrawable(context.drawable(R.drawable.ic_check))
        iconImageView.setSvgColor(R.color.apple_green)
        textTextView.setTextColor(context.color(R.color.apple_green))
    }

    fun showInvalidState() {
        iconImageView.setImageDrawable(context.drawable(R.drawable.ic_dot))
        iconImageView.setSvgColor(R.color.status_error)
        textTextView.setTextColor(context.color(R.color.status_error))
    }
}
