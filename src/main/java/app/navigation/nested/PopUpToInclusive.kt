/*
 * Marks a pop-up-to step inclusive, so its target entry is popped too.
 */
package app.navigation.nested

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
