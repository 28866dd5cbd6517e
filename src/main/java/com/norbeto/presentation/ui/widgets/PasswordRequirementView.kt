/*
 * Shows one password rule as an icon beside a label, with the label text read once from the view's
 * XML attribute through LokaliseResources. Callers switch its look with the three show…State
 * methods, each of which sets the icon drawable, tints it and recolors the text. No state is
 * stored, so the most recent call decides what is shown.
 */
package com.norbeto.presentation.ui.widgets

import android.content.Context
import android.content.res.TypedArray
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
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconImageView: ImageView
    private val textTextView: TextView

    init {
        inflate(context, R.layout.widget_password_requirement, this)
        iconImageView = findViewById(R.id.widgetPasswordRequirementIcon)
        textTextView = findViewById(R.id.widgetPasswordRequirementText)

        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.PasswordRequirementView)
        // Index 0 refers to the first entry of the PasswordRequirementView styleable.
        val textResId = typedArray.getResourceIdOrNull(0)
        textTextView.text = LokaliseResources(context).getString(textResId)

        // Recycled only after the id has been read, since a TypedArray must not be read once
        // recycled.
        typedArray.recycle()
    }

    /**
     * Neutral look: a grey dot with black text. It uses the same dot drawable as the invalid state
     * and differs only in colors.
     */
    fun showDefaultState() {
        iconImageView.apply {
            setImageDrawable(context.drawable(R.drawable.ic_dot))
            setSvgColor(R.color.alto)
        }
        textTextView.apply {
            setTextColor(context.color(R.color.black))
        }
    }

    /**
     * The check icon and the text share one green, so the whole row reads as met.
     */
    fun showValidState() {
        iconImageView.apply {
            setImageDrawable(context.drawable(R.drawable.ic_check))
            setSvgColor(R.color.apple_green)
        }
        textTextView.apply {
            setTextColor(context.color(R.color.apple_green))
        }
    }

    /**
     * The dot and the text share the error color.
     */
    fun showInvalidState() {
        iconImageView.apply {
            setImageDrawable(context.drawable(R.drawable.ic_dot))
            setSvgColor(R.color.status_error)
        }
        textTextView.apply {
            setTextColor(context.color(R.color.status_error))
        }
    }
}
