package com.norbeto.presentation.components

/**
 * Total price of numberOfKeys keys at keyPrice each, in the currency the price is given in. A
 * missing price gives no total.
 */
fun calculateBikeKeysPrice(keyPrice: Long?, numberOfKeys: Int, currency: String): Long? =
    keyPrice?.times(numberOfKeys)
