/*
 * Supplies fixed threshold values for Compose animation vector converters, both as a lookup map
 * keyed by converter and as per-type functions picked by the companion argument. Each function
 * returns the same magnitude the map holds for that type; for example, Dp gives 0.1 in both.
 */
package u

import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

object A0_2 {
    /**
     * A degenerate rectangle with every edge at 0.5, shared by g so each call returns the same
     * instance.
     */
    private val a = Rect(0.5f, 0.5f, 0.5f, 0.5f)

    // Threshold value for each converter
    private val b: Map<Any, Float> = mapOf(
        Int.VectorConverter to 1f,
        IntSize.VectorConverter to 1f,
        IntOffset.VectorConverter to 1f,
        Float.VectorConverter to 0.01f,
        Rect.VectorConverter to 0.5f,
        Size.VectorConverter to 0.5f,
        Offset.VectorConverter to 0.5f,
        Dp.VectorConverter to 0.1f,
        DpOffset.VectorConverter to 0.1f,
    )

    /**
     * The companion parameter only selects the overload; its value is never read.
     */
    fun a(companion: Dp.Companion): Dp {
        return Dp(0.1f)
    }

    fun b(companion: Int.Companion): Int = 1

    fun c(companion: IntOffset.Companion): IntOffset {
        return IntOffset(1, 1)
    }

    fun d(companion: IntSize.Companion): IntSize {
        return IntSize(1, 1)
    }

    fun e(companion: Offset.Companion): Offset {
        return Offset(0.5f, 0.5f)
    }

    fun f(companion: Size.Companion): Size {
        return Size(0.5f, 0.5f)
    }

    fun g(companion: Rect.Companion): Rect {
        return a
    }

    /**
     * Returns the same map on every call. Keys are the VectorConverters listed above.
     */
    fun h(): Map<Any, Float> {
        return b
    }
}
