/*
 * Inflates a green-bordered success card that starts hidden. Its message comes from a resource id
 * in an XML attribute, resolved through LokaliseResources, and setText replaces it. Tapping the
 * card calls hide().
 */
package com.norbeto.presentation.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.config.getIntegerOrNull
import app.config.getStringOrEmpty
import com.google.android.material.card.MaterialCardView
import com.lokalise.sdk.LokaliseResources
import com.norbeto.R
import com.norbeto.utils.hide

class SmallSuccessPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val messageText: TextView
    private val successCard: MaterialCardView

    companion object {
        /**
         * This is the same value as View.GONE, and the popup starts hidden.
         */
        const val HIDDEN_VISIBILITY = 8
    }

    init {
        inflate(context, R.layout.widget_success_small, this)
        messageText = findViewById(R.id.widgetSmallSuccessText)
        successCard = findViewById(R.id.widgetSmallSuccessCard)

        successCard.setOnClickListener {
            hide()
        }

        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.SmallSuccessPopupView)
        // Index 0 is the first entry of R.styleable.SmallSuccessPopupView. The array is recycled
        // only after the text, background and visibility are set.
        val messageResid = typeArray.getIntegerOrNull(0)
        messageText.text = LokaliseResources(context).getStringOrEmpty(messageResid)
        successCard.setBackgroundResource(R.drawable.medium_border_green)

        visibility = HIDDEN_VISIBILITY

        typeArray.recycle()
    }

    fun setText(text: String) {
        messageText.text = text
    }
}
