package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Colors are packed into values once, when the object is first used. Callers go through the
 * object, whose properties are read-only.
 */
object Colors {
    val color01 = Color(0xFF000000)

    val color02 = Color(0xFFFFFFFF)

    /**
     * color03 and color26 share one literal but are read independently, so editing one leaves
     * the other unchanged.
     */
    val color03 = Color(0xFFDFDFDF)

    val color04 = Color(0xFFF9F9F9)

    val color05 = Color(0xFF0088C0)

    val color06 = Color(0xFF0B2545)

    /**
     * This must stay below color06, because the object's properties initialize in textual order.
     * Only the alpha changes to 0.5, and everything else comes from color06.
     */
    val color07 = color06.copy(alpha = 0.5f)

    val color08 = Color(0xFFC05A00)

    val color09 = Color(0xFFC28400)

    val color10 = Color(0xFF2E2E2E)

    val color11 = Color(0xFF858585)

    /**
     * color12 and color21 hold the same literal but are separate constants, so changing one does
     * not change the other.
     */
    val color12 = Color(0xFFEF5564)

    // The fill of a field in error under color12 text, its error message on white and a disabled
    // button's label on color03: dark, so each reads (4.7:1, 16:1, 12:1).
    val color13 = Color(0xFF212121)

    val color14 = Color(0xFFF8F9F9)

    val color15 = Color(0x80000000)

    val color16 = Color(0xFFFEF7E5)

    val color17 = Color(0xFFDFE4E5)

    val color18 = Color(0xFF82D173)

    val color19 = Color(0xFF4C94C8)

    val color20 = Color(0xFF0B2545)

    val color21 = Color(0xFFEF5564)

    val color22 = Color(0xFFD9D9D9)

    val color23 = Color(0xFFF1F1F1)

    val color24 = Color(0xFF3DA35D)

    val color25 = Color(0xFF28A745)

    val color26 = Color(0xFFDFDFDF)

    // Names the newest screens read: the theme's primary colour (AppTheme's lightColors primary)
    // and the colour of every text style in Typography.
    val primary = color05

    val textPrimary = color10

    // The redeem-voucher success dialog's surface: white, as the app's other dialogs' surfaces, so
    // its color10 text reads on it (13.6:1) over the dim.
    val dialogBackground = color02

    // Short names of three numbered colours, as the bike tab reads them.
    val c03 = color03

    val c09 = color09

    val c15 = color15
}
