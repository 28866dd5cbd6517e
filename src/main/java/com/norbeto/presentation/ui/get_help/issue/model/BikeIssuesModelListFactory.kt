/*
 * Builds fixed catalogues of sub-defects, one list per bike part, that an issue screen can offer.
 * Each entry pairs a numeric id with a string resource, an optional SubDefectType and a remark key
 * from the constants file. The ids run 1 to 36 in declaration order with no repeats across lists.
 * Each list is created once, when the object is first used, and is exposed as a read-only List.
 */
package com.norbeto.presentation.ui.get_help.issue.model

import com.norbeto.R
import com.norbeto.data.models.defects.SubDefectType
import com.norbeto.data.models.defects.SubDefects

object BikeIssuesModelListFactory {
    /**
     * Every entry here and in most lists passes false, false and null for the middle arguments.
     * Only id 4 carries a SubDefectType; the rest pass null. The literal "lost" has the same value
     * as LOST_REMARK_NAME.
     */
    val listOfBatterySubIssues: List<SubDefects> = mutableListOf(SubDefects(1, R.string.defect_lost_name, false, false, null, null, "lost"), SubDefects(2, R.string.defect_not_working_name, false, false, null, null, NOT_WORKING_REMARK_NAME), SubDefects(3, R.string.defect_doesnt_charge_name, false, false, null, null, DOES_NOT_CHARGE_RENAME_NAME), SubDefects(4, R.string.defect_battery_lock_key_broken_name, false, false, null, SubDefectType.BATTERY_LOCK_OR_KEY_BROKEN, BATTERY_LOCK_KEY_BROKEN_REMARK_NAME), SubDefects(5, R.string.defect_battery_cover_damaged_name, false, false, null, null, BATTERY_COVER_DAMAGED_REMARK_NAME), SubDefects(6, R.string.defect_sub_issue_other, false, false, null, null, OTHER_REMARK_NAME))
    /**
     * Five of the eight display entries carry a SubDefectType, while ids 8, 10 and 11 pass null.
     * Entries 7 and 13 reuse the same text resources as the battery entries 2 and 1, so only the
     * id tells them apart. The literal "display_error_code_e" equals DISPLAY_ERROR_CODE_E.
     */
    val listOfDisplaySubIssues: List<SubDefects> = mutableListOf(SubDefects(7, R.string.defect_not_working_name, false, false, null, SubDefectType.DISPLAY_NOT_WORKING, NOT_WORKING_REMARK_NAME), SubDefects(8, R.string.defect_loose_name, false, false, null, null, LOOSE_REMARK_NAME), SubDefects(9, R.string.defect_not_readable_name, false, false, null, SubDefectType.DISPLAY_NOT_READABLE, NOT_READABLE_REMARK_NAME), SubDefects(10, R.string.defect_display_error_w011_name, false, false, null, null, DISPLAY_ERROR_W011), SubDefects(11, R.string.defect_display_error_w013_name, false, false, null, null, DISPLAY_ERROR_W013), SubDefects(12, R.string.defect_display_error_code_e_name, false, false, null, SubDefectType.DISPLAY_ERROR_CODE_E, "display_error_code_e"), SubDefects(13, R.string.defect_lost_name, false, false, null, SubDefectType.DISPLAY_LOST, "lost"), SubDefects(14, R.string.defect_sub_issue_other, false, false, null, SubDefectType.DISPLAY_OTHER, OTHER_REMARK_NAME))
    val listOfSupportEngineSubIssues: List<SubDefects> = mutableListOf(SubDefects(15, R.string.defect_noise_name, false, false, null, null, NOISE_REMARK_NAME), SubDefects(16, R.string.defect_not_working_properly_name, false, false, null, null, NOT_WORKING_PROPERLY_REMARK_NAME), SubDefects(17, R.string.defect_sub_issue_other, false, false, null, null, OTHER_REMARK_NAME))
    val listOfChargerSubIssues: List<SubDefects> = mutableListOf(SubDefects(18, R.string.defect_lost_name, false, false, null, null, "lost"), SubDefects(19, R.string.defect_not_working_name, false, false, null, null, NOT_WORKING_REMARK_NAME), SubDefects(20, R.string.defect_sub_issue_other, false, false, null, null, OTHER_REMARK_NAME))
    /**
     * The front wheel list repeats the back wheel list's five resources and remark keys in the
     * same order. Only the ids differ: 21 to 25 here, 26 to 30 below.
     */
    val listOfFrontWheelSubIssues: List<SubDefects> = mutableListOf(SubDefects(21, R.string.defect_rim_name, false, false, null, null, RIM_REMARK_NAME), SubDefects(22, R.string.defect_spoke_name, false, false, null, null, SPOKE_REMARK_NAME), SubDefects(23, R.string.defect_hub_name, false, false, null, null, HUB_REMARK_NAME), SubDefects(24, R.string.defect_tire_name, false, false, null, null, TIRE_REMARK_NAME), SubDefects(25, R.string.defect_valve_name, false, false, null, null, VALVE_REMARK_NAME))
    val listOfBackWheelSubIssues: List<SubDefects> = mutableListOf(SubDefects(26, R.string.defect_rim_name, false, false, null, null, RIM_REMARK_NAME), SubDefects(27, R.string.defect_spoke_name, false, false, null, null, SPOKE_REMARK_NAME), SubDefects(28, R.string.defect_hub_name, false, false, null, null, HUB_REMARK_NAME), SubDefects(29, R.string.defect_tire_name, false, false, null, null, TIRE_REMARK_NAME), SubDefects(30, R.string.defect_valve_name, false, false, null, null, VALVE_REMARK_NAME))
    val listOfSaddleSubIssues: List<SubDefects> = mutableListOf(SubDefects(31, R.string.defect_loose_name, false, false, null, null, LOOSE_REMARK_NAME), SubDefects(32, R.string.defect_broken_name, false, false, null, null, BROKEN_REMARK_NAME), SubDefects(33, R.string.defect_height_name, false, false, null, null, HEIGHT_REMARK_NAME))
    val listOfKickStandSubIssues: List<SubDefects> = mutableListOf(SubDefects(34, R.string.defect_loose_name, false, false, null, null, LOOSE_REMARK_NAME), SubDefects(35, R.string.defect_broken_name, false, false, null, null, BROKEN_REMARK_NAME))
    /**
     * This is the only entry built with four arguments, so it relies on the constructor's defaults
     * for the rest. It passes 0 in place of a string resource and true as its fourth argument,
     * where every other entry passes false.
     */
    val listOfOtherIssues: List<SubDefects> = mutableListOf(SubDefects(36, 0, false, true))
}
