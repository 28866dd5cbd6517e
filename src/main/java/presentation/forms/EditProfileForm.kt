/*
 * Renders the address editing fields as controlled inputs. Each field shows the matching
 * FormUiState value, forwards edits to FormChangeListeners, and takes its error flag and
 * supporting text resource from ErrorUiState, so the text only changes once the caller passes
 * updated state back in. Optional extraContent is drawn either before or after the fields and
 * receives the FocusManager so it can continue the focus chain.
 */
package presentation.forms

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalFocusManager
import com.norbeto.R
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.Modifier
import ui.textfield.customOutlineTextField
import app.ui.theme.Dimensions
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Spacer

@Composable
fun EditProfileForm(
    formState: FormUiState,
    errorState: ErrorUiState = ErrorUiState(),
    formChangeListeners: FormChangeListeners,
    extraContentFirst: Boolean = false,
    extraContent: (@Composable (FocusManager) -> Unit)? = null
) {
    val focusManager = LocalFocusManager.current
    // extraContentFirst only matters when extraContent exists; when it is true the content is
    // drawn here and the check at the end is false, so it is drawn exactly once.
    if (extraContentFirst && extraContent != null) {
        extraContent(focusManager)
    }

    // Street Name Input Field
    customOutlineTextField(
        text = formState.streetName,
        label = stringResource(R.string.street_name),
        onValueChange = formChangeListeners::streetName,
        imeAction = ImeAction.Next,
        keyboardType = KeyboardType.Text,
        keyboardActions = KeyboardActions(null, null, { focusManager.moveFocus(FocusDirection.Down) }),
        isError = errorState.streetName.isVisible,
        supportingText = errorState.streetName.errorResId,
        maxLines = 1
    )

    Spacer(Modifier.height(Dimensions.size5))

    // House Number Input Field
    customOutlineTextField(
        text = formState.houseNumber,
        label = stringResource(R.string.house_number),
        onValueChange = formChangeListeners::houseNumber,
        imeAction = ImeAction.Next,
        keyboardType = KeyboardType.Number,
        keyboardActions = KeyboardActions(null, null, { focusManager.moveFocus(FocusDirection.Down) }),
        isError = errorState.houseNumber.isVisible,
        supportingText = errorState.houseNumber.errorResId,
        maxLines = 1
    )

    Spacer(Modifier.height(Dimensions.size5))

    // Addition Input Field
    customOutlineTextField(
        text = formState.addition,
        label = stringResource(R.string.addition),
        onValueChange = { newValue ->
            if (newValue.length <= 6) {
                // Edits that would make the text longer than 6 characters are dropped, so the
                // field keeps its previous value; for example, typing a seventh character leaves
                // formState.addition unchanged.
                formChangeListeners.addition(newValue)
            }
        },
        imeAction = ImeAction.Next,
        keyboardType = KeyboardType.Text,
        keyboardActions = KeyboardActions(null, null, { focusManager.moveFocus(FocusDirection.Down) }),
        isError = errorState.addition.isVisible,
        supportingText = errorState.addition.errorResId,
        maxLines = 1
    )

    Spacer(Modifier.height(Dimensions.size5))

    // Zip Code Input Field
    val fieldWidth = if (extraContent != null) {
        // Despite its name, this holds an ImeAction: Next when extraContent follows, so the
        // keyboard can move into it, otherwise Done to finish the form.
        ImeAction.Next
    } else {
        ImeAction.Done
    }

    // The third positional argument of KeyboardActions is onNext, so focus moves down only when
    // the Next action fires; with Done this handler is never reached.
    customOutlineTextField(
        text = formState.zipCode,
        label = stringResource(R.string.zip_code),
        onValueChange = formChangeListeners::zipCode,
        imeAction = fieldWidth,
        keyboardType = KeyboardType.Text,
        keyboardActions = KeyboardActions(null, null, { focusManager.moveFocus(FocusDirection.Down) }),
        isError = errorState.zipCode.isVisible,
        supportingText = errorState.zipCode.errorResId,
        maxLines = 1
    )

    if (!extraContentFirst && extraContent != null) {
        extraContent(focusManager)
    }
}
