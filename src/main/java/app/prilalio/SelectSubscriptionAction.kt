/*
 * A no-argument callback that asks the view model to open the fixed url.
 */
package app.prilalio

class SelectSubscriptionAction(
    private val viewModel: BikeHomeViewModel,
    private val url: String,
) : () -> Unit {
    override fun invoke() {
        viewModel.openUrl(url)
    }
}
