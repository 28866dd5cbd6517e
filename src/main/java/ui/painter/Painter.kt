/*
 * Base class that draws content at a requested size inside a DrawScope, applying alpha and a color
 * filter either through the subclass or through an offscreen layer. draw first syncs alpha, color
 * filter and layout direction, asking the subclass to apply each change. When applyAlpha or
 * applyColorFilter returns false, the value goes onto a lazily made layer Paint and useLayer is
 * set. draw then narrows the drawing area to the requested size, calls onDraw directly or inside
 * saveLayer, and widens the area again.
 */
package ui.painter

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

public abstract class Painter {
    private var layerPaint: Paint? = null
    /**
     * Set and cleared by setAlpha and setColorFilter; decides whether onDraw runs inside
     * saveLayer.
     */
    private var useLayer = false
    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    private val drawCallback: DrawScope.() -> Unit = { onDraw() }

    public abstract val intrinsicSize: Size

    protected abstract fun DrawScope.onDraw()

    protected abstract fun applyAlpha(
        alpha: Float,
    ): Boolean

    protected abstract fun applyColorFilter(
        colorFilter: ColorFilter?,
    ): Boolean

    protected open fun applyLayoutDirection(
        layoutDirection: LayoutDirection,
    ): Boolean = false

    @Suppress("ComplexCondition")
    public fun draw(
        drawScope: DrawScope,
        size: Size,
        alpha: Float,
        colorFilter: ColorFilter?,
    ) {
        setAlpha(alpha)
        setColorFilter(colorFilter)
        setLayoutDirection(drawScope.layoutDirection)

        // The insets trim the right and bottom edges so that onDraw sees the given size at the
        // top-left. For example, a 200x100 scope with a size of 150x80 gives insets of 50 and 20.
        val rightInset = drawScope.size.width - size.width
        val bottomInset = drawScope.size.height - size.height

        drawScope.drawContext.transform.inset(0f, 0f, rightInset, bottomInset)

        // Nothing is drawn for zero alpha or an empty size, but the inset is still undone below.
        if (alpha > 0.0f && size.width > 0.0f && size.height > 0.0f) {
            if (useLayer) {
                val bounds: Rect = Rect(Offset.Zero, size)
                val canvas: Canvas = drawScope.drawContext.canvas
                val paint: Paint = getLayerPaint()

                try {
                    canvas.saveLayer(bounds, paint)
                    with(drawScope) { onDraw() }
                } finally {
                    // Calling restore in finally pairs it with saveLayer even if onDraw throws.
                    canvas.restore()
                }
            } else {
                with(drawScope) { onDraw() }
            }
        }

        drawScope.drawContext.transform.inset(0f, 0f, -rightInset, -bottomInset)
    }

    private fun setAlpha(alpha: Float) {
        // Only changed values are applied; alpha starts at 1, so a first draw at full alpha skips
        // applyAlpha. At alpha 1 no layer is needed for opacity.
        if (this.alpha != alpha) {
            if (!applyAlpha(alpha)) {
                if (alpha == 1.0f) {
                    layerPaint?.alpha = alpha
                    useLayer = false
                } else {
                    getLayerPaint().alpha = alpha
                    useLayer = true
                }
            }

            this.alpha = alpha
        }
    }

    private fun setColorFilter(colorFilter: ColorFilter?) {
        if (this.colorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    layerPaint?.colorFilter = null
                    useLayer = false
                } else {
                    getLayerPaint().colorFilter = colorFilter
                    useLayer = true
                }
            }

            this.colorFilter = colorFilter
        }
    }

    private fun setLayoutDirection(layoutDirection: LayoutDirection) {
        if (this.layoutDirection != layoutDirection) {
            // The Boolean result is ignored here.
            applyLayoutDirection(layoutDirection)

            this.layoutDirection = layoutDirection
        }
    }

    /**
     * Creates the Paint once and reuses it on later draws.
     */
    private fun getLayerPaint(): Paint = layerPaint ?: Paint().also { layerPaint = it }
}
