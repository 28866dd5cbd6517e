package helpmenu

/**
 * A row of a multi-select list: its text, an optional icon, and whether it is ticked. The values
 * are open so that a model can hold them as its own properties.
 */
abstract class SelectableItem(
    open var textResourceId: Int,
    open var drawableResourceId: Int? = null,
    open var isSelected: Boolean = false,
)
