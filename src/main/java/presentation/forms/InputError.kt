/*
 * One field's error visibility and optional message resource id; withVisible keeps the id.
 */
package presentation.forms

data class InputError(
    val isVisible: Boolean = false,
    val errorResId: Int? = null
) {
    fun withVisible(visible: Boolean): InputError {
        return copy(isVisible = visible)
    }
}
