/*
 * Sealed base for visitors that test a holder and map it to a value.
 */
package app.nodes

sealed class NodeVisitor {
    abstract fun matches(holder: CallbackHolder): Boolean
    abstract fun transform(holder: CallbackHolder): Any?
}
