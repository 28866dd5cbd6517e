/*
 * Always returns DEFAULT_FLOW and keeps no state or dependencies.
 */
package com.norbeto.data.usecases

import com.norbeto.data.models.UiFlowState
import javax.inject.Inject

class GetUiFlowState @Inject constructor() {

    operator fun invoke(): UiFlowState {
        return UiFlowState.DEFAULT_FLOW
    }
}
