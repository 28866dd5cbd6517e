/*
 * Shows one issue card: an image looked up by name, a title and subtitle, a step progress line,
 * and either a nested subtype list or a free-form text box, chosen by the issue's specification
 * type. The nested adapter, the text listener and the focus listener are wired once in init, and
 * each later bind only swaps the issue field those listeners read. Because issue is lateinit, bind
 * must run before any user input reaches a listener. Selection state is read from
 * issue.specification rather than kept here, and changes leave only through the constructor
 * callbacks.
 */
package com.norbeto.presentation.ui.planswap.issuespecification.cards

import android.content.res.Resources
import android.text.InputType
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbeto.R
import com.norbeto.databinding.ListItemIssueCardBinding
import com.norbeto.data.Issue
import com.norbeto.data.IssueDescription
import com.norbeto.data.IssueSubtype
import com.norbeto.data.IssueSubtypeList
import com.norbeto.presentation.ui.planswap.issuespecification.subtypeselection.IssueSubtypeAdapter
import com.norbeto.presentation.ui.planswap.storetimeblock.appointmentblocks.AppointmentBlockDecoration
import com.norbeto.utils.hide
import com.norbeto.utils.onTextChanged
import com.norbeto.utils.show
import java.util.Locale
import kotlinx.android.extensions.LayoutContainer
import timber.log.Timber

class IssueCardViewHolder(
    override val containerView: View,
    private val assetCategory: String?,
    issueSubtypeSelectedChanged: (Issue, IssueSubtype, Boolean) -> Unit,
    private val otherIssueDescriptionUpdated: (Issue, String) -> Unit,
    private val issueTypeIsOther: () -> Unit
) : RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    private val binding = ListItemIssueCardBinding.bind(containerView)

    companion object {
        fun newInstance(
            parent: ViewGroup,
            assetCategory: String?,
            issueSubtypeSelectedChanged: (Issue, IssueSubtype, Boolean) -> Unit,
            otherIssueDescriptionUpdated: (Issue, String) -> Unit,
            issueTypeIsOther: () -> Unit
        ): IssueCardViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_issue_card, parent, false)
            return IssueCardViewHolder(
                view,
                assetCategory,
                issueSubtypeSelectedChanged,
                otherIssueDescriptionUpdated,
                issueTypeIsOther
            )
        }
    }

    /**
     * Reassigned on every bind, and the listeners read it when an event fires, so they always act
     * on the currently bound issue; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var issue: Issue

    /**
     * First accessed from setupRecyclerView during init. The check reports a subtype as selected
     * only when the specification is an IssueSubtypeList whose selected collection contains it;
     * any other specification reports unselected.
     */
    private val subtypesAdapter by lazy {
        IssueSubtypeAdapter({ (issue.specification as? IssueSubtypeList)?.selected?.contains(it) == true }) { subtype, isSelected ->
            issueSubtypeSelectedChanged(issue, subtype, isSelected)
        }
    }

    /**
     * Runs once per holder, not per bind, so recycling a holder never stacks listeners or
     * decorations.
     */
    init {
        setupRecyclerView()
        setupFreeFormInput()
        binding.issueImage.isSelected = true
    }

    fun bind(issue: Issue, itemCount: Int, position: Int) {
        this.issue = issue
        // getIdentifier returns 0 for an unknown name, and getDrawable with id 0 throws
        // Resources.NotFoundException. The catch then makes the image invisible while keeping its
        // layout space.
        try {
            val assetIdentifier = itemView.context.resources
                .getIdentifier(
                    issue.imageName,
                    "drawable",
                    itemView.context.packageName
                )

            val assetImage = ContextCompat.getDrawable(
                itemView.context,
                assetIdentifier
            )

            binding.issueImage.setImageDrawable(assetImage)

            binding.issueImage.visibility = View.VISIBLE
        } catch (e: Resources.NotFoundException) {
            Timber.e(e)

            binding.issueImage.visibility = View.INVISIBLE
        }

        // Setup title assets
        val cardTitleString = assetCategory ?: itemView.resources.getString(issue.getDisplayNameRes())
        binding.cardTitle.text = cardTitleString

        // Only these two specification types change the body and subtitle; any other type leaves
        // both as they were.
        when (val specification = issue.specification) {
            is IssueSubtypeList -> {
                displaySubtypes(specification)

                // The title is lowercased with the device locale before insertion, so a title of
                // "Brakes" is passed as "brakes".
                val cardSubtitleString =
                    itemView.resources.getString(
                        R.string.defect_card_subtitle_list,
                        cardTitleString.lowercase(Locale.getDefault())
                    )
                binding.cardSubtitle.text = cardSubtitleString
            }
            is IssueDescription -> {
                displayFreeFromInput()

                binding.cardSubtitle.setText(R.string.defect_card_subtitle_description)
            }
            else -> {}
        }

        // An exact, case-sensitive match on one of these two strings hides the progress; any other
        // value, null included, shows it.
        if (assetCategory == "e-Kick" || assetCategory == "e-Scooter") {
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
        // Progress is one-based, so position 0 in a list of 4 shows 1 of max 4.
        binding.progressBar.progress = position + 1
        binding.progressBar.max = itemCount

        // Fetched without format arguments, so the raw template still holds the %1$s placeholder
        // whose offset marks where the position number starts.
        val defectProgressCountString = itemView.resources.getString(R.string.defect_problem_count)
        val positionString = (position + 1).toString()
        val totalItemCountString = itemCount.toString()

        val plainDefectProgressCountString =
            itemView.resources.getString(
                R.string.defect_problem_count,
                positionString,
                totalItemCountString
            )

        // Color the current position part of the string
        val defectCountIndexRegex = "%1\\\$s".toRegex()
        // The placeholder's offset in the template is used as the number's start in the formatted
        // text. For the template "Problem %1$s of %2$s" with position 3, the span starts at 8 and
        // ends at 9.
        val defectCountIndexRegexFirstIndex =
            defectCountIndexRegex.find(defectProgressCountString)?.range?.first
        // End offset is exclusive, so its width equals the digits of the position: position 12
        // spans two characters.
        val defectCountLastIndex =
            if (defectCountIndexRegexFirstIndex !== null) defectCountIndexRegexFirstIndex + positionString.length else null

        // If the template has no %1$s placeholder, the formatted text is shown without color.
        val spannedTitle =
            if (defectCountIndexRegexFirstIndex !== null && defectCountLastIndex !== null) {
                SpannableString(plainDefectProgressCountString).apply {
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.cerulean
                            )
                        ),
                        defectCountIndexRegexFirstIndex,
                        defectCountLastIndex,
                        0
                    )
                }
            } else {
                plainDefectProgressCountString
            }

        binding.progressTextView.text = spannedTitle
    }

    /**
     * Hides the text box and hands this issue's values to the shared lazy adapter, replacing those
     * of any issue bound earlier.
     */
    private fun displaySubtypes(subtypes: IssueSubtypeList) {
        binding.issueSubtypesRecyclerView.visibility = View.VISIBLE
        binding.issueFreeFormContainer.visibility = View.GONE

        // Submit the subtypes list
        subtypesAdapter.submitList(subtypes.values)
    }

    /**
     * Shows only the text box; its current content is left as it is.
     */
    private fun displayFreeFromInput() {
        binding.issueSubtypesRecyclerView.visibility = View.GONE
        binding.issueFreeFormContainer.visibility = View.VISIBLE
    }

    private fun setupRecyclerView() {
        binding.issueSubtypesRecyclerView.layoutManager = LinearLayoutManager(itemView.context)
        binding.issueSubtypesRecyclerView.adapter = subtypesAdapter
        // Added only from init, so the spacing is applied once per holder.
        binding.issueSubtypesRecyclerView.addItemDecoration(AppointmentBlockDecoration(itemView.resources))
    }

    private fun setupFreeFormInput() {
        // Configure the free form input
        binding.issueFreeFormEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        // Applied as the raw input type after imeOptions, so the keyboard keeps offering the Done
        // action while the field still wraps multi-line text.
        binding.issueFreeFormEditText.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)

        // Add event listener
        binding.issueFreeFormEditText.onTextChanged { text ->
            val freeFormCharacterLimit = 140
            // Shows the characters left: 30 typed characters give 110.
            binding.characterCounter.text = (freeFormCharacterLimit - text.length).toString()

            // Reported against whichever issue is bound at the moment the text changes.
            otherIssueDescriptionUpdated(issue, text)
        }

        binding.issueFreeFormEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Fires only when the box gains focus, not when it loses it, and passes no issue.
                issueTypeIsOther()
            }
        }
    }
}
