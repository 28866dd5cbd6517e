/*
 * Wraps content in a MaterialTheme with a light palette, custom primary color and medium
 * typography, inside a full-size box with a fixed background. darkTheme true, the default, adds 20
 * dp start and end and 15 dp top padding; otherwise padding is zero.
 */
package app.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private val colors = lightColors(primary = Colors.color05)

@Composable
fun AppTheme(darkTheme: Boolean? = true, content: @Composable () -> Unit) {

    MaterialTheme(
        colors = colors,
        typography = Typography.mediumTypography
    ) {

        // A null darkTheme counts as false here, so it gets no padding.
        val startPadding =
            if (darkTheme == true) 20.dp else 0.dp
        val endPadding =
            if (darkTheme == true) 20.dp else 0.dp
        val topPadding =
            if (darkTheme == true) 15.dp else 0.dp

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = startPadding, top = topPadding, end = endPadding)
                .background(Colors.color02)
        ) {
            content()
        }
    }
}
