package com.norbeto.presentation.components.popup

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.norbeto.R
import com.norbeto.presentation.theme.Palette

// Popups support three different states:
// Success - green background, with a white text and a white checkmark icon.
// Warning - yellow background with a white text and no icon.
// Error - red background with a white text and an error icon.
enum class PopupState(val color: Color, val textColor: Color, @DrawableRes val icon: Int?) {
    SUCCESS(Palette.successBannerGreen, Palette.white, R.drawable.ic_check_white),
    /**
     * The null icon is expected here, so anything drawing a popup must allow for a missing image.
     */
    WARNING(Palette.warningYellow, Palette.white, null),
    ERROR(Palette.swapErrorRed, Palette.white, R.drawable.ic_pop_up_error_red)
}
