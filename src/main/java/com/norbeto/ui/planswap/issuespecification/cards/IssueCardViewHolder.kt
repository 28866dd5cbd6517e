/*
 * Binds one issue card in a list, showing the issue's image and title, then either a list of
 * selectable subtypes or a free-form text field, chosen by the issue's specification, plus a
 * position indicator. The constructor wires the nested subtype list and the text field listeners
 * once. After that, bind swaps in the current issue. The listeners read the lateinit issue, so
 * bind must run before any user input reaches them. Subtype checks, text edits and focus gains are
 * all forwarded to the callbacks passed in, each paired with the issue bound at that moment.
 */
package com.norbeto.ui.planswap.issuespecification.cards

import android.content.res.Resources
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbeto.R
import com.norbeto.databinding.ListItemIssueCardBinding
import com.norbeto.data.Issue
import com.norbeto.data.IssueDescription
import com.norbeto.data.IssueSubtype
import com.norbeto.data.IssueSubtypeList
import com.norbeto.ui.planswap.issuespecification.subtypeselection.IssueSubtypeAdapter
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockDecoration
import com.norbeto.utils.hide
import com.norbeto.utils.onTextChanged
import com.norbeto.utils.show
import java.util.Locale
import kotlinx.android.extensions.LayoutContainer
import timber.log.Timber

/**
 * When assetCategory is non-null it replaces the issue's display name as the title, and it also
 * decides whether the progress indicator is shown.
 */
class IssueCardViewHolder(
    override val containerView: View,
    private val assetCategory: String?,
    issueSubtypeSelectedChanged: (Issue, IssueSubtype, Boolean) -> Unit,
    private val otherIssueDescriptionUpdated: (Issue, String) -> Unit,
    private val issueTypeIsOther: () -> Unit
) :
    RecyclerView.ViewHolder(containerView), LayoutContainer {

    private val binding = ListItemIssueCardBinding.bind(containerView)

    companion object {
        // Inflates without attaching to the parent, because RecyclerView attaches item views
        // itself.
        fun newInstance(
            parent: ViewGroup,
            assetCategory: String?,
            issueSubtypeSelectedChanged: (Issue, IssueSubtype, Boolean) -> Unit,
            otherIssueDescriptionUpdated: (Issue, String) -> Unit,
            issueTypeIsOther: () -> Unit
        ) =
            IssueCardViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_issue_card, parent, false),
                assetCategory,
                issueSubtypeSelectedChanged,
                otherIssueDescriptionUpdated,
                issueTypeIsOther
            )
    }

    /**
     * Assigned only in bind, and read by the adapter lambdas and text listener, which all resolve
     * it at event time, not at setup.
     */
    private lateinit var issue: Issue

    private val subtypesAdapter: IssueSubtypeAdapter by lazy {
        // The first lambda reports a subtype as selected only when the current specification is an
        // IssueSubtypeList whose selected set contains it, and false otherwise. The second
        // forwards toggles together with the issue bound at that moment.
        IssueSubtypeAdapter({ (issue.specification as? IssueSubtypeList)?.selected?.contains(it) == true }) { subtype, selected ->
            issueSubtypeSelectedChanged(issue, subtype, selected)
        }
    }

    init {
        // Touching the adapter here creates the lazy instance. Its lambdas don't read issue until
        // invoked, so creating it before bind is fine.
        setupRecyclerView()
        setupFreeFormInput()
        binding.issueImage.isSelected = true
    }

    fun bind(issue: Issue, itemCount: Int, position: Int) {
        this.issue = issue

        try {
            // getIdentifier returns 0 when no drawable has that name. getDrawable then throws
            // Resources.NotFoundException, which the catch turns into INVISIBLE, keeping the
            // image's layout space.
            val image = itemView.context.resources.getIdentifier(issue.imageName, "drawable", itemView.context.packageName)
            binding.issueImage.setImageDrawable(ContextCompat.getDrawable(itemView.context, image))
            binding.issueImage.visibility = View.VISIBLE
        } catch (e: Resources.NotFoundException) {
            Timber.e(e)
            binding.issueImage.visibility = View.INVISIBLE
        }

        val assetCategory = this.assetCategory ?: itemView.resources.getString(issue.getDisplayNameRes())
        binding.cardTitle.text = assetCategory

        val specification = issue.specification
        if (specification is IssueSubtypeList) {
            displaySubtypes(specification)
            // Lowercased so the category name can be embedded mid-sentence in the subtitle.
            val assetCategoryLowercase = assetCategory.lowercase(Locale.getDefault())
            binding.cardSubtitle.text =
                itemView.resources.getString(R.string.defect_card_subtitle_list, assetCategoryLowercase)
        } else if (specification is IssueDescription) {
            displayFreeFromInput()
            binding.cardSubtitle.setText(R.string.defect_card_subtitle_description)
        }

        // Compares the constructor value, not the derived title, so a null category always shows
        // progress.
        if (this.assetCategory == "e-Kick" || this.assetCategory == "e-Scooter") {
            hideProgress()
        } else {
            showProgress(position, itemCount)
        }
    }

    private fun hideProgress() {
        binding.progressTextView.hide()
        binding.progressBar.hide()
    }

    private fun showProgress(position: Int, itemCount: Int) {
        binding.progressTextView.show()
        binding.progressBar.show()
        // Position is zero-based, so position 2 of 5 items gives progress 3 with max 5.
        val currentItemCount = position + 1
        binding.progressBar.progress = currentItemCount
        binding.progressBar.max = itemCount
        val progressText = itemView.resources.getString(R.string.defect_problem_count)
        val progressValue =
            itemView.resources.getString(R.string.defect_problem_count, currentItemCount.toString(), itemCount.toString())
        // Highlight the current position, located via the first placeholder in the unformatted text
        val countValueIndex = Regex("%1\\\$s").find(progressText)?.range?.first
        val countValueIndexEnd = countValueIndex?.plus(currentItemCount.toString().length)
        val optionalSpannableProgressIndicatorValue = if (countValueIndex != null && countValueIndexEnd != null) {
            SpannableString(progressValue).apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.cerulean)),
                    countValueIndex,
                    countValueIndexEnd,
                    0
                )
            }
        } else {
            // With no placeholder in the template, the text is shown without highlighting.
            progressValue
        }
        binding.progressTextView.text = optionalSpannableProgressIndicatorValue
    }

    private fun displaySubtypes(subtypes: IssueSubtypeList) {
        binding.issueSubtypesRecyclerView.visibility = View.VISIBLE
        binding.issueFreeFormContainer.visibility = View.GONE
        // Each bind resubmits this issue's subtypes to the shared adapter, which reuses the one
        // set up in init.
        subtypesAdapter.submitList(subtypes.values)
    }

    private fun displayFreeFromInput() {
        binding.issueSubtypesRecyclerView.visibility = View.GONE
        binding.issueFreeFormContainer.visibility = View.VISIBLE
    }

    private fun setupRecyclerView() {
        binding.issueSubtypesRecyclerView.layoutManager = LinearLayoutManager(itemView.context)
        binding.issueSubtypesRecyclerView.adapter = subtypesAdapter
        binding.issueSubtypesRecyclerView.addItemDecoration(AppointmentBlockDecoration(itemView.resources))
    }

    private fun setupFreeFormInput() {
        binding.issueFreeFormEditText.onTextChanged {
            // Shows 140 minus the current length, so 12 characters display 128. Nothing here
            // clamps it, so longer text shows a negative count.
            binding.characterCounter.text = (140 - it.length).toString()
            otherIssueDescriptionUpdated(issue, it)
        }
        // Every focus gain calls issueTypeIsOther, not only the first.
        binding.issueFreeFormEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) issueTypeIsOther()
        }
    }
}
