// Stand-in for the Zendesk UI progress bar (com.zendesk:commonui is not served): the horizontal
// progress bar of the zui_layout_navbar layout.
package zendesk.commonui

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class AlmostRealProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal)
