/*
 * An error banner that is hidden until show() is called. show() posts the text and makes the
 * banner visible after 500 ms, and posts a hide after 3000 ms, both timed from the call. The close
 * button can hide it sooner.
 */
package com.norbeto.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.norbeto.R
import com.norbeto.utils.hide

class ErrorPopupView : LinearLayout {

    companion object {
        const val SHOW_POPUP_DELAY = 500L
        const val HIDE_AFTER_3_SECONDS = 3000L
    }

    private lateinit var textTextView: TextView

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        init()
    }

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context) : this(context, null, 0)

    private fun init() {
        View.inflate(context, R.layout.widget_error_popup, this)
        this.textTextView = findViewById(R.id.widgetErrorText)

        // Starts GONE, so it takes no layout space before the first show.
        this.visibility = View.GONE
        findViewById<ImageView>(R.id.widgetErrorCloseButton).setOnClickListener { hide() }
    }

    fun show(error: String) {
        this.postDelayed({
            this.textTextView.text = error
            this.visibility = View.VISIBLE
        }, SHOW_POPUP_DELAY)
        // Both delays count from the same call, so the popup stays visible about 3000 − 500 = 2500
        // ms. A hide queued by an earlier call still fires and can cut a later popup short.
        this.postDelayed({ hide() }, HIDE_AFTER_3_SECONDS)
    }
}
