/*
 * Draws a horizontal progress bar whose filled part animates toward indicatorProgress out of
 * totalProgress. AnimatedHorizontalProgressBar wraps CustomProgressBar in a padded column.
 * CustomProgressBar keeps a target value in remembered state and updates it from indicatorNumber
 * in a LaunchedEffect. animateFloatAsState tweens toward that target, and the Canvas redraws a
 * full-width track with a gradient fill over it, reaching the animated fraction of the width.
 */
package com.norbeto.presentation.components.loaders

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norbeto.presentation.theme.Palette

/**
 * Shared spacing and size values used by the bar layout.
 */
val dimen_8dp = 8.dp
val dimen_46dp = 46.dp
val dimen_300dp = 300.dp

@Composable
fun AnimatedHorizontalProgressBar(indicatorProgress: Int, totalProgress: Int) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .fillMaxWidth()
            .height(height = dimen_46dp)
            .padding(top = dimen_8dp, bottom = dimen_8dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Adds 8dp above the bar on top of the column's own top padding.
        Spacer(Modifier.height(dimen_8dp))
        CustomProgressBar(indicatorNumber = indicatorProgress, totalProgress = totalProgress)
    }

}

@Composable
fun CustomProgressBar(
    indicatorNumber: Int = 0,
    backgroundIndicatorColor: Color = Palette.unselectedTabColor,
    indicatorPadding: Dp = dimen_8dp,
    gradientColors: List<Color> = listOf(Palette.successBannerGreen, Palette.successBannerGreen),
    animationDuration: Int = 1000,
    animationDelay: Int = 0,
    totalProgress: Int
) {
    // Holds the target in progress units, not as a fraction; starting at 0 makes the first
    // composition animate up from an empty bar.
    var percentage by remember {
        mutableStateOf(0.00f)
    }

    // Eases toward percentage over animationDuration ms after waiting animationDelay ms; reading
    // it inside the Canvas redraws the bar on each animation frame.
    val animateNumber by animateFloatAsState(
        targetValue = percentage,
        animationSpec = tween(animationDuration, animationDelay),
        label = ""
    )

    // Keyed on indicatorNumber, so the bar animates from 0 to the initial indicatorNumber, then to
    // each new value.
    LaunchedEffect(indicatorNumber) {
        percentage = indicatorNumber.toFloat()
    }

    Box(
        modifier = Modifier
            .height(dimen_8dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimen_8dp)
                .padding(start = indicatorPadding, end = indicatorPadding)
        ) {
            // The stroke is as thick as the canvas is high, and round caps stick out half the
            // stroke past each end, into the side indicatorPadding.
            val roundCap = StrokeCap.Round
            val strokeWidth = size.height
            drawLine(
                color = backgroundIndicatorColor,
                start = Offset(0f, 0f),
                end = Offset(size.width, 0f),
                strokeWidth = strokeWidth,
                cap = roundCap,
            )

            // The fill is drawn only while indicatorNumber is positive, so it vanishes at once
            // when the value drops to 0 rather than shrinking. For example, 3 of 12 on a
            // 240px-wide canvas ends the fill at 60px.
            if (indicatorNumber > 0) {
                // End of the filled part, proportional to the animated progress
                val sweepAngle =
                    ((animateNumber / totalProgress) * size.width).toFloat()
                // Without start or end offsets the gradient spans the whole canvas, so its colours
                // are spread over the full width, not just the filled part.
                val gradientBrush = Brush.linearGradient(colors = gradientColors)
                drawLine(
                    brush = gradientBrush,
                    start = Offset(0f, 0f),
                    end = Offset(sweepAngle, 0f),
                    strokeWidth = strokeWidth,
                    cap = roundCap
                )
            }
        }
    }
}
