/*
 * Fallback strategy that always returns false, whatever the asset or defect list.
 */
package com.norbeto.common.swap_type_strategy

import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.models.defects.Defects

class DefaultDefectStrategy : DefectTypeStrategy {
    override fun hasSelectedDefect(asset: Asset, defectList: List<Defects>): Boolean {
        return false
    }
}
