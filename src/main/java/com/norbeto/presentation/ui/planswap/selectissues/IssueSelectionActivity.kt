/*
 * Screen where the user picks issues from a two-column grid. It forwards taps, the continue button
 * and both back paths to the injected presenter. The presenter answers through the
 * IssueSelectionView methods to fill the grid, show or hide the continue button, show errors, or
 * open the next screen. The presenter is attached in onStart and detached in onStop, and is also
 * told about each onResume.
 */
package com.norbeto.presentation.ui.planswap.selectissues

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.norbeto.R
import com.norbeto.data.Issue
import com.norbeto.databinding.ActivityIssueSelectionBinding
import com.norbeto.presentation.ui.lost.LostActivity
import com.norbeto.presentation.ui.lost.MissingItem
import com.norbeto.presentation.ui.lost_key.NorsaLiaActivity
import com.norbeto.presentation.ui.planswap.issuespecification.SpecifyIssuesActivity
import com.norbeto.presentation.ui.planswap.selectissues.issueselector.GridSpacingDecoration
import com.norbeto.presentation.ui.planswap.selectissues.issueselector.IssueSelectorAdapter
import com.norbeto.utils.animateDown
import com.norbeto.utils.animateUp
import com.norbeto.utils.backHandler
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class IssueSelectionActivity : Hilt_IssueSelectionActivity(), IssueSelectionView {

    companion object {

        /**
         * Launches with no extras, so the screen needs no input from its caller.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, IssueSelectionActivity::class.java)
            )
        }
    }

    private lateinit var binding: ActivityIssueSelectionBinding

    @Inject
    lateinit var presenter: IssueSelectionPresenter

    /**
     * The adapter passes the new selected state for each tap. True calls selectItem and false
     * calls deselectItem, so the presenter keeps the selection.
     */
    private val onItemClick = { issue: Issue, selected: Boolean ->
        if (selected) {
            presenter.selectItem(issue)
        } else {
            presenter.deselectItem(issue)
        }
    }

    /**
     * The lost-key and lost-bike tiles differ only in the MissingItem passed, so the presenter
     * decides what happens next.
     */
    private val onNorsaLiaClick = { presenter.submitLost(MissingItem.KEY) }

    private val onLostBikeClick = { presenter.submitLost(MissingItem.BIKE) }

    /**
     * The adapter is built when the activity is constructed, before injection. Its lambdas read
     * presenter only when a click fires, which is after onCreate has run.
     */
    private val adapter = IssueSelectorAdapter(onItemClick, onNorsaLiaClick, onLostBikeClick)

    override fun onStart() {
        super.onStart()
        // Paired with onDetach in onStop, so the presenter is attached only between these two
        // callbacks.
        presenter.onAttach()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before the init methods, because each of them reads it.
        binding = ActivityIssueSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        initButtons()
        initIssueSelector()
    }

    override fun onResume() {
        super.onResume()
        // onResume always follows onStart, so the presenter is already attached here.
        presenter.onResume()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.issueSelectionToolbar.toolbar)
        binding.issueSelectionToolbar.toolbarTitleTv.text = getString(R.string.issue_selection_title)
        binding.issueSelectionToolbar.backBtn.setOnClickListener {
            presenter.onBackButtonSelected()
            finish()
        }
        // System back takes the same path as the toolbar button, so the presenter hears about both
        // ways of leaving.
        backHandler {
            presenter.onBackButtonSelected()
            finish()
        }
    }

    private fun initButtons() {
        binding.issueSelectionFab.setOnClickListener {
            presenter.submit()
        }
    }

    override fun navigateToIssueSpecification(issues: List<Issue>) {
        SpecifyIssuesActivity.start(this, issues)
    }

    override fun navigateToLost(missingItem: MissingItem) {
        LostActivity.start(this, missingItem)
    }

    override fun navigateToNewKeyLostFlow() {
        startActivity(Intent(this, NorsaLiaActivity::class.java))
    }

    private fun initIssueSelector() {
        // Two columns; the decoration reads its spacing from resources.
        binding.issueSelectionRecyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.issueSelectionRecyclerView.adapter = adapter
        binding.issueSelectionRecyclerView.addItemDecoration(GridSpacingDecoration(resources))
    }

    override fun displayIssues(issues: List<Issue>) {
        adapter.submitList(issues)
    }

    override fun showContinueButton() {
        // The visibility check stops the animation from re-running when the button is already
        // shown, so repeated calls do nothing.
        if (!binding.issueSelectionFab.isVisible) {
            binding.issueSelectionFab.animateUp()
        }
    }

    override fun hideContinueButton() {
        // Mirrors showContinueButton: it animates only when the button is currently visible.
        if (binding.issueSelectionFab.isVisible) {
            binding.issueSelectionFab.animateDown()
        }
    }

    override fun showNoConnectionError() {
        // All three error cases share one error view and differ only in the message string.
        binding.issueSelectionError.show(getString(R.string.network_error_no_internet))
    }

    override fun showServerError() {
        binding.issueSelectionError.show(getString(R.string.network_error_connection_failed))
    }

    override fun showGeneralError() {
        binding.issueSelectionError.show(getString(R.string.general_error))
    }
}
