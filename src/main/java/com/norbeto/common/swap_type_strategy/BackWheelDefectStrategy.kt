/*
 * Returns true when any defect in the list is a selected back-wheel defect. The asset and
 * sub-defects are not checked.
 */
package com.norbeto.common.swap_type_strategy

import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.models.defects.DefectType
import com.norbeto.data.models.defects.Defects

class BackWheelDefectStrategy : DefectTypeStrategy {
    override fun hasSelectedDefect(asset: Asset, defectList: List<Defects>): Boolean {
        return defectList.any { it.defectType == DefectType.BACK_WHEEL && it.isSelected }
    }
}
