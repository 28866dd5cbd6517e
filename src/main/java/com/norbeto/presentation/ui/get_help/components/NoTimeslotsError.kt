/*
 * Shows a centred message saying that no timeslots are available, with a large rounded Refresh
 * button underneath that passes its click straight to the caller's onRefreshClick callback.
 */
package com.norbeto.presentation.ui.get_help.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norbeto.R
import com.norbeto.presentation.components.buttons.CustomButton

@Composable
fun NoTimeslotsErrorView(onRefreshClick: () -> Unit) {
    // The column fills the whole space and centres its children on both axes, so the message and
    // button sit together in the middle of the screen.
    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        // The 20dp side padding keeps centred text off the screen edges, and the 15dp bottom
        // padding separates it from the button.
        Text(stringResource(id = R.string.pick_timeslots_empty_error), Modifier.padding(start = 20.dp, end = 20.dp, bottom = 15.dp), textAlign = TextAlign.Center)
        // The button is always enabled, so the caller's callback alone decides what a refresh
        // does.
        CustomButton.PrimaryButtonLarge(
            text = stringResource(id = R.string.button_refresh),
            enabled = true,
            onClick = onRefreshClick,
            modifier = Modifier.size(132.dp, 38.dp),
            isNewColors = true,
            isNewContentColors = true,
            isNewBorderColor = true,
            shape = RoundedCornerShape(50.dp),
        )
    }
}
