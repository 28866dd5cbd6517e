package app.transition

import coil.decode.DataSource
import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.transition.Transition
import coil.transition.TransitionTarget

/**
 * A transition that runs a cross-fade and hands it to the target.
 *
 * @param target The target to manipulate.
 * @param result The terminal result of the request.
 * @param durationMillis The duration of the animation in milliseconds.
 * @param preferExactIntrinsicSize Passed on to the cross-fade drawable.
 */
class CrossfadeTransition(
    private val target: TransitionTarget,
    private val result: ImageResult,
    val durationMillis: Int,
    val preferExactIntrinsicSize: Boolean
) : Transition {
    /**
     * Construction throws IllegalArgumentException for a zero or negative duration, so an invalid
     * transition can never be created.
     */
    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    // Builds the cross-fade and delivers it to the target as a success or an error.
    override fun transition() {
        // For a SuccessResult the fifth argument is the negation of result.isPlaceholderCached. Every other result
        // passes true.
        val crossfadeDrawable = CrossfadeDrawable(
            target.drawable,
            result.drawable,
            result.request.scale,
            durationMillis,
            when (result) {
                is SuccessResult -> !result.isPlaceholderCached
                else -> true
            },
            preferExactIntrinsicSize,
        )

        // A result that is neither SuccessResult nor ErrorResult is never delivered to the target.
        when (result) {
            is SuccessResult -> target.onSuccess(crossfadeDrawable)
            is ErrorResult -> target.onError(crossfadeDrawable)
        }
    }

    class CrossfadeFactory(
        private val durationMillis: Int = 100,
        private val preferExactIntrinsicSize: Boolean = false
    ) : Transition.Factory {
        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, result: ImageResult): Transition {
            // Skip the animation for results that are not successful or
            // that were served from the memory cache.
            val shouldTransition = result is SuccessResult &&
                    result.dataSource != DataSource.MEMORY_CACHE

            return if (shouldTransition) {
                CrossfadeTransition(
                    target = target,
                    result = result,
                    durationMillis = durationMillis,
                    preferExactIntrinsicSize = preferExactIntrinsicSize
                )
            } else {
                // Every case without an animation is handed to Transition.Factory.NONE with the same target and
                // result.
                Transition.Factory.NONE.create(target, result)
            }
        }

        /**
         * Equality depends only on the two settings, and hashCode below must use the same fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is CrossfadeFactory &&
                    durationMillis == other.durationMillis &&
                    preferExactIntrinsicSize == other.preferExactIntrinsicSize
        }

        /**
         * Example: duration 100 and flag false give 3100 + 1237 = 4337, since JVM Boolean.hashCode
         * is 1237 for false.
         */
        override fun hashCode(): Int = durationMillis * 31 + preferExactIntrinsicSize.hashCode()
    }
}
