/*
 * Inflates a tappable error card that starts hidden. After showError it shows the message half a
 * second later and hides it three seconds after the call, or sooner on a tap. Both show overloads
 * delegate to showError, and one also posts a callback on the same three-second delay.
 */
package com.norbeto.presentation.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.norbeto.R
import com.norbeto.utils.hide

class ErrorPopupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val errorText: TextView
    private val errorCard: MaterialCardView

    companion object {
        /**
         * This is the same value as View.GONE.
         */
        const val HIDDEN_VISIBILITY = 8
    }

    init {
        inflate(context, R.layout.widget_error, this)
        errorText = findViewById(R.id.widgetErrorText)
        errorCard = findViewById(R.id.widgetErrorCard)

        visibility = HIDDEN_VISIBILITY

        errorCard.setOnClickListener {
            hideAfterDelay()
        }
    }

    // showError - Shows error and hides card
    fun showError(error: String) {
        // Both delays count from this call, so the text stays visible about 2.5 seconds. Callbacks
        // posted by earlier calls are not removed.
        postDelayed({ showErrorText(error) }, 500)
        postDelayed({ hideAfterDelay() }, 3000)
    }

    private fun showErrorText(error: String) {
        errorText.text = error
        visibility = View.VISIBLE
    }

    fun show(error: String) = showError(error)

    /** Like show, and calls [onHidden] once the popup has hidden itself again. */
    fun show(error: String, onHidden: () -> Unit) {
        showError(error)
        postDelayed(onHidden, 3000)
    }

    private fun hideAfterDelay() {
        hide()
    }
}
