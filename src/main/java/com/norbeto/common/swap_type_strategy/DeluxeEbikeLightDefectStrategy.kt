/*
 * Returns true only for assets whose category code contains "pwr" or equals "dlu" and whose list
 * has a selected light defect. For example, code "pwr" plus a selected light gives true, and any
 * other code gives false.
 */
package com.norbeto.common.swap_type_strategy

import com.norbeto.data.api.responses.user.Asset
import com.norbeto.data.models.defects.DefectType
import com.norbeto.data.models.defects.Defects

class DeluxeEbikeLightDefectStrategy : DefectTypeStrategy {
    override fun hasSelectedDefect(asset: Asset, defectList: List<Defects>) =
        (asset.assetCategoryCode.contains("pwr") || asset.assetCategoryCode == "dlu") &&
                defectList.any { it.defectType == DefectType.LIGHT && it.isSelected }
}
