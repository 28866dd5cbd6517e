package app.transition

import Y1.b_2
import f2.e_2
import f2.h_2
import f2.o_2
import app.transition.c_2
import app.transition.d_2

/**
 * A transition that runs a cross-fade and hands it to the target.
 *
 * @param target The target to manipulate.
 * @param result The terminal result of the request.
 * @param durationMillis The duration of the animation in milliseconds.
 * @param preferExactIntrinsicSize Passed on to the cross-fade drawable.
 */
class CrossfadeTransition(
    private val target: d_2,
    private val result: h_2,
    val durationMillis: Int,
    val preferExactIntrinsicSize: Boolean
) : c_2 {
    /**
     * Construction throws IllegalArgumentException for a zero or negative duration, so an invalid
     * transition can never be created.
     */
    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    // Builds the cross-fade and delivers it to the target as a success or an error.
    override fun a() {
        // For an o_2 result the fifth argument is the negation of result.d(). Every other result
        // passes true.
        val parameters = b_2(
            target.d(),
            result.a(),
            result.b().J(),
            durationMillis,
            when (result) {
                is o_2 -> !result.d()
                else -> true
            },
            preferExactIntrinsicSize,
        )

        // A result that is neither o_2 nor e_2 is never delivered to the target.
        when (result) {
            is o_2 -> target.a(parameters)
            is e_2 -> target.b(parameters)
        }
    }

    class CrossfadeFactory(
        private val durationMillis: Int = 100,
        private val preferExactIntrinsicSize: Boolean = false
    ) : c_2.a_2 {
        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun a(target: d_2, result: h_2): c_2 {
            // Skip the animation for results that are not successful or
            // that were served from the memory cache.
            val shouldTransition = result is o_2 &&
                    result.c() != W1.d_2.MEMORY_CACHE

            return if (shouldTransition) {
                CrossfadeTransition(
                    target = target,
                    result = result,
                    durationMillis = durationMillis,
                    preferExactIntrinsicSize = preferExactIntrinsicSize
                )
            } else {
                // Every case without an animation is handed to c_2.a_2.b with the same target and
                // result.
                c_2.a_2.b.a(target, result)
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
