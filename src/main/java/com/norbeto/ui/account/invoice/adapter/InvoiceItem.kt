package com.norbeto.ui.account.invoice.adapter

/**
 * Sealed class to hold the difference for [ListAdapter] between a [Header] and an [Invoice]
 */
sealed class InvoiceItem
