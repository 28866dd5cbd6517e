/*
 * A single stateless marker item that the adapter draws as the add-subscription row.
 */
package com.norbeto.ui.selectsubscription.bottomsheet.adapter

internal object Footer : SelectSubscriptionBottomSheetItem()
