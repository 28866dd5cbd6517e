/*
 * Enumerates six sub-defect kinds: one battery case and five display cases.
 */
package com.norbeto.data.models.defects

enum class SubDefectType {
    BATTERY_LOCK_OR_KEY_BROKEN,
    DISPLAY_NOT_WORKING,
    DISPLAY_NOT_READABLE,
    DISPLAY_ERROR_CODE_E,
    DISPLAY_LOST,
    DISPLAY_OTHER
}
