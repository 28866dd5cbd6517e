/*
 * One issue tile in the selector grid. bind() loads the issue's image, falling back to a default
 * category code when none is found, and resets the highlight. A tap on a lost-key or lost-bike
 * tile fires its own callback. Any other issue toggles the highlight locally and reports the new
 * state through onItemClick. The holder keeps selection only in its own field, so it lasts only
 * until the next bind.
 */
package com.norbeto.ui.planswap.selectissues.issueselector

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import com.norbeto.R
import com.norbeto.databinding.ListItemIssueSelectorBinding
import com.norbeto.data.Issue
import com.norbeto.utils.hide
import com.norbeto.utils.show
import kotlinx.android.extensions.LayoutContainer
import timber.log.Timber

class IssueSelectorViewHolder(
        override val containerView: View,
        val onItemClick: (item: Issue, selected: Boolean) -> Unit,
        onNorsaLiaClick: () -> Unit,
        onLostBikeClick: () -> Unit
) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

    private val binding = ListItemIssueSelectorBinding.bind(containerView)

    /**
     * Set in bind(); bind must run before any tap, because the click listener reads this lateinit
     * field.
     */
    private lateinit var item: Issue
    /**
     * This holder's highlight state. It is flipped in select() and cleared in bind().
     */
    private var selected: Boolean = false

    companion object {
        fun newInstance(
            parent: ViewGroup,
            onItemClick: (item: Issue, selected: Boolean) -> Unit,
            onNorsaLiaClick: () -> Unit,
            onLostBikeClick: () -> Unit
        ): IssueSelectorViewHolder {

            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_issue_selector, parent, false)

            return IssueSelectorViewHolder(itemView, onItemClick, onNorsaLiaClick, onLostBikeClick)
        }
    }

    /**
     * The listener is attached once per holder and reads whatever item is bound when the tap
     * happens, so recycled holders stay correct.
     */
    init {
        itemView.setOnClickListener {
            when(item) {
                Issue.LOST_KEY -> {
                    onNorsaLiaClick()
                }
                Issue.LOST_BIKE -> {
                    onLostBikeClick()
                }
                else -> select()
            }
        }
    }

    fun bind(item: Issue) = with(itemView) {
        this@IssueSelectorViewHolder.item = item
        // A rebound holder always starts unhighlighted, with a hidden stroke and black text,
        // whatever state it showed before.
        selected = false
        binding.selectedStroke.hide()
        binding.issueText.setTextColor(ContextCompat.getColor(context, R.color.black))

        try {
            var resourceId = context.resources.getIdentifier(
                item.imageName, "drawable", context.packageName
            )
            // getIdentifier returns 0 when no drawable matches, so the item is reconfigured with
            // the default code and the lookup is retried once.
            if (resourceId == NO_RESOURCE_FOUND) {
                item.configureImageName(DEFAULT_ASSET_CATEGORY_CODE)
                resourceId = context.resources.getIdentifier(
                    item.imageName, "drawable", context.packageName
                )
            }
            // If the retry also yields 0, getDrawable throws Resources.NotFoundException, which
            // the catch below handles.
            val drawable = ContextCompat.getDrawable(context, resourceId)?.toBitmap()
            val roundedBitmapDrawable =
                RoundedBitmapDrawableFactory.create(context.resources, drawable)
            roundedBitmapDrawable.cornerRadius = context.resources
                .getDimensionPixelSize(R.dimen.corner_radius).toFloat()
            binding.issueImage.setImageDrawable(roundedBitmapDrawable)
            binding.issueImage.visibility = View.VISIBLE
        } catch (ex: Resources.NotFoundException) {
            Timber.e(ex)
            binding.issueImage.visibility = View.INVISIBLE
        }
        binding.issueText.setText(item.getDisplayNameRes())
    }

    private fun select() {
        // The callback gets the state the tile is about to enter. Example: after bind, selected is
        // false, so the first tap reports true, shows the stroke and turns the text blue.
        onItemClick(item, !selected)

        if (!selected) {
            binding.selectedStroke.show()
            binding.issueText.setTextColor(ContextCompat.getColor(itemView.context, R.color.bright_sky_blue))
        } else {
            binding.selectedStroke.hide()
            binding.issueText.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
        }

        // Flipped last, so the branch above reads the state from before the tap.
        selected = !selected
    }
}

private const val NO_RESOURCE_FOUND = 0
private const val DEFAULT_ASSET_CATEGORY_CODE = "org"
