/*
 * Provides a Modifier.shadow that appends a graphics layer with elevation, shape, clipping and
 * both shadow colours. When there is nothing to draw or clip, it leaves the chain untouched.
 */
package compose.shadow

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.inspectableWrapper
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.unit.Dp

/**
 * Draws a shadow with the given elevation, shape and shadow colors,
 * clipping the content to the shape when [clip] is set.
 */
@Suppress("LongParameterList")
fun Modifier.shadow(
    elevation: Dp,
    shape: Shape = RectangleShape,
    clip: Boolean = elevation > Dp(0f),
    ambientColor: Color = DefaultShadowColor,
    spotColor: Color = DefaultShadowColor,
) = if (elevation > Dp(0f) || clip) {
    // Reached when elevation is positive or clip is true. With the default clip, an elevation of
    // zero returns this unchanged.
    inspectableWrapper(
        if (isDebugInspectorInfoEnabled) {
            { _: InspectorInfo -> }
        } else {
            NoInspectorInfo
        },
        Modifier.graphicsLayer {
            // toPx runs in the layer scope's density, so the Dp converts at the current screen
            // density.
            shadowElevation = elevation.toPx()
            this.shape = shape
            this.clip = clip
            ambientShadowColor = ambientColor
            spotShadowColor = spotColor
        },
    )
} else {
    this
}
