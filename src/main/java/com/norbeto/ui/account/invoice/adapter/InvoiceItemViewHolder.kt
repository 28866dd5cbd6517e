/*
 * Common base that lets the adapter create and bind header and invoice holders as one type.
 */
package com.norbeto.ui.account.invoice.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class InvoiceItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
