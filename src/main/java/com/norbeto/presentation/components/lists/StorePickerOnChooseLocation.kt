/*
 * A location-choice callback that ignores the flag it is given.
 */
package com.norbeto.presentation.components.lists

object StorePickerOnChooseLocation : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {}
}
