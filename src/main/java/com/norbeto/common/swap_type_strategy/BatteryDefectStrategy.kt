/*
 * Returns true only when a selected battery defect also has a selected BATTERY_LOCK_OR_KEY_BROKEN
 * sub-defect. A selected battery defect with only other sub-defects selected gives false, and the
 * asset is ignored.
 */
package com.norbeto.common.swap_type_strategy

import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.models.defects.DefectType
import com.norbeto.data.models.defects.Defects
import com.norbeto.data.models.defects.SubDefectType

class BatteryDefectStrategy : DefectTypeStrategy {
    override fun hasSelectedDefect(asset: Asset, defectList: List<Defects>): Boolean {
        return defectList.any {
            it.defectType == DefectType.BATTERY && it.isSelected && it.listOfSubDefects.any {
                it.isSelected && it.subDefectType == SubDefectType.BATTERY_LOCK_OR_KEY_BROKEN
            }
        }
    }
}
