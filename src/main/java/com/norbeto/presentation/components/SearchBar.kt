/*
 * Renders a search text field whose text is owned by the caller. Each edit goes out through
 * onSearchChange, a tap on the clear button through onSearchClear, and each finished press on the
 * field through onSearchStarted(true). The clear icon's visibility is recomputed from the query on
 * every recomposition. The Done key only hides the soft keyboard.
 */
package com.norbeto.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.appTypography

@Composable
fun SearchBar(
	query: String,
	onSearchChange: (String) -> Unit,
	onSearchStarted: (Boolean) -> Unit,
	onSearchClear: () -> Unit
) {
	val focusRequester = remember { FocusRequester() }
	// May be null when no software keyboard controller is available, which is why the Done action
	// calls hide() through a safe call.
	val localKeyboardController = LocalSoftwareKeyboardController.current
	var showClearIcon by rememberSaveable { mutableStateOf(false) }
	// Derived from the caller's query on every recomposition, so the icon shows exactly when the
	// query is non-empty: "" hides it, "a" shows it.
	showClearIcon = query.isNotEmpty()

	OutlinedTextField(
		modifier = Modifier
			.fillMaxWidth()
			.padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 16.dp)
			.focusRequester(focusRequester),
		value = query,
		onValueChange = { onSearchChange(it) },
		label = {
			Text(
				text = "Search a category",
				style = appTypography.body2,
				color = Palette.blueGray
			)
		},
		leadingIcon = {
			Icon(
				imageVector = Icons.Default.Search,
				contentDescription = "search icon",
				tint = Palette.blueGray
			)
		},
		trailingIcon = {
			AnimatedVisibility(
				visible = showClearIcon,
				enter = fadeIn(),
				exit = fadeOut()
			) {
				// The field does not empty itself; the icon fades out only after the caller passes
				// an empty query back.
				IconButton(onClick = { onSearchClear() }) {
					Icon(
						imageVector = Icons.Default.Close,
						contentDescription = "clear icon"
					)
				}
			}
		},
		singleLine = true,
		keyboardOptions = KeyboardOptions(
			keyboardType = KeyboardType.Text
		),
		keyboardActions = KeyboardActions(
			onDone = {
				localKeyboardController?.hide()
			}
		),
		colors = TextFieldDefaults.outlinedTextFieldColors(
			focusedBorderColor = Palette.blueGray,
			unfocusedBorderColor = Palette.blueGray,
			focusedLabelColor = Palette.blueGray,
		),
		// A released press on the field signals that a search has started
		interactionSource = remember { MutableInteractionSource() }.also {
			// Keyed on the remembered source, so the collector starts once and is cancelled when
			// the field leaves composition.
			LaunchedEffect(it) {
				it.interactions.collect { interaction ->
					if (interaction is PressInteraction.Release) {
						// Fires on every completed tap, including repeated ones. A press that ends
						// as PressInteraction.Cancel does not fire it, and false is never sent
						// from here.
						onSearchStarted(true)
					}
				}
			}
		},
		shape = RoundedCornerShape(2.dp)
	)
}

@Preview
@Composable
private fun PreviewSearchBar() {
	// An empty query with no-op callbacks keeps the clear icon hidden.
	SearchBar("", {}, {}, {})
}
