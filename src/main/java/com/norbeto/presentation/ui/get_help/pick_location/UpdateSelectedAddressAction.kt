/*
 * Wraps the field view model's updateSelectedAddress as a callback with no arguments, calling it
 * with its default arguments.
 */
package com.norbeto.presentation.ui.get_help.pick_location

import com.norbeto.presentation.ui.get_help.choose_field_address.LormeNexViewModel

internal class UpdateSelectedAddressAction(
    private val viewModel: LormeNexViewModel
) : () -> Unit {
    override fun invoke() = viewModel.updateSelectedAddress()
}
