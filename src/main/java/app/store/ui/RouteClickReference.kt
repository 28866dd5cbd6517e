/*
 * Forwards route coordinates, which may be null, unchanged to the view model's route handler.
 */
package app.store.ui

private class RouteClickReference(
    private val storeViewModel: StoreViewModel
) : (Double?, Double?) -> Unit {
    override fun invoke(lat: Double?, lon: Double?) {
        storeViewModel.onRouteClick(lat, lon)
    }
}
