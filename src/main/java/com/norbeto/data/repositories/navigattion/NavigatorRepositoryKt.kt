/*
 * Adds a shortcut that requests the plan-swap location picker, with default-constructed arguments
 * unless others are given.
 */
@file:JvmName("NavigatorRepositoryKt")

package com.norbeto.data.repositories.navigattion

import app.navigation.PlanSwapRoute
import app.navigation.nested.PickLocationNavigationArgs

fun NavigatorRepository.navigateToPlanSwap(
    args: PickLocationNavigationArgs = PickLocationNavigationArgs(),
) {
    navigateTo(PlanSwapRoute.PickLocationNavRoute(args))
}
