/*
 * Declares an empty class with no members or behaviour.
 */
package com.norbeto.presentation.ui.lost_key.order_confirmation

class OrderConfirmationUiStateExternalSyntheticBackport0
