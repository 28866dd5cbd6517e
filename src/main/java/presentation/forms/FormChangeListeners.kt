/*
 * Makes the change-field-address screen's address-form callbacks available under a name in this
 * package.
 */
package presentation.forms

typealias FormChangeListeners = com.norbeto.presentation.ui.get_help.change_field_address.FormChangeListeners
