package app.ui.theme

import androidx.compose.ui.unit.Dp

// The spacing scale under the names the cancelled-appointment start screen uses; each stands for a
// value Dimensions already holds.
val iconSize: Dp get() = Dimensions.iconSize
val spacingSmall: Dp get() = Dimensions.smallPadding
val spacingMedium: Dp get() = Dimensions.defaultPadding
val spacingLarge: Dp get() = Dimensions.sectionSpacing
val spacingXLarge: Dp get() = Dimensions.size32
val spacingXXLarge: Dp get() = Dimensions.size40
