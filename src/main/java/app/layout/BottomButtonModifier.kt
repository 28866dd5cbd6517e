package app.layout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Places a button at the bottom of its Box, across the full width. */
fun BoxScope.bottomButtonModifier(): Modifier = Modifier
    .align(Alignment.BottomCenter)
    .fillMaxWidth()
    .padding(bottom = 16.dp)
