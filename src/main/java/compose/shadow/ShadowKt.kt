package compose.shadow

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.c_2
import androidx.compose.ui.platform.B0_2
import androidx.compose.ui.platform.z0_2
import ui.graphics.Shape
import ui.graphics.defaultShadowColor
import ui.graphics.defaultShape
import ui.unit.Dp

/**
 * Draws a shadow with the given elevation, shape and shadow colors,
 * clipping the content to the shape when [clip] is set.
 */
@Suppress("LongParameterList")
fun Modifier.shadow(
    elevation: Dp,
    shape: Shape = defaultShape(),
    clip: Boolean = elevation > Dp(0f),
    ambientColor: Long = defaultShadowColor(),
    spotColor: Long = defaultShadowColor(),
) = if (elevation > Dp(0f) || clip) {
    z0_2.b(
        this,
        if (z0_2.c()) {
            { _: B0_2 -> }
        } else {
            z0_2.a()
        },
        c_2.a(Modifier) {
            // Elevation, shape, clip and both shadow colors are passed straight through. clip
            // defaults to true whenever elevation is above zero.
            C(J0(elevation))
            I(shape)
            Y0(clip)
            N0(ambientColor)
            e1(spotColor)
        },
    )
} else {
    this
}
