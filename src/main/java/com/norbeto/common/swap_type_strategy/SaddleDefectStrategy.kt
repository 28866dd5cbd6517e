/*
 * Answers the DefectTypeStrategy check by looking for a selected saddle defect in the list.
 */
package com.norbeto.common.swap_type_strategy

import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.models.defects.DefectType
import com.norbeto.data.models.defects.Defects

class SaddleDefectStrategy : DefectTypeStrategy {

    override fun hasSelectedDefect(asset: Asset, defectList: List<Defects>): Boolean {
        var result = false
        // Scans every entry without stopping early; the asset is not used, and an empty list
        // yields false.
        defectList.forEach {
            if (it.defectType == DefectType.SADDLE && it.isSelected) {
                result = true
            }
        }
        return result
    }
}
