/*
 * A button-like layout whose label is resolved once, at inflation, from a styleable text key
 * through LokaliseResources. The text property can overwrite the label afterwards.
 */
package com.norbeto.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.lokalise.sdk.LokaliseResources
import com.norbeto.R
import com.norbeto.utils.getResourceIdOrNull
import com.norbeto.utils.getString
import android.widget.TextView

class ExternalButton : ConstraintLayout {
    /**
     * Only this XML-style constructor exists, so instances need an AttributeSet.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.layout_button_external, this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExternalButton)

        // Index 0 of the ExternalButton styleable holds the text key; a possible null is passed
        // straight to getString.
        val textKeyId = typedArray.getResourceIdOrNull(0)

        findViewById<TextView>(R.id.buttonText).text = LokaliseResources(context).getString(textKeyId)

        typedArray.recycle()
    }

    /**
     * Starts as "" and does not reflect the label set in the constructor; it changes only through
     * this setter.
     */
    var text = ""
        set(value) {
            field = value
            val buttonText = findViewById<TextView>(R.id.buttonText)
            buttonText.text = value
            invalidate()
        }
}
