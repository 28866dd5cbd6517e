/*
 * Returns true when any selected defect has type SUPPORT_ENGINE. Sub-defects and the asset are not
 * checked, and an empty list gives false.
 */
package com.norbeto.common.swap_type_strategy

import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.models.defects.DefectType
import com.norbeto.data.models.defects.Defects

class MotorDefectStrategy : DefectTypeStrategy {
    override fun hasSelectedDefect(asset: Asset, defectList: List<Defects>): Boolean {
        return defectList.any { it.defectType == DefectType.SUPPORT_ENGINE && it.isSelected }
    }
}
