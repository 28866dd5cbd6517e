/*
 * Pairs one subscription detail row with its already formatted display text.
 */
package com.norbeto.presentation.ui.account.subscription.detail

data class SubItems(val itemId: SubRowItem, val value: String)
