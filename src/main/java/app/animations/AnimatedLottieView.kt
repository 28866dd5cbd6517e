/*
 * Plays a Lottie animation from a raw resource. The resource loads into a composition, a progress
 * state animates over it, and LottieAnimation draws the frame at that progress.
 */
package app.animations

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun AnimatedLottieView(
    modifier: Modifier = Modifier,
    @RawRes resId: Int,
    restartOnPlay: Boolean = true,
    iterations: Int = 1,
    alignment: Alignment = Alignment.Center,
) {
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(resId))
    // isPlaying is always true, so playback starts once the composition loads; the default of 1
    // iteration plays it through once.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        restartOnPlay = restartOnPlay,
        iterations = iterations
    )

    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier,
        alignment = alignment
    )
}
