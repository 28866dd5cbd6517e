/*
 * Common sealed holder type that lets the adapter accept both item rows and footer rows.
 */
package com.norbeto.ui.selectsubscription.bottomsheet.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class SelectSubscriptionBottomSheetViewHolder(view: View) : RecyclerView.ViewHolder(view)
