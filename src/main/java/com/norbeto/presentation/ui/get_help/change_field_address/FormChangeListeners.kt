/*
 * One callback per address field, each receiving that field's new text value.
 */
package com.norbeto.presentation.ui.get_help.change_field_address

interface FormChangeListeners {
    fun streetName(value: String)
    fun houseNumber(value: String)
    fun addition(value: String)
    fun zipCode(value: String)
}
