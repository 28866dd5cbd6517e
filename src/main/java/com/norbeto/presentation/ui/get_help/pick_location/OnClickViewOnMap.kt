/*
 * Adapts a two-coordinate click callback to the store view model, passing nullable latitude and
 * longitude unchanged to onClickViewOnMap.
 */
package com.norbeto.presentation.ui.get_help.pick_location

import com.norbeto.presentation.ui.get_help.pick_swap_store.MiveNiaViewModel

internal class OnClickViewOnMap(
    private val viewModel: MiveNiaViewModel
) : (Double?, Double?) -> Unit {
    override fun invoke(latitude: Double?, longitude: Double?) = viewModel.onClickViewOnMap(latitude, longitude)
}
