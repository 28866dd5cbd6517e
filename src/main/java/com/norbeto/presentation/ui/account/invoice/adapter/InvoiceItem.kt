/*
 * Sealed so adapter when-expressions over Header and Invoice stay exhaustive.
 */
package com.norbeto.presentation.ui.account.invoice.adapter

sealed class InvoiceItem
