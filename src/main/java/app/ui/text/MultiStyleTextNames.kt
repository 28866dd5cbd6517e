package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font

/** The two-style text with a third, regular part after it, as the cancel-subscription screen passes it. */
@Composable
fun MultiStyleText(
    modifier: Modifier,
    text1: String,
    color1: Color,
    font1: Font,
    font2: Font,
    text2: String,
    color2: Color,
    suffixText: String,
) = MultiStyleText(modifier, text1, color1, font1, font2, text2, color2, text3 = suffixText)
