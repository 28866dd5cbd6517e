/*
 * A shared singleton callback of type () -> Unit that does nothing when invoked.
 */
package app.subscription.cancel

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
