/*
 * Wraps a callback in its own type, and invoke simply forwards to it.
 */
package app.subscription.cancel

class WrappedOptionAction(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
