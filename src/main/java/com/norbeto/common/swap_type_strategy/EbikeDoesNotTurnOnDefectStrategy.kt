/*
 * Returns true when any defect in the list is a selected "e-bike does not turn on" defect.
 * Sub-defects and asset fields are not checked.
 */
package com.norbeto.common.swap_type_strategy

import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.models.defects.DefectType
import com.norbeto.data.models.defects.Defects

class EbikeDoesNotTurnOnDefectStrategy : DefectTypeStrategy  {
    override fun hasSelectedDefect(asset: Asset, defectList: List<Defects>) =
        defectList.any { it.defectType == DefectType.EBIKE_DOES_NOT_TURN_ON && it.isSelected }
}
