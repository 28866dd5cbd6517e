package ui.unit

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Spacing of the bike tab's appointment cards. */
object Dimens {
    val spacingHorizontal: Dp = 20.dp
    val spacingMedium: Dp = 16.dp
    val spacingLarge: Dp = 24.dp
    val cornerRadius: Dp = 10.dp
}
