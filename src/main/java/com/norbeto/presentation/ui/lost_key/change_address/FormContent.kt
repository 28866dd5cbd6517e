/*
 * Renders the change-address form as a composable content slot that takes padding. Every field
 * comes from the shared view-state, and every edit, dialog cancel and continue click goes to the
 * view model.
 */
package com.norbeto.presentation.ui.lost_key.change_address

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.norbeto.R
import com.norbeto.presentation.components.buttons.BottomBarButtons

/**
 * Because this class implements the composable function type, an instance can be passed directly
 * as content.
 */
private class FormContent(
    private val viewState: State<NorsaLiaChangeAddressViewModelState>,
    private val viewModel: NorsaLiaChangeAddressViewModel,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // The dialog stays composed as long as errorMessage is non-null.
        viewState.value.errorMessage?.let {
            ErrorDialog(
                errorMessage = it,
                onCancel = viewModel::onErrorDialogCancel,
            )
        }
        // Only the bottom inset is applied here; the top and side insets are ignored.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = innerPadding.calculateBottomPadding()),
        ) {
            // weight(1f) gives the form the height left over after the buttons, which pins the
            // buttons to the bottom.
            DeliveryAddressForm(
                modifier = Modifier.weight(1f),
                userName = viewState.value.name,
                streetName = viewState.value.streetName,
                houseNumber = viewState.value.houseNumber,
                addition = viewState.value.addition,
                postalCode = viewState.value.postalCode,
                isButtonEnabled = viewState.value.isFormError,
                postalCodeErrorMessage = viewState.value.postalCodeErrorMessage,
                onNameChange = viewModel::updateName,
                onStreetNameChange = viewModel::updateStreetName,
                onHouseNumberChange = viewModel::updateHouseNumber,
                onAdditionChange = viewModel::updateAddition,
                onPostalCodeChange = viewModel::updatePostalCode,
            )
            // isFormComplete() is called during composition, so it is checked again only when this
            // content recomposes.
            BottomBarButtons(
                onTopButtonText = R.string.manual_address_entry_continue_button,
                isTopButtonEnabled = viewModel.isFormComplete(),
                onTopButtonClick = viewModel::onContinueClicked,
            )
        }
    }
}
