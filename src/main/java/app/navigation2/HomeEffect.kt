/*
 * Sealed one-off effect for the home screen, carrying a pop-up flag.
 */
package app.navigation2

sealed class HomeEffect {

    data class ToHomeScreenWithSuccessPopUp(val showPopUp: Boolean) : HomeEffect()
}
