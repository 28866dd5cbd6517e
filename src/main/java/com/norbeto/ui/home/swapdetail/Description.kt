/*
 * Models a description as one text, several subtype keys, or none.
 */
package com.norbeto.ui.home.swapdetail

sealed class Description {
    data class Single(val text: String) : Description()

    data class Multiple(val subtypeKeys: List<String>) : Description()

    object None : Description()
}
