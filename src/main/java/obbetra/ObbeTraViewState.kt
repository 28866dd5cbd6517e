/*
 * Immutable state emitted by ObbeTraViewModel; isEbike stays false until that view model's init
 * sets it.
 */
package obbetra

data class ObbeTraViewState(
    val isEbike: Boolean = false,
)
