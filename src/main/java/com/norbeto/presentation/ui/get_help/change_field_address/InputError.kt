/*
 * Pairs a visibility flag with a nullable id for an input's error.
 */
package com.norbeto.presentation.ui.get_help.change_field_address

data class InputError(
    val isVisible: Boolean,
    val errorResId: Int?
)
