package presentation.forms

import androidx.compose.runtime.Composable
import forms.FormTextListener

/** The address form's field callbacks as the other-address screen hands them over. */
typealias AccountInterface = FormTextListener

/** The address form fed by the other-address screen's text listener. */
@Composable
fun EditProfileForm(formState: FormUiState, viewModel: AccountInterface) = EditProfileForm(
    formState = formState,
    formChangeListeners = object : FormChangeListeners {
        override fun streetName(value: String) = viewModel.onStreetChanged(value)
        override fun houseNumber(value: String) = viewModel.onHouseNumberChanged(value)
        override fun addition(value: String) = viewModel.onAdditionChanged(value)
        override fun zipCode(value: String) = viewModel.onPostalCodeChanged(value)
    },
)
