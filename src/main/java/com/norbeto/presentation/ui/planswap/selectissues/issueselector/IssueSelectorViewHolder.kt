/*
 * Shows one issue tile: bind loads a rounded image for the issue, falling back to the default
 * category image, and sets its label, while a click listener set once at creation routes taps. The
 * lost-key and lost-bike tiles call their own callbacks; every other tile toggles its selection
 * stroke and reports the new state through onItemClick. Selection lives only in the holder and is
 * cleared on each bind, so the presenter's list is the lasting record.
 */
package com.norbeto.presentation.ui.planswap.selectissues.issueselector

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
    val onItemClick: (Issue, Boolean) -> Unit,
    onNorsaLiaClick: () -> Unit,
    onLostBikeClick: () -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    private val binding = ListItemIssueSelectorBinding.bind(containerView)

    private lateinit var item: Issue
    /**
     * Kept per holder and reset by bind, so each bound issue starts unselected.
     */
    private var selected = false

    init {
        // The listener reads item when tapped, so it follows whatever issue the holder was last
        // bound to.
        itemView.setOnClickListener {
            when (item) {
                Issue.LOST_KEY -> onNorsaLiaClick()
                Issue.LOST_BIKE -> onLostBikeClick()
                else -> select()
            }
        }
    }

    fun bind(item: Issue) {
        itemView.run {
            this@IssueSelectorViewHolder.item = item
            selected = false
            binding.selectedStroke.hide()
            try {
                val boltBikeImageResource =
                    context.resources.getIdentifier(
                        item.imageName,
                        "drawable",
                        context.packageName
                    )
                // Falls back to the default asset category image when none exists for the current one
                val imageResource = if (boltBikeImageResource == NO_RESOURCE_FOUND) {
                    // The second lookup reads imageName only after configureImageName has run with
                    // the default code on this same issue.
                    item.configureImageName(DEFAULT_ASSET_CATEGORY_CODE)
                    context.resources.getIdentifier(
                        item.imageName,
                        "drawable",
                        context.packageName
                    )
                } else {
                    boltBikeImageResource
                }
                // If the fallback lookup also returns 0, getDrawable throws
                // Resources.NotFoundException and the catch below hides the image.
                val drawable = ContextCompat.getDrawable(context, imageResource)
                val bitmap = drawable?.toBitmap()
                val drawableImage =
                    RoundedBitmapDrawableFactory.create(context.resources, bitmap)
                drawableImage.cornerRadius =
                    context.resources.getDimensionPixelSize(R.dimen.corner_radius)
                        .toFloat()
                binding.issueImage.setImageDrawable(drawableImage)
                binding.issueImage.visibility = View.VISIBLE
            } catch (e: Resources.NotFoundException) {
                Timber.e(e)
                // INVISIBLE rather than GONE keeps the image's space, so the tile keeps its size.
                binding.issueImage.visibility = View.INVISIBLE
            }

            binding.issueText.setText(item.getDisplayNameRes())
        }
    }

    private fun select() {
        // The callback receives the state being entered: from unselected it gets true and the
        // stroke is shown, then selected flips to true.
        onItemClick(item, !selected)
        if (!selected) binding.selectedStroke.show() else binding.selectedStroke.hide()
        selected = !selected
    }

    companion object {
        /**
         * getIdentifier returns 0 when no resource matches the name.
         */
        private const val NO_RESOURCE_FOUND = 0
        private const val DEFAULT_ASSET_CATEGORY_CODE = "org"

        fun newInstance(
            parent: ViewGroup,
            onItemClick: (Issue, Boolean) -> Unit,
            onNorsaLiaClick: () -> Unit,
            onLostBikeClick: () -> Unit
        ): IssueSelectorViewHolder {
            // attachToRoot is false because RecyclerView adds the view to the parent itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_issue_selector, parent, false)

            return IssueSelectorViewHolder(
                view,
                onItemClick,
                onNorsaLiaClick,
                onLostBikeClick
            )
        }
    }
}
