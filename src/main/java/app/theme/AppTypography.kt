package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.theme.Colors
import app.ui.theme.Typography

/** The bike tab's text styles, read from the app's medium typography. */
object AppTypography {
    val headline: TextStyle get() = Typography.mediumTypography.h5
    val subtitle: TextStyle get() = Typography.mediumTypography.subtitle1
    val body: TextStyle get() = Typography.mediumTypography.body1
    val label: TextStyle get() = Typography.labelStyle
}

/** The bike tab's colours, from the app's palette. */
object BikeColors {
    val blue: Color get() = Colors.color05
    val background: Color get() = Colors.color04
    val grey: Color get() = Colors.color11
    val white: Color get() = Colors.color02
}
