/*
 * Holds the app's fixed color constants as ARGB hex values, where the top byte is alpha, so most
 * of them are fully opaque.
 */
package com.norbeto.presentation.theme

import androidx.compose.ui.graphics.Color

object Palette {
    val black = Color(0xFF000000)
    val white = Color(0xFFFFFFFF)
    val borderGray = Color(0xFFDFDFDF)
    val background = Color(0xFFF9F9F9)
    val swapBlue = Color(0xFF00A9E0)
    val swapGreen = Color(0xFF6AEDB0)
    /**
     * Derived from swapGreen, so changing swapGreen also changes this half-transparent disabled
     * shade.
     */
    val swapGreenDisabled = swapGreen.copy(alpha = 0.5f)
    val warningYellow = Color(0xFFFEA106)
    val activeStatus = Color(0xFFFBCD42)
    val swapBlack = Color(0xFF2E2E2E)
    val lightGray = Color(0xFFA6A6A6)
    val swapErrorRed = Color(0xFFEF5564)
    val swapErrorLightRed = Color(0xFFFEEDEE)
    val backgroundGray = Color(0xFFF8F9F9)
    /**
     * Black with alpha 0x80, so about half opacity.
     */
    val textGray = Color(0x80000000)

    val lightYellow = Color(0xFFFEF7E5)

    val blueGray = Color(0xFFDFE4E5)

    val successBannerGreen = Color(0xFF82D173)

    val unselectedTabColor = Color(0xFFF3F2F2)
    val lightActiveStatus = Color(0xFFFEF5D9)
}
