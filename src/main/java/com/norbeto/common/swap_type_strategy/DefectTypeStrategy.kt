/*
 * Decides whether an asset's defect list holds a selected defect of one kind.
 */
package com.norbeto.common.swap_type_strategy

import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.models.defects.Defects

interface DefectTypeStrategy {
    fun hasSelectedDefect(asset: Asset, defectList: List<Defects>): Boolean
}
