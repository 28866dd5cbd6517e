/*
 * Sealed root of the list entries, so the adapter and diff callback can branch exhaustively.
 */
package com.norbeto.ui.selectsubscription.adapter

sealed class SelectSubscriptionItem
