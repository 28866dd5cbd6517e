package com.norbeto.presentation.navigation

sealed class SingleScreenNavigation(val path: String) : NavTarget(path, 0, 0, 0) {
    /**
     * Route is the plain ObvaNix label, with no argument segment.
     */
    object ObvaNix : SingleScreenNavigation(ModuleRoutes.ObvaNix.label)
}
