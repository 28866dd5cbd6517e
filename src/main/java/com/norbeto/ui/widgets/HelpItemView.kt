/*
 * A row holding an icon and a localized label. Both are read once from HelpItemView styleable
 * attributes while the view is constructed. Every constructor funnels into init, so code-built
 * instances go through the same path with null attributes.
 */
package com.norbeto.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lokalise.sdk.LokaliseResources
import com.norbeto.R
import com.norbeto.utils.getResourceIdOrNull
import com.norbeto.utils.getString

class HelpItemView : LinearLayout {

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        init(attr)
    }

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    /**
     * With null attrs, obtainStyledAttributes yields only defaults, so the icon comes back null
     * and the text key goes to getString unresolved.
     */
    constructor(context: Context) : this(context, null, 0)

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.widget_help_item, this)

        val textView = findViewById<TextView>(R.id.text)
        val iconView = findViewById<ImageView>(R.id.icon)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HelpItemView)

        // Index 1: text resource, index 0: icon drawable
        val textRes = typedArray.getResourceIdOrNull(1)

        // getDrawable returns null when the attribute is absent, and setImageDrawable(null) then
        // leaves the image empty.
        val icon = typedArray.getDrawable(0)
        textView.text = LokaliseResources(context).getString(textRes)
        iconView.setImageDrawable(icon)

        // Recycled after the last read; the TypedArray must not be touched after this.
        typedArray.recycle()
    }
}
