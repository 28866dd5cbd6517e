/*
 * Sealed root of every row type, which lets the adapter's when checks be exhaustive.
 */
package com.norbeto.ui.selectsubscription.bottomsheet.adapter

sealed class SelectSubscriptionBottomSheetItem
