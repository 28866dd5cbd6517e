package app.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Builds compact, medium and expanded sets once, when the object is first used. Properties
 * initialize top to bottom, so ICONS and BASE_TYPOGRAPHY are set before the sets that read them.
 */
object Typography {
    // The first argument of each Font call is a font resource id.
    // Only the italic entry gives a style; the others keep the normal style.
    private val ICONS: FontFamily = FontFamily(
        listOf(
            Font(2131230723, FontWeight.Normal),
            Font(2131230724, FontWeight.Normal, FontStyle.Italic),
            Font(2131230720, FontWeight.Bold),
            Font(2131230721, FontWeight.Light),
            Font(2131230722, FontWeight.Medium),
        )
    )

    /**
     * Every style here is a Material default. The other sets copy from these.
     */
    private val BASE_TYPOGRAPHY = androidx.compose.material.Typography()

    // Only colour, size, weight, family, line height and spacing are replaced, and the rest comes from
    // the base style. Later copies replace the same fields.
    // Only h1, h4, h5, subtitle1, body1, body2 and button are given. h1 titles cards, so it stays
    // below the 96 sp Material default. body2, which MEDIUM fills from body2, is built here from
    // subtitle1 at 14 sp. body1 and button carry the text colour (the issue cards' labels took
    // their button's background colour), button in black so a label reads on a white, a selected
    // (color09) or a tab row's (color19) box alike, and at 0.5 sp spacing so tab labels fit.
    val compactTypography = androidx.compose.material.Typography(
        h1 = BASE_TYPOGRAPHY.h1.copy(color = Colors.color10, fontSize = 28.sp, fontWeight = FontWeight.ExtraBold, fontFamily = ICONS, lineHeight = 35.sp),
        h4 = BASE_TYPOGRAPHY.h4.copy(color = Colors.color10, fontSize = 32.sp, fontWeight = FontWeight.ExtraBold, fontFamily = ICONS, lineHeight = 42.sp),
        h5 = BASE_TYPOGRAPHY.h5.copy(color = Colors.color10, fontSize = 24.sp, fontWeight = FontWeight.ExtraBold, fontFamily = ICONS, lineHeight = 35.sp),
        subtitle1 = BASE_TYPOGRAPHY.subtitle1.copy(color = Colors.color10, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = ICONS, lineHeight = 24.sp),
        body1 = BASE_TYPOGRAPHY.body1.copy(color = Colors.color10),
        body2 = BASE_TYPOGRAPHY.subtitle1.copy(color = Colors.color10, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = ICONS, lineHeight = 24.sp),
        button = BASE_TYPOGRAPHY.button.copy(color = Colors.color01, fontFamily = ICONS, letterSpacing = 0.5.sp),
    )

    // h1 to h6 take the copies, as do body1, body2, button and caption.
    // The button keeps its colour, and its letter spacing is 0.15 em.
    val mediumTypography = androidx.compose.material.Typography(
        h1 = BASE_TYPOGRAPHY.h1.copy(color = Colors.color10, fontSize = 32.sp, fontWeight = FontWeight.Bold, fontFamily = ICONS, lineHeight = 42.sp),
        h2 = BASE_TYPOGRAPHY.h2.copy(color = Colors.color10, fontSize = 29.sp, fontWeight = FontWeight.Bold, fontFamily = ICONS, lineHeight = 42.sp),
        h3 = BASE_TYPOGRAPHY.h3.copy(color = Colors.color10, fontSize = 26.sp, fontWeight = FontWeight.Bold, fontFamily = ICONS, lineHeight = 35.sp),
        h4 = BASE_TYPOGRAPHY.h4.copy(color = Colors.color10, fontSize = 23.sp, fontWeight = FontWeight.Bold, fontFamily = ICONS, lineHeight = 35.sp),
        h5 = BASE_TYPOGRAPHY.h5.copy(color = Colors.color10, fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = ICONS, lineHeight = 24.sp),
        h6 = BASE_TYPOGRAPHY.h6.copy(color = Colors.color10, fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = ICONS, lineHeight = 24.sp),
        body1 = BASE_TYPOGRAPHY.body1.copy(color = Colors.color10, fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = ICONS, lineHeight = 24.sp),
        body2 = BASE_TYPOGRAPHY.body2.copy(color = Colors.color10, fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = ICONS, lineHeight = 24.sp),
        button = BASE_TYPOGRAPHY.button.copy(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = ICONS, letterSpacing = 0.15.em, lineHeight = 19.sp),
        caption = BASE_TYPOGRAPHY.caption.copy(color = Colors.color10, fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = ICONS, lineHeight = 24.sp),
    )

    // This is a second family built from the same five fonts as ICONS, and it is a separate
    // instance. It backs TEXT_STYLE and the expanded styles copied from it.
    // TEXT_STYLE sets only the font family.
    private val TEXT_STYLE = TextStyle(
        fontFamily = FontFamily(
            Font(2131230723, FontWeight.Normal),
            Font(2131230724, FontWeight.Normal, FontStyle.Italic),
            Font(2131230720, FontWeight.Bold),
            Font(2131230721, FontWeight.Light),
            Font(2131230722, FontWeight.Medium),
        )
    )

    // h1 to h3 get no font family of their own, unlike h4, h5, body2 and caption, which copy
    // TEXT_STYLE. body2 keeps TEXT_STYLE's line height. Only h1 to h5, body2, caption and button
    // are given.
    val expandedTypography = androidx.compose.material.Typography(
        h1 = TextStyle(color = Colors.color10, fontSize = 32.sp, fontWeight = FontWeight.ExtraBold, lineHeight = 42.sp),
        h2 = TextStyle(color = Colors.color10, fontSize = 24.sp, fontWeight = FontWeight.Bold, lineHeight = 32.sp),
        h3 = TextStyle(color = Colors.color10, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, lineHeight = 28.sp),
        h4 = TEXT_STYLE.copy(color = Colors.color10, fontSize = 16.sp, fontWeight = FontWeight.ExtraBold, lineHeight = 24.sp),
        h5 = TEXT_STYLE.copy(color = Colors.color10, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, lineHeight = 24.sp),
        body2 = TEXT_STYLE.copy(color = Colors.color10, fontSize = 16.sp, fontWeight = FontWeight.ExtraBold),
        caption = TEXT_STYLE.copy(color = Colors.color10, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, lineHeight = 24.sp),
        button = TEXT_STYLE.copy(color = Colors.color10, fontSize = 14.sp, fontWeight = FontWeight.SemiBold),
    )

    /** The style of the subscription label on the bike tab: the medium set's body2. */
    val labelStyle: TextStyle get() = mediumTypography.body2
}
