package com.norbeto.data.repositories.navigattion

import app.navigation.NavigationRoute2
import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.navOptions

data class NavTargetWithCallback(
    val navTarget: NavigationRoute2,
    val navOptions: NavOptions = navOptions { popUpTo(navTarget.route) },
    val bundle: Bundle? = null
)
