/*
 * Pairs an id and integer text with a selection flag.
 */
package com.norbeto.data.models.lost_key

data class NorsaLiaItem(
    val id: Int,
    val text: Int,
    val isSelected: Boolean = false
)
