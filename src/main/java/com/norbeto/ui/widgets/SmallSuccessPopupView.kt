/*
 * A success banner with a single label that starts hidden and shows itself for a short time. Init
 * fills the label from the styled attributes and sets the view to GONE. setText can replace the
 * label at any time. show() posts both the reveal and the hide from the same moment, so with the
 * constants below the banner appears after 500 ms and the hide is posted for 3000 ms, about 2500
 * ms later.
 */
package com.norbeto.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lokalise.sdk.LokaliseResources
import com.norbeto.R
import com.norbeto.utils.getResourceIdOrNull
import com.norbeto.utils.getString
import com.norbeto.utils.hide

class SmallSuccessPopupView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private lateinit var textTextView: TextView

    init {
        inflate(context, R.layout.widget_small_success_popup, this)
        textTextView = findViewById(R.id.widgetSmallSuccessText)

        context.obtainStyledAttributes(
                attrs,
                R.styleable.SmallSuccessPopupView
        ).apply {
            val textRes = getResourceIdOrNull(0)
            textTextView.text = LokaliseResources(context).getString(textRes)
            // Inside apply, visibility resolves to this view's property, which the TypedArray
            // lacks; GONE means the banner takes no layout space until show runs.
            visibility = View.GONE
            recycle()
        }
    }

    fun setText(text: String) {
        textTextView.text = text
    }

    fun show() {
        postDelayed({ visibility = View.VISIBLE }, SHOW_POPUP_DELAY)
        // Both delays count from the show call, not from when the banner appears.
        postDelayed({ hide() }, HIDE_AFTER_3_SECONDS)
    }

    companion object {
        const val HIDE_AFTER_3_SECONDS = 3000L
        const val SHOW_POPUP_DELAY = 500L
    }
}
