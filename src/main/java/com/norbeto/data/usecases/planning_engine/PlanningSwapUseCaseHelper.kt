/*
 * Base for use cases that turn a planning flow, swap type, defects and asset into a remarks value
 * and a type string, returned together as Attr.
 */
package com.norbeto.data.usecases.planning_engine

import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.models.defects.Defects
import com.norbeto.data.repositories.planning_swap.PlanningSwapRepository

abstract class PlanningSwapUseCaseHelper<T> {

    inner class Attr<T>(val remarks: T? = null, val type: String)

    abstract fun getPlanning(
        planFlow: PlanningSwapRepository.Flow,
        swapType: String,
        issues: List<Defects>,
        asset: Asset
    ): Attr<T>

}
