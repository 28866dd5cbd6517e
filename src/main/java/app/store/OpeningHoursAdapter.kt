/*
 * Shows opening-hours rows in a RecyclerView, each row putting the day in the first text view and
 * its hours in the second.
 */
package app.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TwoTextBinding

class OpeningHoursAdapter : RecyclerView.Adapter<OpeningHoursAdapter.OpeningHoursViewHolder>() {

    private val items = mutableListOf<OpeningHoursItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpeningHoursViewHolder {
        val binding = TwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OpeningHoursViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OpeningHoursViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * Copies the new items into the adapter's own list, so later changes to newList don't show,
     * and redraws every row, as no per-item diff is computed.
     */
    fun submitList(newList: List<OpeningHoursItem>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    class OpeningHoursViewHolder(
        private val binding: TwoTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OpeningHoursItem) {
            binding.firstText.text = item.day
            binding.secondText.text = item.hours
        }
    }
}
