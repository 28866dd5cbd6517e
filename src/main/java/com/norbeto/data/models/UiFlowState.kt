/*
 * Two-value enum naming which UI flow is active: SCAN_FLOW or DEFAULT_FLOW.
 */
package com.norbeto.data.models

enum class UiFlowState {
    SCAN_FLOW, DEFAULT_FLOW
}
