@file:JvmName("NavigatorRepositoryKt")

package com.norbeto.data.repositories.navigattion

import N7.PlanSwapRoute
import O7.PickLocationNavigationArgs

/**
 * Called with no arguments, this opens the pick-location route with default arguments.
 */
fun NavigatorRepository.navigateToPlanSwap(
    args: PickLocationNavigationArgs = PickLocationNavigationArgs(),
) {
    navigateTo(PlanSwapRoute.PickLocationRoute(args))
}
