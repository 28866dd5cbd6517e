package com.norbeto.presentation.theme

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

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
     * Matches p1's size and line height, but uses swapBlack with an explicit W400 weight.
     */
    val item = norbetoTextStyle.copy(
        fontSize = 16.sp,
        lineHeight = 24.sp,
        color = Palette.swapBlack,
        fontWeight = FontWeight.W400,
    )
}
