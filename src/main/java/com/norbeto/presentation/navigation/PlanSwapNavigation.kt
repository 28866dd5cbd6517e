/*
 * Defines the navigation targets of the plan swap flow, each handing its path to NavTarget.
 * Targets with no arguments are objects whose path is just the module label. The three
 * argument-carrying targets are data classes whose path appends the value of args.isPlaningEngine
 * as one segment. Each of their companion route properties returns the matching pattern, with an
 * {isPlaningEngine} placeholder in place of that value.
 */
package com.norbeto.presentation.navigation

import com.norbeto.presentation.navigation.nested_nav.ChooseAddressForFieldNavigationArgs

sealed class PlanSwapNavigation(val path: String) : NavTarget(path, 0, 0, 0) {
    object MiveNiaNavRoute : PlanSwapNavigation(ModuleRoutes.MiveNia.label)

    /**
     * The instance path and the companion pattern differ only in the last segment, for example
     * label/{isPlaningEngine} against label/ followed by the value, so keep the two formats in
     * step.
     */
    data class ChooseAddressForFieldNavRoute(val args: ChooseAddressForFieldNavigationArgs) :
        PlanSwapNavigation("${ModuleRoutes.ChooseAddressForField.label}/${args.isPlaningEngine}") {
        companion object {
            val route: String
                get() = getRouteWithPlanningEngineNavArg(ModuleRoutes.ChooseAddressForField)
        }
    }

    object PickLocationNavRoute : PlanSwapNavigation(ModuleRoutes.PickLocation.label)

    object PickTimeOnStoreNavRoute : PlanSwapNavigation(ModuleRoutes.PickTimeBlockOnStore.label)

    data class PickTimeOnFieldNavRoute(val args: ChooseAddressForFieldNavigationArgs) :
        PlanSwapNavigation("${ModuleRoutes.PickTimeBlockOnField.label}/${args.isPlaningEngine}") {
        companion object {
            val route: String
                get() = getRouteWithPlanningEngineNavArg(ModuleRoutes.PickTimeBlockOnField)
        }
    }

    data class ChangeAddressNavRoute(val args: ChooseAddressForFieldNavigationArgs) :
        PlanSwapNavigation("${ModuleRoutes.ChangeAddress.label}/${args.isPlaningEngine}") {
        companion object {
            val route: String
                get() = getRouteWithPlanningEngineNavArg(ModuleRoutes.ChangeAddress)
        }
    }

    companion object {
        // Route pattern with the planning-engine flag as a navigation argument placeholder
        private fun getRouteWithPlanningEngineNavArg(modalRoute: ModuleRoutes): String {
            return "${modalRoute.label}/${"{isPlaningEngine}"}"
        }
    }
}
