/*
 * A header plus a value field that acts as a tap target for choosing a value. The header comes
 * once from the styled attributes. setText fills the value line, and a tap on the card calls
 * whatever lambda is in listener at that moment.
 */
package com.norbeto.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.lokalise.sdk.LokaliseResources
import com.norbeto.R
import com.norbeto.utils.getResourceIdOrNull
import com.norbeto.utils.getString

class SpinnerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Read only when the card is tapped, so it can be set after inflation; while it is null, taps
     * do nothing.
     */
    var listener: (() -> Unit)? = null

    init {
        inflate(context, R.layout.widget_spinner, this)
        context.obtainStyledAttributes(
                attrs,
                R.styleable.SpinnerView
        ).apply {
            val textRes = getResourceIdOrNull(0)
            val header: TextView = findViewById(R.id.widgetSpinnerHeader)
            header.text = LokaliseResources(context).getString(textRes)
            // The click is registered on the inner card, not on this view, which is why the lambda
            // overload below is needed to reach it.
            findViewById<MaterialCardView>(R.id.widgetSpinnerCard).setOnClickListener { listener?.let { it() } }
            recycle()
        }
    }

    fun setText(text: String) {
        // The input is looked up on every call instead of being cached in a field.
        val input: TextView = findViewById(R.id.widgetSpinnerInput)
        input.text = text
    }

    /**
     * This overload takes a Kotlin lambda and only stores it; the
     * View.setOnClickListener(OnClickListener) of the root view is left untouched.
     */
    fun setOnClickListener(listener: () -> Unit) {
        this.listener = listener
    }
}
