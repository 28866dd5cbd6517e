/*
 * Base holder for a help menu entry's id, icons and text.
 */
package helpmenu

abstract class HelpMenuItem(
    open val itemId: AccountItemId,
    open val startImageVector: Int,
    open val textResourceId: Int,
    var itemText: String? = null,
    open val endImageVector: Int
)
