/*
 * Builds a tappable card with a header label, read once from the XML attribute through
 * LokaliseResources, and a value line filled by setText. Taps on the inner card are forwarded to
 * the listener property, which is read at tap time, so a listener set after inflation still takes
 * effect.
 */
package com.norbeto.presentation.ui.widgets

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
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var listener: (() -> Unit)? = null

    init {
        inflate(context, R.layout.widget_spinner, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpinnerView)
        val textResId = typedArray.getResourceIdOrNull(0)
        // Recycled right after reading the id, since the TypedArray is not used again.
        typedArray.recycle()

        findViewById<TextView>(R.id.widgetSpinnerHeader).text =
            LokaliseResources(context).getString(textResId)
        findViewById<MaterialCardView>(R.id.widgetSpinnerCard).setOnClickListener {
            listener?.invoke()
        }
    }

    fun setText(text: String) {
        findViewById<TextView>(R.id.widgetSpinnerInput).text = text
    }

    /**
     * This overload takes a Kotlin lambda rather than View.OnClickListener and only stores it; the
     * click itself is caught on the inner card, not on this layout.
     */
    fun setOnClickListener(listener: () -> Unit) {
        this.listener = listener
    }
}
