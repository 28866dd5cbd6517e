/*
 * Click handler for a store. When the field-appointment button is shown, it first clears the
 * shared location-selected flag and reports false through its callback. In every case it then
 * passes its store to the selection callback.
 */
package com.norbeto.presentation.components.lists

import androidx.compose.runtime.MutableState
import com.norbeto.data.api.responses.locations.Store

class StorePickerChooseStore(
    private val showFieldAppointmentButton: Boolean,
    private val onChooseFieldAppointmentLocation: (Boolean) -> Unit,
    private val onStoreSelected: (Store) -> Unit,
    private val item: Store,
    private val isLocationSelected: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (showFieldAppointmentButton) {
            isLocationSelected.value = false
            onChooseFieldAppointmentLocation.invoke(false)
        }
        onStoreSelected(item)
    }
}
