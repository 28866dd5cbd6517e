/*
 * Sealed base of this list's holders, which lets the adapter bind by kind.
 */
package com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class AppointmentBlockViewHolder(view: View) : RecyclerView.ViewHolder(view)
