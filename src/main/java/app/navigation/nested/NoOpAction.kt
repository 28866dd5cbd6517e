/*
 * Supplies a reusable zero-argument callback whose invocation does nothing.
 */
package app.navigation.nested

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
