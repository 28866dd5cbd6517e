/*
 * Forwards a support-call request to the view model's onCallNorbetoClick.
 */
package app.prilalio

class CallSupportRef(
    private val viewModel: BikeHomeViewModel,
) {
    fun call() {
        viewModel.onCallNorbetoClick()
    }
}
