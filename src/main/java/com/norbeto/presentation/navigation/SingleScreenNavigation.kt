package com.norbeto.presentation.navigation

sealed class SingleScreenNavigation(val path: String) : NavTarget(route = path) {
    /**
     * Route is the plain ObvaNix label, with no argument segment.
     */
    object ObvaNix : GetHelpNavigation(ModuleRoutes.ObvaNix.label)
}
