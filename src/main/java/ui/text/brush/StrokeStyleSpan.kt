/*
 * Converts a Compose DrawStyle into Android TextPaint settings for a text span. Fill sets FILL
 * style. Stroke sets STROKE style and copies its width, miter, join, cap and path effect. Any
 * other DrawStyle, or a null paint, leaves the paint untouched.
 */
package ui.text.brush

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

internal class StrokeStyleSpan(
    private val strokeStyle: DrawStyle
) : CharacterStyle(), UpdateAppearance {

    /**
     * Any cap outside the three listed ones falls back to BUTT.
     */
    private val StrokeCap.toAndroidCap: Paint.Cap
        get() = when (this) {
            StrokeCap.Butt -> Paint.Cap.BUTT
            StrokeCap.Round -> Paint.Cap.ROUND
            StrokeCap.Square -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
        }

    /**
     * Any join outside the three listed ones falls back to MITER.
     */
    private val StrokeJoin.toAndroidJoin: Paint.Join
        get() = when (this) {
            StrokeJoin.Miter -> Paint.Join.MITER
            StrokeJoin.Round -> Paint.Join.ROUND
            StrokeJoin.Bevel -> Paint.Join.BEVEL
            else -> Paint.Join.MITER
        }

    override fun updateDrawState(tp: TextPaint?) {
        if (tp != null) {
            // Fill is a singleton object, so an equality check is enough to detect it.
            if (strokeStyle == Fill) {
                tp.style = Paint.Style.FILL
            } else if (strokeStyle is Stroke) {
                tp.style = Paint.Style.STROKE
                
                with(strokeStyle) {
                    tp.strokeWidth = width
                    tp.strokeMiter = miter
                    tp.strokeJoin = join.toAndroidJoin
                    tp.strokeCap = cap.toAndroidCap
                    // A stroke without a path effect sets null, clearing any effect already on the
                    // paint.
                    tp.pathEffect = pathEffect?.asAndroidPathEffect()
                }
            }
        }
    }
}
