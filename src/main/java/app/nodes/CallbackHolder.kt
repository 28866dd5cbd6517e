/*
 * Declares a sealed holder type that carries one no-argument action.
 */
package app.nodes

sealed class CallbackHolder(val action: () -> Unit)
