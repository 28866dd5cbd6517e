/*
 * Immutable holder of a show flag and a url; changes go through copy().
 */
package ui.components

data class WebViewState(
    val show: Boolean = false,
    val url: String = ""
)
