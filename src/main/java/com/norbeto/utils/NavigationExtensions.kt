/*
 * Navigates a NavHostController to a NavTarget by its route string, with optional NavOptions.
 */
package com.norbeto.utils

import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import com.norbeto.presentation.navigation.NavTarget

fun NavHostController.navigateTo(navTarget: NavTarget, navOptions: NavOptions? = null) {
    this.navigate(navTarget.route, navOptions)
}
