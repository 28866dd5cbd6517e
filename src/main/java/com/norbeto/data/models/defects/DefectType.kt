/*
 * Enumerates eleven defect kinds; Defects keeps one of them in defectType.
 */
package com.norbeto.data.models.defects

enum class DefectType {
    EBIKE_DOES_NOT_TURN_ON,
    BATTERY,
    DISPLAY,
    SUPPORT_ENGINE,
    CHARGER,
    FRONT_WHEEL,
    BACK_WHEEL,
    LIGHT,
    SADDLE,
    KICK_STAND,
    OTHER_ISSUE
}
