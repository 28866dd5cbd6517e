/*
 * A second shared singleton () -> Unit callback whose invoke does nothing.
 */
package app.subscription.cancel

object EmptyOptionAction : () -> Unit {
    override fun invoke() {}
}
