/*
 * Like CallSupportRef, callAlt only forwards to the view model's onCallNorbetoClick.
 */
package app.prilalio

class CallSupportRefAlt(
    private val viewModel: BikeHomeViewModel,
) {
    fun callAlt() {
        viewModel.onCallNorbetoClick()
    }
}
