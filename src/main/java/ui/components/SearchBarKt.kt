/*
 * Renders a single-line search field whose text belongs to the caller: each edit goes out through
 * onSearchChange, and the field shows whatever query comes back in. A clear icon fades in while
 * the query is non-empty. That icon only reports clicks through onSearchClear, so it disappears
 * once the caller empties the query. A remembered interaction source is watched for press
 * releases, and each one reports onSearchStarted(true). The keyboard's Done action hides the soft
 * keyboard.
 */
package ui.components

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.text.input.KeyboardType

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.ui.theme.Colors

/**
 * The label text comes from the string resource placeholderId. The caller's modifier is applied
 * before the focus requester, so callers can size or pad the field.
 */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    query: String,
    onSearchChange: (String) -> Unit,
    onSearchStarted: (Boolean) -> Unit,
    onSearchClear: () -> Unit,
    @StringRes placeholderId: Int
){
        val focusRequester = remember { FocusRequester() }
        @OptIn(ExperimentalComposeUiApi::class)
        val keyboardController = LocalSoftwareKeyboardController.current
        var isExpanded by rememberSaveable { mutableStateOf(false) }

        // Recomputed from query on every recomposition, so the saved value never outlives the
        // current query: with query "" the clear icon is hidden, and with "a" it is shown.
        isExpanded = query.isNotEmpty()
        TextField(
            value = query,
            onValueChange = onSearchChange,
            modifier = modifier.
                   focusRequester(focusRequester),
            label = {
                Text(
                    text = stringResource(id = placeholderId)
                )
            },
            leadingIcon = {
                Icon(imageVector = Icons.Filled.Search, contentDescription = null)
            },
            trailingIcon = {
               AnimatedVisibility(
                   visible = isExpanded,
                   enter = fadeIn(),
                   exit = fadeOut()
               ) {
                   // Clicking does not change the text itself; the icon fades out only after the
                   // caller answers onSearchClear by passing an empty query.
                   IconButton(
                       onClick = {
                            onSearchClear()
                       }
                   ) {
                       Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                   }
               }
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            keyboardActions = KeyboardActions(
                onDone = {
                   keyboardController?.hide() // Hide keyboard
                }
            ),
            singleLine = true,
            interactionSource = remember { MutableInteractionSource() }
                .also { interactionSource ->
                    // Reports a search start when the field emits the matching interaction
                    LaunchedEffect(interactionSource) {
                        // Because the source is remembered, the effect key stays the same across
                        // recompositions, and this collection keeps running until the field leaves
                        // the composition.
                        interactionSource.interactions.collect { event ->
                            if (event is PressInteraction.Release) {
                                // Only true is ever reported here, once per finished press such as
                                // a tap on the field; nothing in this component reports false.
                                onSearchStarted(true)
                            }
                        }
                    }
                },
            shape = RoundedCornerShape(2.dp),
            colors = TextFieldDefaults.textFieldColors(
                focusedIndicatorColor = Colors.color17,
                unfocusedIndicatorColor = Colors.color17,
                focusedLabelColor = Colors.color17
            )

        )

}
