package app.prilalio

/**
 * What the home screen's upgrade promotion does when the user takes it: choose a new bike
 * (pedal bikes; some categories excluded) or open the e-bike's details.
 */
interface JalvoVelNavigator {
    fun onNavigateToJalvoVelChooseBike(onNavigateToJalvoVelChooseBike: (List<String>?) -> Unit)

    fun onNavigateToJalvoVelBikeDetail(onNavigateToJalvoVelBikeDetail: (String) -> Unit)
}
