package map.compose

import android.content.Context
import android.graphics.Canvas
import android.view.ViewGroup

/**
 * Minimal [ViewGroup] that neither lays out nor draws its children.
 */
internal class EmptyLayoutView(context: Context): ViewGroup(context) {

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // no-op
    }

    /**
     * Children are never drawn, so hosted views stay attached but invisible.
     */
    override fun dispatchDraw(canvas: Canvas) {
        // no-op
    }

}
