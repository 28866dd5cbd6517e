package presentation.forms

import G.w_2
import H0.E_2
import H0.x_2
import androidx.compose.foundation.layout.s_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.m0_2
import com.norbeto.R
import e0.e_2
import textfield.customOutlineTextField
import theme.size5
import y0.h_2
import z.H_2

@Composable
fun EditProfileForm(
    formState: FormUiState,
    errorState: ErrorUiState = ErrorUiState(),
    formChangeListeners: FormChangeListeners,
    extraContentFirst: Boolean = false,
    extraContent: (@Composable e_2.() -> Unit)? = null
) {
    // The same receiver is handed to extraContent and used by every field's keyboard action.
    val extraContentReceiver = m0_2.f().current
    // extraContent renders at most once: here when extraContentFirst is set, otherwise after the
    // zip code field.
    if (extraContentFirst && extraContent != null) {
        extraContent(extraContentReceiver)
    }

    // Street Name Input Field
    customOutlineTextField(
        text = formState.streetName,
        hintText = h_2.c(R.string.street_name),
        onValueChange = formChangeListeners::streetName,
        imeAction = x_2.b.d(),
        keyboardType = E_2.a.h(),
        keyboardActions = w_2(null, null, { extraContentReceiver.a(androidx.compose.ui.focus.d_2.b.a()) }),
        shown = errorState.streetName.isVisible,
        error = errorState.streetName.errorResId,
        singleLine = true
    )

    H_2.a(s_2.i(androidx.compose.ui.e_2.a_5, size5))

    // House Number Input Field
    customOutlineTextField(
        text = formState.houseNumber,
        hintText = h_2.c(R.string.house_number),
        onValueChange = formChangeListeners::houseNumber,
        imeAction = x_2.b.d(),
        keyboardType = E_2.a.d(),
        keyboardActions = w_2(null, null, { extraContentReceiver.a(androidx.compose.ui.focus.d_2.b.a()) }),
        shown = errorState.houseNumber.isVisible,
        error = errorState.houseNumber.errorResId,
        singleLine = true
    )

    H_2.a(s_2.i(androidx.compose.ui.e_2.a_5, size5))

    // Addition Input Field
    customOutlineTextField(
        text = formState.addition,
        hintText = h_2.c(R.string.addition),
        onValueChange = { newValue ->
            if (newValue.length <= 6) {
                // Input longer than 6 characters is dropped whole, not truncated, so the field
                // keeps its previous value.
                formChangeListeners.addition(newValue)
            }
        },
        imeAction = x_2.b.d(),
        keyboardType = E_2.a.h(),
        keyboardActions = w_2(null, null, { extraContentReceiver.a(androidx.compose.ui.focus.d_2.b.a()) }),
        shown = errorState.addition.isVisible,
        error = errorState.addition.errorResId,
        singleLine = true
    )

    H_2.a(s_2.i(androidx.compose.ui.e_2.a_5, size5))

    // Zip Code Input Field
    val fieldWidth = if (extraContent != null) {
        x_2.b.d()
    } else {
        x_2.b.b()
    }

    customOutlineTextField(
        text = formState.zipCode,
        hintText = h_2.c(R.string.zip_code),
        onValueChange = formChangeListeners::zipCode,
        imeAction = fieldWidth,
        keyboardType = E_2.a.h(),
        keyboardActions = w_2(null, null, { extraContentReceiver.a(androidx.compose.ui.focus.d_2.b.a()) }),
        shown = errorState.zipCode.isVisible,
        error = errorState.zipCode.errorResId,
        singleLine = true
    )

    // Mirror of the earlier check, so extraContent never renders twice.
    if (!extraContentFirst && extraContent != null) {
        extraContent(extraContentReceiver)
    }
}
