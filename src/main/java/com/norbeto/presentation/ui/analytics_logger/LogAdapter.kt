/*
 * Shows a fixed list of strings in a RecyclerView, binding each one into the resultLabel of an
 * inflated TextLayoutBinding row.
 */
package com.norbeto.presentation.ui.analytics_logger

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextLayoutBinding

/**
 * One row per logged analytics event, in the order the repository returns them.
 */
class LogAdapter(private val items: List<String>) : RecyclerView.Adapter<LogAdapter.LogViewHolder>() {

    /**
     * attachToParent is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LogViewHolder(TextLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LogViewHolder, position: Int) {
        // RecyclerView passes positions below getItemCount, so the index stays in range.
        holder.binding.resultLabel.text = items[position]
    }

    override fun getItemCount() = items.size

    class LogViewHolder(val binding: TextLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
