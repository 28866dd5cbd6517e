/*
 * Paints span text with a Compose ShaderBrush. The target size lives in snapshot state, and the
 * shader is derived from it, so it is rebuilt only when shaderColor changes. A caller must set
 * shaderColor before drawing, or the paint gets no shader.
 */
package ui.text.brush

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import paint.applyAlpha

internal class BrushSpan(
    val brush: ShaderBrush,
    private val alpha: Float
) : CharacterStyle(), UpdateAppearance {
    
    private val shaderColorState: MutableState<Size> = mutableStateOf(Size.Unspecified)
    
    // No shader until a real, non-empty size is known
    private val shaderState: State<Shader?> = derivedStateOf {
        val shaderColorSize = shaderColorState.value
        // An unspecified or zero-area size gives null, which clears any shader left on the paint.
        if (shaderColorSize == Size.Unspecified || shaderColorSize.isEmpty()) null
        else {
            brush.createShader(shaderColorSize)
        }
    }
    
    var shaderColor: Size
        get() = shaderColorState.value
        set(value) {
            shaderColorState.value = value
        }
    
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.applyAlpha(alpha)
        textPaint.shader = shaderState.value
    }
}
