/*
 * Draws an outlined single-field text input, with an optional error message below it, using
 * Palette colors and custom fonts. The caller owns the text: each edit is passed to onChange, and
 * the field shows whatever text is passed back in. Focus is read from the interaction source on
 * each recomposition to pick the typed-text color. The error look needs both an error flag and a
 * message resource. Three previews render the field filled, empty and in error.
 */
package com.norbeto.presentation.components.textFields

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbeto.R
import com.norbeto.presentation.theme.Palette

@Composable
fun CustomOutLineTextField(
    modifier: Modifier = Modifier,
    text: String,
    label: String,
    onChange: (String) -> Unit = {},
    imeAction: ImeAction = ImeAction.Next,
    keyboardType: KeyboardType = KeyboardType.Text,
    keyBoardActions: KeyboardActions = KeyboardActions(),
    capitalization: KeyboardCapitalization = KeyboardCapitalization.Words,
    isEnabled: Boolean = true,
    isError: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    errorMessage: Int? = null,
    maxLines: Int = 1,
    focusedBorderColor: Color = Palette.swapBlue,
    focusedLabelColor: Color = Palette.swapBlue,
    focusedTextColor: Color = Palette.swapBlue,
    cursorColor: Color = Palette.swapBlue,
    textStyleFontFamily: FontFamily = FontFamily(Font(R.font.gt_walsheim_bold, FontWeight.Bold))
) {

    // collectIsFocusedAsState returns a State, so reading its value during composition recomposes
    // the field whenever focus changes. Passing your own interactionSource lets the caller see the
    // same focus events.
    val isFocused = interactionSource.collectIsFocusedAsState()
    // Red text, light red background and the message below need both isError and a message id.
    // With isError true but no message, OutlinedTextField still gets isError, so the border and
    // label turn red, but the text and background do not.
    val isErrorState = isError && errorMessage != null
    // Error wins over focus, so a focused field in error still shows red text; an unfocused valid
    // field shows black.
    val textColor = when {
        isErrorState -> Palette.swapErrorRed
        isFocused.value -> focusedTextColor
        else -> Palette.swapBlack
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The caller's modifier is applied to the text field, not the Column, and the height is
        // fixed at 58dp even if maxLines is raised above 1.
        OutlinedTextField(
            value = text,
            onValueChange = onChange,
            modifier = modifier
                .fillMaxWidth()
                .height(58.dp),
            enabled = isEnabled,
            textStyle = TextStyle(
                color = textColor,
                fontSize = 16.sp,
                fontFamily = textStyleFontFamily
            ),
            label = { Text(label, style = TextStyle(fontSize = 16.sp, fontFamily = FontFamily(Font(R.font.gt_walsheim_regular, FontWeight(400)))) ) },
            isError = isError,
            keyboardOptions = KeyboardOptions(
                capitalization = capitalization,
                keyboardType = keyboardType,
                imeAction = imeAction
            ),
            keyboardActions = keyBoardActions,
            maxLines = maxLines,
            interactionSource = interactionSource,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = if (isErrorState) Palette.swapErrorLightRed else Color.Unspecified,
                cursorColor = cursorColor,
                focusedBorderColor = focusedBorderColor,
                unfocusedBorderColor = Palette.borderGray,
                errorBorderColor = Palette.swapErrorRed,
                focusedLabelColor = focusedLabelColor,
                unfocusedLabelColor = if (text.isNotEmpty()) Palette.swapBlack else Palette.lightGray,
                errorLabelColor = Palette.swapErrorRed
            ),
        )
        // The null check is repeated so errorMessage can be used as a non-null Int resource id for
        // stringResource.
        if (isErrorState && errorMessage != null) {
            // Adds a 10dp gap between the field's border and the error message.
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                stringResource(errorMessage),
                style = TextStyle(
                    color = Palette.swapErrorRed,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.gt_walsheim_bold, FontWeight.Bold))
                )
            )
        }
    }
}

@Preview
@Composable
fun PreviewTextField() {
   // Shows filled text, which also turns the unfocused label black instead of light gray.
   CustomOutLineTextField(text = "hello world", label = "Street Name")
}

@Preview
@Composable
fun PreviewTextFieldWithoutText() {
    // Shows empty text, so the unfocused label uses the light gray color.
    CustomOutLineTextField(text = "", label = "Street Name")
}

@Preview
@Composable
fun PreviewTextFieldWithError() {
    // Shows the error state: both isError and errorMessage are set, so the red background and the
    // message appear.
    CustomOutLineTextField(text = "1010AA", label = "Postal code", isError = true, errorMessage = R.string.update_address_invalid_zipcode)
}
