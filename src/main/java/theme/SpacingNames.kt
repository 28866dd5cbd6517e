package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.ui.theme.Dimensions
import app.ui.theme.Typography

// The design system's spacing and type (app.ui.theme) under the names the change-bike-type
// screens use.

val TopSpacing: Dp get() = Dimensions.sectionSpacing
val BottomSpacing: Dp get() = Dimensions.itemSpacing
val ItemSpacing: Dp get() = Dimensions.itemSpacing
val SectionSpacing: Dp get() = Dimensions.sectionSpacing
val ScaffoldPadding: Dp get() = Dimensions.scaffoldPadding
val IconSize: Dp get() = Dimensions.iconSize
val TextTopOffset: Dp get() = Dimensions.textTopOffset

object AppTypography {
    val mediumTypography get() = Typography.mediumTypography

    /** The running text of a screen. */
    val bodyTypography: TextStyle get() = Typography.mediumTypography.body2
}

object SecondaryTypography {
    val titleMedium: TextStyle get() = Typography.expandedTypography.subtitle1
}
