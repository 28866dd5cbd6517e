package app.obbera.moveabroad

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.Dimensions
import androidx.compose.material.Typography as MaterialTypography

// The sizes and styles the move-abroad screen names: Dimensions' dp constants (their value is the
// number in the name) and the title and body styles of the set, as the move start screen uses them.
internal val Dimensions.SIZE_5: Dp get() = 5.dp
internal val Dimensions.SIZE_8: Dp get() = 8.dp
internal val Dimensions.SIZE_12: Dp get() = 12.dp
internal val Dimensions.SIZE_40: Dp get() = 40.dp

internal val MaterialTypography.TEXT_STYLE: TextStyle get() = h6
internal val MaterialTypography.ICONS: TextStyle get() = body1
