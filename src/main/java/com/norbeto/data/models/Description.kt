/*
 * Sealed model holding either one text or a nullable list of subtype keys.
 */
package com.norbeto.data.models

sealed class Description {
    data class Single(val text: String) : Description()

    data class Multiple(val subtypeKeys: List<String>?) : Description()
}
