/*
 * A separate sealed hierarchy whose one case says whether to show a success pop-up.
 */
package com.norbeto.common

sealed class NavigationEvents {
    data class ToHomeScreenWithSuccessPopUp(val showPopUp: Boolean) : NavigationEvents()
}
