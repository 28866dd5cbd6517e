/*
 * Singleton entry for the add-subscription row, so every footer entry is equal.
 */
package com.norbeto.ui.selectsubscription.adapter

object Footer : SelectSubscriptionItem()
