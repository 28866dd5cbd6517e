/*
 * Draws a rectangular region of an ImageBitmap, scaled to whatever size the Painter base class
 * draws it at. The region is given by srcOffset and srcSize, which are checked once at
 * construction; srcSize also becomes the intrinsic size. Alpha and the color filter are stored
 * here and passed straight to drawImage, so the base class never needs an offscreen layer for
 * them.
 */
package ui.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlin.math.roundToInt

public class BitmapPainter(
    private val image: ImageBitmap,
    private val srcOffset: IntOffset = IntOffset.Zero,
    private val srcSize: IntSize = IntSize(image.width, image.height),
) : Painter() {

    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null
    private var filterQuality: FilterQuality = FilterQuality.Low

    /**
     * Computed during construction, so a bad region throws IllegalArgumentException before the
     * painter can be used.
     */
    private val intrinsicIntSize: IntSize =
        validateSrcSize(srcOffset = srcOffset, srcSize = srcSize)

    override val intrinsicSize: Size
        get() = intrinsicIntSize.toSize()

    public fun setFilterQuality(filterQuality: FilterQuality) {
        this.filterQuality = filterQuality
    }

    private fun validateSrcSize(srcOffset: IntOffset, srcSize: IntSize): IntSize {
        // Requires a non-negative offset and size, and a size no larger than the image. For
        // example, a 100x50 image accepts 100x50 but rejects 120x50.
        require(
            srcOffset.x >= 0 && srcOffset.y >= 0 &&
                    srcSize.width >= 0 && srcSize.height >= 0 &&
                    (srcSize.width <= image.width && srcSize.height <= image.height)
        )

        return srcSize
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Returning true tells Painter that this class applies alpha itself, so setAlpha never
        // turns on a layer for it.
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun DrawScope.onDraw() {
        // The destination is the DrawScope size rounded to whole pixels, e.g. 99.6x40.4 becomes
        // 100x40.
        drawImage(
            image = image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstSize = IntSize(
                size.width.roundToInt(),
                size.height.roundToInt()
            ),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    /**
     * Alpha and the color filter are left out, so painters that differ only in those compare
     * equal; hashCode uses the same four fields. filterQuality can be changed through
     * setFilterQuality, which changes both results.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override fun toString(): String {
        return "BitmapPainter(image=$image" +
                ", srcOffset=$srcOffset" +
                ", srcSize=$srcSize" +
                ", filterQuality=$filterQuality" +
                ")"
    }
}
