/*
 * Sealed base type for the select-subscription list's row holders.
 */
package app.ui.selectsubscription

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

sealed class SubscriptionViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
