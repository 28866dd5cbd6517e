/*
 * Shows the selected issues as a row of cards and walks the user through them one at a time before
 * moving on to location selection. The issues arrive through the launch intent and are handed to
 * the presenter before the view is built. Each card reports subtype toggles and description edits
 * back to the presenter. The presenter writes those choices into the issues and turns the continue
 * button on or off. Continue moves forward one card and locks the button again. On the last card
 * it asks the presenter to submit instead.
 */
package com.norbeto.presentation.ui.planswap.issuespecification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.norbeto.R
import com.norbeto.data.Issue
import com.norbeto.databinding.ActivitySpecifyIssuesBinding
import com.norbeto.presentation.ui.common.CardSpaceTransformer
import com.norbeto.presentation.ui.planswap.issuespecification.cards.IssueCardAdapter
import com.norbeto.presentation.ui.planswap.mivenia.MiveNiaActivity
import com.norbeto.utils.backHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SpecifyIssuesActivity : Hilt_SpecifyIssuesActivity(), SpecifyIssuesView {
    @Inject
    lateinit var presenter: SpecifyIssuesPresenter

    private lateinit var binding: ActivitySpecifyIssuesBinding

    /**
     * Created lazily, on first use in setupViewPager, so the intent is readable by then. Subtype
     * and description callbacks go to the presenter, while the "other" type callback does nothing.
     */
    private val cardsAdapter: IssueCardAdapter by lazy {
        IssueCardAdapter(
            assetCategory,
            issueSubtypeSelectedChanged = { issue, subtype, selected ->
                presenter.changeSubtypeSelection(
                    issue,
                    subtype,
                    selected
                )
            },
            otherIssueDescriptionUpdated = { issue, description ->
                presenter.updateOtherIssuesDescription(
                    issue,
                    description
                )
            },
            issueTypeIsOther = {}
        )
    }

    /**
     * Read from the intent on each access. It is null when start was called without a category.
     */
    private val assetCategory: String?
        get() = intent.getStringExtra(EXTRA_ASSET_CATEGORY)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before presenter.viewCreated, which reads the presenter's lateinit
        // selectedIssues and would throw if it were unset.
        setupPresenterArgs()

        binding = ActivitySpecifyIssuesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupViewPager()
        // The first card starts locked until the presenter sees a selected subtype or non-blank
        // text.
        disableContinueButton()

        // Moves to the next issue card, or submits once the last card is shown
        binding.continueButton.setOnClickListener {
            val currentPosition = binding.issueCardsViewPager.currentItem
            // The last index is itemCount minus 1. With 3 cards, position 2 submits and positions
            // 0 and 1 advance. With no adapter the right side is null, so the click advances.
            if (currentPosition == binding.issueCardsViewPager.adapter?.itemCount?.minus(1)) {
                presenter.submit()
            } else {
                binding.issueCardsViewPager.setCurrentItem(currentPosition + 1, true)
                // Each new card must get its own input before the user can continue.
                disableContinueButton()
            }
        }

        presenter.viewCreated()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroy() {
        // Wipes the subtype selections and text the presenter stored in each issue's
        // specification.
        presenter.clearIssueSpecification()
        super.onDestroy()
    }

    private fun setupPresenterArgs() {
        val selectedIssues =
            intent.getParcelableArrayListExtra<Issue>(EXTRA_SELECTED_ISSUES)
                ?: throw IllegalStateException()
        presenter.selectedIssues = selectedIssues
    }

    private fun setupViewPager() {
        binding.issueCardsViewPager.apply {
            // Swiping is off, so pages change only through the continue button and its per-card
            // input check.
            isUserInputEnabled = false
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = cardsAdapter

            val pageMargin = resources.getDimensionPixelSize(R.dimen.spacing_normal)
            val transformer = CardSpaceTransformer(pageMargin)
            setPageTransformer(transformer)

            // Keeps up to two pages on each side of the current one laid out.
            offscreenPageLimit = 2
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.specifyIssueToolbar.toolbar)
        binding.specifyIssueToolbar.toolbarTitleTv.text =
            getString(R.string.defect_specification_title)
        binding.specifyIssueToolbar.backBtn.setOnClickListener {
            presenter.onBackButton()
            finish()
        }

        // System back behaves like the toolbar back: it logs the back event, then finishes.
        backHandler {
            presenter.onBackButton()
            finish()
        }
    }

    override fun displaySelectedIssueCards(issues: List<Issue>) {
        cardsAdapter.submitList(issues)
    }

    override fun navigateToLocationSelection(selectedIssues: List<Issue>) {
        MiveNiaActivity.start(this, selectedIssues)
    }

    override fun enableContinueButton() {
        binding.continueButton.isClickable = true
        // Enabled and clickable are set together. Alpha gives the visual dimming that
        // disableContinueButton undoes at 0.5.
        binding.continueButton.isEnabled = true
        binding.continueButton.alpha = 1f
    }

    override fun disableContinueButton() {
        binding.continueButton.isEnabled = false
        binding.continueButton.isClickable = false
        binding.continueButton.alpha = 0.5f
    }

    companion object {
        private const val EXTRA_ASSET_CATEGORY = "EXTRA_ASSET_CATEGORY"
        private const val EXTRA_SELECTED_ISSUES = "EXTRA_SELECTED_ISSUES"

        /**
         * assetCategory defaults to null, which the assetCategory getter then returns.
         */
        fun start(
            context: Context,
            selectedIssues: List<Issue>,
            assetCategory: String? = null
        ) {
            val intent = Intent(
                context,
                SpecifyIssuesActivity::class.java
            )
            intent.putExtra(EXTRA_ASSET_CATEGORY, assetCategory)
            // Copied into an ArrayList because this Intent extra accepts only ArrayList.
            intent.putParcelableArrayListExtra(EXTRA_SELECTED_ISSUES, ArrayList(selectedIssues))
            context.startActivity(intent)
        }
    }
}
