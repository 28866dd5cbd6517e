/*
 * A custom button layout whose label comes from a resource id in its XML attribute, resolved
 * through LokaliseResources. The label can later be replaced through the text property.
 */
package com.norbeto.presentation.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.config.getIntegerOrNull
import app.config.getStringOrEmpty
import com.lokalise.sdk.LokaliseResources
import com.norbeto.R
import com.norbeto.databinding.LayoutButtonExternalBinding

class ExternalButton(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {
    /**
     * With attachToRoot set to true, the inflated layout is added directly into this
     * ConstraintLayout.
     */
    private val binding: LayoutButtonExternalBinding = LayoutButtonExternalBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only this setter updates the label. init writes the attribute text straight to the view, so
     * this field stays "" until it is assigned.
     */
    var text: String? = ""
        set(value) {
            field = value
            binding.buttonText.text = value
            invalidate()
        }

    init {
        // Index 0 is the first entry of R.styleable.ExternalButton. The array is recycled only
        // after the string is read.
        val typeArray = context.obtainStyledAttributes(attributeSet, R.styleable.ExternalButton)
        val textResid = typeArray.getIntegerOrNull(0)
        binding.buttonText.text = LokaliseResources(context).getStringOrEmpty(textResid)
        typeArray.recycle()
    }
}
