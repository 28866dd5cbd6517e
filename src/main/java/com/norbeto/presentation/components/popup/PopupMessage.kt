package com.norbeto.presentation.components.popup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norbeto.presentation.components.animations.SlideDownAnimation
import kotlinx.coroutines.delay

/**
 * A message that slides down from the top in the colours of its state. Tapping it dismisses it; so
 * does the end of duration, unless duration is null. The icon defaults to the state's.
 */
@Composable
fun PopupMessage(
    @StringRes message: Int?,
    visible: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    duration: Long? = 3000L,
    state: PopupState = PopupState.SUCCESS,
    @DrawableRes customIcon: Int? = state.icon,
) {
    if (visible && duration != null) {
        LaunchedEffect(Unit) {
            delay(duration)
            onDismiss()
        }
    }
    SlideDownAnimation(visible = visible) {
        Surface(
            modifier = modifier
                .padding(16.dp)
                .clickable { onDismiss() },
            shape = RoundedCornerShape(100.dp),
            color = state.color,
            elevation = 18.dp,
        ) {
            PopupMessageContent(Modifier, state, customIcon, message)
        }
    }
}
