/*
 * Immutable snapshot of the store selection screen, replaced through copy by the view model.
 */
package mivenia

import com.norbeto.data.api.responses.locations.Store

data class MiveNiaViewState(
    val loading: Boolean = true,
    val chooseAddressLoading: Boolean = false,
    val storeList: List<Store>? = null,
    val selectedStore: Store? = null,
    val selectedFieldLocation: Boolean = false,
    val showFieldAppointment: Boolean = false,
    val businessUnitName: String? = null,
    val showGarviNoOption: Boolean = false,
    val tempServiceCityId: String? = null
) {
    /**
     * Also true when both are null, for example isTempServiceCity(null) while no temporary city is
     * set.
     */
    fun isTempServiceCity(serviceCityId: String?): Boolean = tempServiceCityId == serviceCityId
}
