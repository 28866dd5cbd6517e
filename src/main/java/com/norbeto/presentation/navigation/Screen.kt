/*
 * Lists fixed screen routes as singleton objects, each a plain string with no argument segment;
 * the casing of these strings differs between routes.
 */
package com.norbeto.presentation.navigation

sealed class Screen(val route: String) {

    object KeyRequestStart : Screen(route = "keySelection")

    object TakePhoto : Screen(route = "takePhoto")

    object NorsaLiaAddressConfirmation : Screen(route = "norsaLiaAddressConfirmation")

    object NorsaLiaChangeAddress : Screen(route = "norsaLiaChangeAddress")

    object OrderSummary : Screen(route = "OrderSummary")

    object OrderConfirmation : Screen(route = "OrderConfirmation")
}
