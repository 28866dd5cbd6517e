/*
 * Shows a Material circular progress indicator, sized by `size`, centered in a box that fills all
 * space the caller's modifier allows.
 */
package loaders

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.theme.Dimensions

@Composable
fun CircularProgressLoader(
    modifier: Modifier = Modifier,
    size: Dp = Dimensions.size50
){

    // fillMaxSize is appended to the caller's modifier, so the spinner centers in the whole parent
    // area; `size` sizes only the indicator.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
            CircularProgressIndicator(
                modifier = Modifier.size(size)
            )
    }
}
