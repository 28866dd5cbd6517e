/*
 * Defines the lowercase snake_case remark keys that the sub-defect lists pass as each entry's last
 * argument. Several parts share one key, for example "loose" for display, saddle and kickstand.
 */
package com.norbeto.presentation.ui.get_help.issue.model

const val BATTERY_COVER_DAMAGED_REMARK_NAME = "battery_cover_damaged";

const val BATTERY_LOCK_KEY_BROKEN_REMARK_NAME = "battery_lock_key_broken";

const val BROKEN_REMARK_NAME = "broken";

const val DISPLAY_ERROR_CODE_E = "display_error_code_e";

const val DISPLAY_ERROR_W011 = "display_error_w011";

const val DISPLAY_ERROR_W013 = "display_error_w013";

const val DOES_NOT_CHARGE_RENAME_NAME = "doesnt_charge";

const val HEIGHT_REMARK_NAME = "height";

const val HUB_REMARK_NAME = "hub";

const val LOOSE_REMARK_NAME = "loose";

/**
 * Some list entries write "lost" and "display_error_code_e" as literals instead of using these
 * constants. Changing a value here therefore leaves those entries as they are.
 */
const val LOST_REMARK_NAME = "lost";

const val NOISE_REMARK_NAME = "noise";

const val NOT_READABLE_REMARK_NAME = "not_readable";

const val NOT_WORKING_PROPERLY_REMARK_NAME = "not_working_properly";

const val NOT_WORKING_REMARK_NAME = "not_working";

const val OTHER_REMARK_NAME = "other";

const val RIM_REMARK_NAME = "rim";

const val SPOKE_REMARK_NAME = "spoke";

const val TIRE_REMARK_NAME = "tire";

const val VALVE_REMARK_NAME = "valve";
