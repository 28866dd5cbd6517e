/*
 * Screen where the user refines each chosen issue on its own card, in a pager that only the
 * continue button can move. The selected issues arrive as an intent extra and are passed into the
 * Dagger module, and displaySelectedIssueCards fills the adapter. Card callbacks send subtype
 * toggles and free-text descriptions to the presenter. The view methods enable and disable the
 * continue button. On the last card, continue submits, and navigateToLocationSelection passes the
 * issues on to the next screen.
 */
package com.norbeto.ui.planswap.issuespecification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.data.Issue
import com.norbeto.databinding.ActivitySpecifyIssuesBinding
import com.norbeto.ui.base.menu.BaseMenuActivity
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.presentation.ui.common.CardSpaceTransformer
import com.norbeto.ui.planswap.issuespecification.cards.IssueCardAdapter
import com.norbeto.ui.planswap.issuespecification.di.DaggerSpecifyIssuesComponent
import com.norbeto.ui.planswap.issuespecification.di.SpecifyIssuesModule
import com.norbeto.ui.planswap.mivenia.MiveNiaActivity
import java.util.ArrayList
import javax.inject.Inject

class SpecifyIssuesActivity : BaseMenuActivity(), SpecifyIssuesView {

    private lateinit var binding: ActivitySpecifyIssuesBinding

    @Inject
    lateinit var presenter: SpecifyIssuesPresenter

    @Inject
    lateinit var specifyIssuesTracker: SpecifyIssuesTracker

    /**
     * Read fresh from the intent on every access; it is null when start was called without a
     * category.
     */
    private val assetCategory get() = intent.getStringExtra("EXTRA_ASSET_CATEGORY")

    /**
     * Created lazily on first use in setupViewPager, after injection, so the presenter and tracker
     * that the callbacks capture are already set.
     */
    private val cardsAdapter: IssueCardAdapter by lazy {
        IssueCardAdapter(
            assetCategory = assetCategory,
            issueSubtypeSelectedChanged = { issue, subtype, isSelected ->
                specifyIssuesTracker.trackIssueSubtypeSelectedChanged(isSelected)
                presenter.changeSubtypeSelection(issue, subtype, isSelected)
            },
            otherIssueDescriptionUpdated = { issue, description ->
                presenter.updateOtherIssuesDescription(issue, description)
            },
            issueTypeIsOther = {
                specifyIssuesTracker.trackIssueTypeIsOther()
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setupDependencyInjection()
        super.onCreate(savedInstanceState)
        binding = ActivitySpecifyIssuesBinding.inflate(layoutInflater, getParentLayoutForViewBinding(), true)
        configureMenu()
        setupToolbar()
        setupViewPager()
        // Continue starts disabled and stays that way until enableContinueButton is called.
        disableContinueButton()

        binding.continueButton.setOnClickListener {
            // Example: with three issues, itemCount is 3, so continue on pages 0 and 1 moves
            // forward and continue on page 2 submits. With no adapter, the right side is null, the
            // test fails, and the pager just advances.
            if (binding.issueCardsViewPager.currentItem == binding.issueCardsViewPager.adapter?.itemCount?.minus(1)) {
                specifyIssuesTracker.trackContinueClicked()
                presenter.submit()
            } else {
                binding.issueCardsViewPager.setCurrentItem(binding.issueCardsViewPager.currentItem + 1, true)
                // Disabled again after each step, so the next card starts with continue off, the
                // same as the first card.
                disableContinueButton()
            }
        }
        // Called last, once the pager has its adapter, so issue cards the presenter displays have
        // somewhere to go.
        presenter.viewCreated()
    }

    override fun onResume() {
        super.onResume()
        specifyIssuesTracker.trackDefectSpecificationScreen()
    }

    override fun onDestroy() {
        // The issue specification is cleared each time this activity is destroyed.
        presenter.clearIssueSpecification()
        super.onDestroy()
    }

    private fun setupDependencyInjection() {
        // The screen cannot be built without the issues extra, so it fails at once; start always
        // sets that extra.
        val selectedIssues = intent.getParcelableArrayListExtra<Issue>("EXTRA_SELECTED_ISSUES")
            ?: throw IllegalStateException()

        DaggerSpecifyIssuesComponent.builder()
            .applicationComponent(App.get(this).applicationComponent)
            .specifyIssuesModule(SpecifyIssuesModule(this, selectedIssues))
            .baseMenuModule(BaseMenuModule(this))
            .build()
            .inject(this)
    }

    private fun setupViewPager() {
        binding.issueCardsViewPager.apply {
            // Swiping is off, so the continue button is the only way to move between cards.
            isUserInputEnabled = false
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = cardsAdapter
        }

        val pageMargin = resources.getDimensionPixelSize(R.dimen.spacing_normal)
        val transformer = CardSpaceTransformer(pageMargin)
        binding.issueCardsViewPager.setPageTransformer(transformer)
        // Keeps up to two pages on each side of the current card created and laid out.
        binding.issueCardsViewPager.offscreenPageLimit = 2
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.specifyIssueToolbar.root)
        binding.specifyIssueToolbar.toolbarTitleTv.text = getString(R.string.defect_specification_title)
        binding.specifyIssueToolbar.root.setNavigationIcon(R.drawable.ic_arrow_left)
        // The back arrow only finishes this activity, which returns to the screen that started it.
        binding.specifyIssueToolbar.root.setNavigationOnClickListener { finish() }
    }

    override fun displaySelectedIssueCards(issues: List<Issue>) {
        cardsAdapter.submitList(issues)
    }

    override fun navigateToLocationSelection(selectedIssues: List<Issue>) {
        MiveNiaActivity.start(this, selectedIssues)
    }

    override fun enableContinueButton() {
        binding.continueButton.apply {
            isClickable = true
            isEnabled = true
            alpha = 1f
        }
    }

    override fun disableContinueButton() {
        binding.continueButton.apply {
            isEnabled = false
            isClickable = false
            alpha = 0.5f
        }
    }

    companion object {

        fun start(context: Context, selectedIssues: List<Issue>, assetCategory: String? = null) {
            val intent = Intent(context, SpecifyIssuesActivity::class.java)
            intent.putExtra("EXTRA_ASSET_CATEGORY", assetCategory)
            // Copied into an ArrayList because the Parcelable list extra requires one. Both keys
            // must match the ones read in assetCategory and setupDependencyInjection.
            intent.putParcelableArrayListExtra("EXTRA_SELECTED_ISSUES", ArrayList(selectedIssues))
            context.startActivity(intent)
        }
    }
}
