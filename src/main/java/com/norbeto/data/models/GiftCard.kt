/*
 * Gift card model with a use counter that decides when it is depleted.
 */
package com.norbeto.data.models

data class GiftCard(
    val code: String,
    val counter: Int,
    val earnedCredit: Double
) {
    private companion object {
        @Deprecated("This is being calculated dynamicly on the BE.")
        const val MAX_USES = 10
    }

    /**
     * The comparison is strict, so a counter of 10 is not depleted but 11 is.
     */
    val isDepleted get() = counter > MAX_USES
}
