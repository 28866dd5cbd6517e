/*
 * Enum of three input modes, DATE, TIME and NONE, compared by identity.
 */
package com.norbeto.presentation.ui.missing_bike.missing_report

enum class InputMode {
    DATE,
    TIME,
    NONE
}
