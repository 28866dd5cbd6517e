/*
 * Wraps a no-argument callback so that calling this object runs that callback once.
 */
package app.prilalio

class InvokeCallbackLambda(
    private val callback: () -> Unit
) : () -> Unit {
    override operator fun invoke() {
        callback()
    }
}
