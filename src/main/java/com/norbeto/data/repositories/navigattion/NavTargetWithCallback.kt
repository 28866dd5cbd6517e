/*
 * Carries one navigation request: the destination, its NavOptions and an optional argument Bundle.
 */
package com.norbeto.data.repositories.navigattion

import app.navigation.NavigationDestination
import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.navOptions

data class NavTargetWithCallback(
    val navTarget: NavigationDestination,
    val navOptions: NavOptions = navOptions { popUpTo(navTarget.route) },
    val bundle: Bundle? = null
)
