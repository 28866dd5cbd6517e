/*
 * Wraps a () -> Unit, and invoking the wrapper runs the wrapped action.
 */
package app.subscription.cancel

class WrappedAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
