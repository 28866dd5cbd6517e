package app.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.material.Typography as MaterialTypography

// The names the newest screens call the design system by. Each stands for a value that Colors,
// Dimensions and Typography already hold; nothing here has a value of its own.

/** The text styles of the app: the medium set that AppTheme hands to MaterialTheme. */
val typography: MaterialTypography get() = Typography.mediumTypography
val mediumTypography: MaterialTypography get() = Typography.mediumTypography
val compact: MaterialTypography get() = Typography.compactTypography
val secondaryTypography: MaterialTypography get() = Typography.expandedTypography

// Style names of the newer Material type scale, read from the styles the sets above fill.
val MaterialTypography.bodyLarge: TextStyle get() = body1
val MaterialTypography.bodyMedium: TextStyle get() = body2
val MaterialTypography.titleMedium: TextStyle get() = subtitle1
val MaterialTypography.body: TextStyle get() = body1
val MaterialTypography.title: TextStyle get() = h6
val MaterialTypography.headline: TextStyle get() = h5
val MaterialTypography.paragraph: TextStyle get() = body2
val MaterialTypography.compact: TextStyle get() = body2

// Dimensions read without the object's name.
val size2: Dp get() = Dimensions.size2
val size5: Dp get() = Dimensions.size5
val size8: Dp get() = Dimensions.size8
val size10: Dp get() = Dimensions.size10
val size12: Dp get() = Dimensions.size12
val size16: Dp get() = Dimensions.size16
val size28: Dp get() = Dimensions.size28
val size32: Dp get() = Dimensions.size32
val size42: Dp get() = Dimensions.size42
val size52: Dp get() = Dimensions.size52
val size82: Dp get() = Dimensions.size82

// The same styles read as calls, as the profile screen writes them.
fun MaterialTypography.body(): TextStyle = body1
fun MaterialTypography.button(): TextStyle = button
