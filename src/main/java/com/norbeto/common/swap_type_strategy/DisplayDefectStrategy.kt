/*
 * Returns true when a selected display defect has at least one selected sub-defect among five
 * display sub-types: not readable, not working, error code E, lost or other. A selected display
 * defect whose selected sub-defects all fall outside that set, or that has none selected, gives
 * false. The asset is never consulted, and an empty defect list gives false.
 */
package com.norbeto.common.swap_type_strategy

import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.models.defects.DefectType
import com.norbeto.data.models.defects.Defects
import com.norbeto.data.models.defects.SubDefectType

class DisplayDefectStrategy : DefectTypeStrategy {
    override fun hasSelectedDefect(asset: Asset, defectList: List<Defects>): Boolean {
        return defectList.any { defect ->
            defect.isSelected
                    && defect.defectType == DefectType.DISPLAY
                    && defect.listOfSubDefects.any {
                it.isSelected && it.subDefectType in setOf(
                    SubDefectType.DISPLAY_NOT_READABLE,
                    SubDefectType.DISPLAY_NOT_WORKING,
                    SubDefectType.DISPLAY_ERROR_CODE_E,
                    SubDefectType.DISPLAY_LOST,
                    SubDefectType.DISPLAY_OTHER
                )
            }
        }
    }
}
