/*
 * Builds a horizontal row that inflates a layout holding an icon and a text view, then fills both
 * from the HelpItemView XML attributes during construction.
 */
package com.norbeto.presentation.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lokalise.sdk.LokaliseResources
import com.norbeto.R
import com.norbeto.utils.getResourceIdOrNull
import com.norbeto.utils.getString

class HelpItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.widget_help_item, this)

        val text = findViewById<TextView>(R.id.text)

        val icon = findViewById<ImageView>(R.id.icon)

        // Attributes are read into a TypedArray that must be released with recycle() once the
        // values are taken, so every read comes before that call.
        context.obtainStyledAttributes(attrs, R.styleable.HelpItemView).apply {

            // Attribute indices: 0 = icon, 1 = text
            val textRes = getResourceIdOrNull(1)
            val iconResource = getDrawable(0)
            // The label's resource id goes through LokaliseResources for lookup.
            text.text = LokaliseResources(context).getString(textRes)
            icon.setImageDrawable(iconResource)
            recycle()
        }
    }
}
