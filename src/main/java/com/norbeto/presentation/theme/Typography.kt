/*
 * Defines the app's text styles: a font family built from five bundled font resources, and
 * Material Typography sets whose slots override size, weight, line height and color. AppTheme
 * passes walsheimTypography to MaterialTheme. Other code can read appTypography and the Typography
 * object directly. Each style is a copy of a base style, so fields not overridden keep the base
 * value.
 */
package com.norbeto.presentation.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.norbeto.R

/**
 * Compose picks a file by the requested weight and style, so a Bold style renders with the bold
 * resource and an italic Normal one with the oblique file.
 */
private val appFontFamily = FontFamily(
    Font(R.font.gt_walsheim_regular, weight = FontWeight.Normal),
    Font(R.font.gt_walsheim_regular_oblique, weight = FontWeight.Normal, style = FontStyle.Italic),
    Font(R.font.gt_walsheim_bold, weight = FontWeight.Bold),
    Font(R.font.gt_walsheim_light, weight = FontWeight.Light),
    Font(R.font.gt_walsheim_medium, weight = FontWeight.Medium),
)

/**
 * Material's default set; the copies below keep its letter spacing and other unlisted fields.
 */
private val defaultTypography = Typography()
/**
 * The explicit Material import outranks the same-named object below, so this call builds
 * Material's Typography class.
 */
val appTypography = Typography(
    h4 = defaultTypography.h4.copy(
        color = Palette.swapBlack,
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = appFontFamily,
        lineHeight = 42.sp
    ),
    h5 = defaultTypography.h5.copy(
        color = Palette.swapBlack,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = appFontFamily,
        lineHeight = 35.sp
    ),
    subtitle1 = defaultTypography.subtitle1.copy(
        color = Palette.swapBlack,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = appFontFamily,
        lineHeight = 24.sp
    ),
    body2 = defaultTypography.subtitle1.copy(
        color = Palette.swapBlack,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = appFontFamily,
        lineHeight = 24.sp
    )
)

/**
 * The top-level val already yields a JVM getter named getAppTypography, so this function needs
 * another JVM name to avoid a clashing signature; Java callers use appTypographyInstance().
 */
@JvmName("appTypographyInstance")
fun getAppTypography() = appTypography

/**
 * Base style carrying only the font family; every walsheim slot from h4 down and every member of
 * the Typography object copies it.
 */
private val norbetoTextStyle = TextStyle(
    fontFamily = FontFamily(
        Font(R.font.gt_walsheim_regular, weight = FontWeight.Normal),
        Font(R.font.gt_walsheim_regular_oblique, weight = FontWeight.Normal, style = FontStyle.Italic),
        Font(R.font.gt_walsheim_bold, weight = FontWeight.Bold),
        Font(R.font.gt_walsheim_light, weight = FontWeight.Light),
        Font(R.font.gt_walsheim_medium, weight = FontWeight.Medium),
    )
)

// h1 to h3 carry no font family of their own
val walsheimTypography = Typography(
    h1 = TextStyle(
        color = Palette.swapBlack,
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 42.sp
    ),
    h2 = TextStyle(
        color = Palette.swapBlack,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 32.sp
    ),
    h3 = TextStyle(
        color = Palette.swapBlack,
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 28.sp
    ),
    h4 = norbetoTextStyle.copy(
        color = Palette.swapBlack,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 24.sp
    ),
    h5 = norbetoTextStyle.copy(
        color = Palette.swapBlack,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 24.sp
    ),
    h6 = norbetoTextStyle.copy(
        color = Palette.swapBlue,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 19.sp
    ),
    body2 = norbetoTextStyle.copy(
        color = Palette.swapBlack,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    ),
    caption = norbetoTextStyle.copy(
        color = Palette.swapBlack,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 24.sp
    ),
)

/**
 * Renamed on the JVM for the same getter clash as getAppTypography.
 */
@JvmName("walsheimTypographyInstance")
fun getWalsheimTypography() = walsheimTypography

/**
 * Every style copies norbetoTextStyle, so changes there reach all styles except the fields
 * overridden here.
 */
object Typography {
    val h1 = norbetoTextStyle.copy(
        fontWeight = FontWeight.Bold,
        fontSize = 24.sp,
        lineHeight = 32.sp,
        color = Palette.black,
    )

    val h3 = norbetoTextStyle.copy(
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
        lineHeight = 28.sp,
        color = Palette.swapBlack,
    )
    /**
     * Same size, weight and line height as walsheimTypography.h4 but colored plain black instead
     * of swapBlack.
     */
    val h4 = norbetoTextStyle.copy(
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        color = Palette.black,
    )
    val p1 = norbetoTextStyle.copy(
        fontSize = 16.sp,
        lineHeight = 24.sp,
        color = Palette.black,
    )

    /**
     * W400 is the same weight as FontWeight.Normal, and p1 leaves its weight unset, so both render
     * with the regular font file.
     */
    val item = norbetoTextStyle.copy(
        fontSize = 16.sp,
        lineHeight = 24.sp,
        color = Palette.swapBlack,
        fontWeight = FontWeight.W400,
    )
}
