/*
 * A shared no-op callback for dialogs that take no dismiss action.
 */
package app.dialog

object EmptyAction: ()->Unit {
    override fun invoke() {}
}
