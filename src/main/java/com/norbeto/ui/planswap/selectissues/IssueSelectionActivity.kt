/*
 * Hosts the issue selection screen inside the shared menu layout. It shows the issues in a
 * two-column grid and forwards each tap to the presenter while logging it with the tracker. The
 * presenter is attached in onStart and detached in onStop. While attached, it calls back through
 * the view methods to fill the grid, toggle the continue button, show errors, or open the
 * specification or lost-item screens.
 */
package com.norbeto.ui.planswap.selectissues

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.data.Issue
import com.norbeto.databinding.ActivityIssueSelectionBinding
import com.norbeto.ui.base.menu.BaseMenuActivity
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.ui.lost.LostActivity
import com.norbeto.ui.lost.MissingItem
import com.norbeto.ui.planswap.issuespecification.SpecifyIssuesActivity
import com.norbeto.ui.planswap.selectissues.di.DaggerIssueSelectionComponent
import com.norbeto.ui.planswap.selectissues.di.IssueSelectionModule
import com.norbeto.ui.planswap.selectissues.issueselector.GridSpacingDecoration
import com.norbeto.ui.planswap.selectissues.issueselector.IssueSelectorAdapter
import com.norbeto.utils.animateDown
import com.norbeto.utils.animateUp
import androidx.core.view.isVisible
import javax.inject.Inject

class IssueSelectionActivity : BaseMenuActivity(), IssueSelectionView {

    private lateinit var binding: ActivityIssueSelectionBinding

    companion object {
        /**
         * Takes no extras, because the screen loads its content through the presenter once
         * attached.
         */
        fun start(context: Context) {
            val intent = Intent(context, IssueSelectionActivity::class.java)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var issueSelectionTracker: IssueSelectionTracker

    @Inject
    lateinit var presenter: IssueSelectionPresenter

    /**
     * A true flag routes the issue to selectItem and a false flag to deselectItem, and each path
     * fires its own tracking event.
     */
    private val onItemClick = { issue: Issue, isSelected: Boolean ->
        if (isSelected) {
            presenter.selectItem(issue)
            issueSelectionTracker.trackSelectClicked()
        } else {
            presenter.deselectItem(issue)
            issueSelectionTracker.trackDeselectClicked()
        }
    }

    /**
     * Both lost-item shortcuts skip the selection and go straight to the lost screen with their
     * own MissingItem value.
     */
    private val onNorsaLiaClick = {
        issueSelectionTracker.trackNorsaLiaClicked()
        presenter.submitLost(MissingItem.KEY)
    }

    private val onLostBikeClick = {
        issueSelectionTracker.trackLostBikeClicked()
        presenter.submitLost(MissingItem.BIKE)
    }

    override fun onStart() {
        super.onStart()
        // onAttach reloads the issues, so the grid refreshes each time the screen becomes visible
        // again.
        presenter.onAttach()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    /**
     * Built at construction, but its lambdas only reach presenter and tracker when tapped, and by
     * then onCreate has injected them.
     */
    private val adapter = IssueSelectorAdapter(onItemClick, onNorsaLiaClick, onLostBikeClick)


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that presenter and tracker are set before anything later in
        // onCreate or in the lifecycle uses them.
        setupDependencyInjection()
        super.onCreate(savedInstanceState)
        // Inflates into the base menu activity's parent layout and attaches the result there.
        binding = ActivityIssueSelectionBinding.inflate(layoutInflater, getParentLayoutForViewBinding(), true)
        configureMenu()
        initToolbar()
        initButtons()
        initIssueSelector()
    }

    override fun onResume() {
        super.onResume()
        // The screen view is tracked on every resume, including returns from screens started here.
        issueSelectionTracker.trackIssueSelectionScreen()
    }

    private fun setupDependencyInjection() {
        DaggerIssueSelectionComponent.builder()
            .applicationComponent(App.get(this).applicationComponent)
            .issueSelectionModule(IssueSelectionModule(this))
            .baseMenuModule(BaseMenuModule(this))
            .build()
            .inject(this)
    }

    private fun initToolbar() {
        setSupportActionBar(binding.issueSelectionToolbar.root)
        binding.issueSelectionToolbar.toolbarTitleTv.text = getString(R.string.issue_selection_title)
        binding.issueSelectionToolbar.root.setNavigationIcon(R.drawable.ic_arrow_left)
        binding.issueSelectionToolbar.root.setNavigationOnClickListener { finish() }
    }

    private fun initButtons() {
        binding.issueSelectionFab.setOnClickListener {
            issueSelectionTracker.trackContinueClicked()
            presenter.submit()
        }
    }

    override fun navigateToIssueSpecification(issues: List<Issue>) {
        SpecifyIssuesActivity.start(this, issues)
    }

    override fun navigateToLost(missingItem: MissingItem) {
        LostActivity.start(this, missingItem)
    }

    private fun initIssueSelector() {
        binding.issueSelectionRecyclerView.apply {
            // Two columns; the decoration reads its spacing from resources.
            layoutManager = GridLayoutManager(this@IssueSelectionActivity, 2)
            adapter = this@IssueSelectionActivity.adapter
            addItemDecoration(GridSpacingDecoration(resources))
        }
    }

    override fun displayIssues(issues: List<Issue>) {
        adapter.submitList(issues)
    }

    override fun showContinueButton() {
        // The visibility check keeps later selections from running animateUp again while the
        // button is already shown.
        if (!binding.issueSelectionFab.isVisible) {
            binding.issueSelectionFab.animateUp()
        }
    }


    override fun hideContinueButton() {
        // Likewise, animateDown runs only when the button is currently visible.
        if (binding.issueSelectionFab.isVisible) {
            binding.issueSelectionFab.animateDown()
        }
    }

    /**
     * The three error methods differ only in the string resource shown in the same error view.
     */
    override fun showNoConnectionError() {
        val message = getString(R.string.network_error_no_internet)
        binding.issueSelectionError.show(message)
    }

    override fun showServerError() {
        val message = getString(R.string.network_error_connection_failed)
        binding.issueSelectionError.show(message)
    }

    override fun showGeneralError() {
        val message = getString(R.string.general_error)
        binding.issueSelectionError.show(message)
    }
}
