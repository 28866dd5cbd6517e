/*
 * Draws a styled outlined text field with an optional error message below it, and picks its
 * trailing icon by priority. customOutlineTextField works out the masking, colors and icon from
 * its parameters and local state, then hands them to Material's OutlinedTextField.
 * passwordToggleIcon and clearIcon are the two built-in icons it can supply. The caller owns the
 * text: edits come back only through onValueChange, which the clear icon also calls with an empty
 * string. Password visibility is the only state kept locally.
 */
package ui.textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.Colors
import com.norbeto.R

/**
 * The value shown is always the text argument, so the caller must store each onValueChange result
 * and pass it back in, or typed characters will not appear.
 */
@Composable
fun customOutlineTextField(
    modifier: Modifier = Modifier,
    text: String,
    label: String,
    onValueChange: (String) -> Unit = {},
    imeAction: ImeAction = ImeAction.Default,
    keyboardType: KeyboardType = KeyboardType.Text,
    keyboardActions: KeyboardActions = KeyboardActions(),
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    enabled: Boolean = true,
    isError: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    supportingText: Int? = null,
    maxLines: Int = 1,
    focusedBorderColor: Color = Colors.color05,
    labelColor: Color = Colors.color05,
    textColor: Color = Colors.color05,
    unfocusedBorderColor: Color = Colors.color11,
    cursorColor: Color = Colors.color05,
    fontFamily: FontFamily = FontFamily(Font(R.font.gt_walsheim_bold, FontWeight.Medium)),
    trailingIcon: (@Composable () -> Unit)? = null,
    showClear: Boolean = false,
    ) {

    // Focus is read from the same interactionSource that is given to the field, so a caller who
    // passes its own source can watch focus too.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // The message below the field needs both flags. isError alone only turns the border and label
    // to the error color, with no message and no background tint.
    val showErrorText = isError && supportingText != null

    // Password Visibility toggle
    var passwordVisible by remember { mutableStateOf(false) }
    // Masking applies only to Password keyboards while the text is hidden. Flipping
    // passwordVisible recomposes the field with VisualTransformation.None.
    val visualTransformation = if (keyboardType == KeyboardType.Password && !passwordVisible) {
        PasswordVisualTransformation()
    } else {
        VisualTransformation.None
    }
    // A Password keyboard always gets the toggle, and showClear and trailingIcon are then ignored.
    // Otherwise showClear wins over trailingIcon. For example, Password with showClear true shows
    // only the visibility icon.
    val baseTrailingIcon: (@Composable () -> Unit)? = when {
        keyboardType == KeyboardType.Password -> {
            {
                // The lambda flips the remembered flag, so one tap swaps both the mask and the
                // drawable on the next recomposition.
                passwordToggleIcon(passwordVisible) { passwordVisible = !passwordVisible }
            }
        }
        showClear -> {
            {
                // Clearing sends "" through the caller's onValueChange; nothing in this function
                // resets the text itself.
                clearIcon(onValueChange)
            }
        }
        else -> trailingIcon
    }

    Column {
        // Text color is chosen in order: error message shown, then focused (textColor), then
        // disabled (unfocusedBorderColor), else Colors.color10. The border itself uses
        // Colors.color03 when unfocused. With singleLine false, maxLines, which defaults to 1,
        // limits the lines shown. The unfocused label color also changes once the text is
        // non-empty.
        OutlinedTextField(
            value = text,
            onValueChange = onValueChange,
            modifier = modifier
                .fillMaxWidth()
                .height(58.dp),
               enabled = enabled,
            textStyle = TextStyle(
                color = if (showErrorText) Colors.color12 else if (isFocused) textColor else if(!enabled) unfocusedBorderColor else Colors.color10,
                fontSize = 16.sp,
                fontFamily = fontFamily
            ),
            label = {
                Text(
                    text = label,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.gt_walsheim_regular, FontWeight.Normal)),
                    ),
                )
            },
            trailingIcon = baseTrailingIcon,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(
                capitalization = capitalization,
                keyboardType = keyboardType,
                imeAction = imeAction
            ),
            keyboardActions = keyboardActions,
            singleLine = false,
            maxLines = maxLines,
            interactionSource = interactionSource,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = if (showErrorText) Colors.color13 else Color.Transparent,
                cursorColor = cursorColor,
                focusedBorderColor = focusedBorderColor,
                unfocusedBorderColor = Colors.color03,
                errorBorderColor = Colors.color12,
                focusedLabelColor = labelColor,
                unfocusedLabelColor = if (text.isNotEmpty()) Colors.color10 else Colors.color11,
                errorLabelColor = Colors.color12,
            ),
        )
        // Supporting text
        if (showErrorText) {
            // showErrorText already requires a non-null id, and let unwraps it for stringResource
            // to look up the message.
            supportingText?.let {
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = stringResource(it),
                    style = TextStyle(
                        color = Colors.color13,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.gt_walsheim_bold, FontWeight.Medium)),
                    )
                    )
            }
        }

    }
}


// Composable for password visibility toggle icon
@Composable
fun passwordToggleIcon(
    passwordVisible: Boolean,
    onClick: () -> Unit
) {
    // The drawable follows passwordVisible. Because padding comes before clickable, the 15.dp end
    // gap is outside the tap area.
    Icon(
        imageVector = ImageVector.vectorResource(id = if (passwordVisible) R.drawable.ic_password_visible else R.drawable.ic_password_hidden),
        contentDescription = "",
        modifier = Modifier
            .padding(end = 15.dp)
            .clickable { onClick() },
        tint = Color.White
    )
}

/**
 * It takes the same (String) -> Unit shape as onValueChange and sends "" on click. The size is set
 * before clickable, so the tap area is exactly 15.dp.
 */
@Composable
fun clearIcon(
    onClick: (String) -> Unit
) {
    Icon(
        imageVector = Icons.Default.Clear,
        contentDescription = "clear text",
        modifier = Modifier
            .size(15.dp)
            .clickable {onClick("")}
    )
}
