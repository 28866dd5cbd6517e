/*
 * Shows the info screen for a missing bike or key and leads on to swap-location search. The
 * MissingItem arrives as a serializable intent extra written by start and is passed into
 * LostModule, so the presenter decides in viewCreated which display method to call. Each display
 * method fills the shared lostBikeLayout with HTML strings, records a screen view and sets
 * screenType. The button listener later reads screenType to choose the analytics event before
 * asking the presenter to submit, which returns through navigateToSearchSwapLocation.
 */
package com.norbeto.ui.lost

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.data.Issue
import com.norbeto.ui.base.menu.BaseMenuActivity
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.ui.lost.di.DaggerLostComponent
import com.norbeto.ui.lost.di.LostModule
import com.norbeto.ui.planswap.searchswaplocation.SearchSwapLocationActivity
import com.norbeto.utils.setHtml
import com.norbeto.databinding.ActivityLostBinding
import javax.inject.Inject

class LostActivity : BaseMenuActivity(), LostView {

    enum class ScreenType {
        BIKE, KEY
    }

    @Inject
    lateinit var presenter: LostPresenter

    @Inject
    lateinit var lostTracker: LostTracker

    /**
     * The default is BIKE until a display method runs; viewCreated sets it inside onCreate, before
     * any click can happen.
     */
    private var screenType = ScreenType.BIKE

    private val binding by lazy { ActivityLostBinding.inflate(layoutInflater) }

    /**
     * The order matters: inject first, set the content, wire the views, and only then let the
     * presenter fill them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setupDependencyInjection()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initToolbar()
        initButton()

        presenter.viewCreated()
    }

    override fun onStart() {
        super.onStart()
        presenter.onAttach()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    private fun setupDependencyInjection() {
        // The key must match the one used in start. The cast throws if the extra is missing, so
        // this screen must be opened through start.
        val item = intent.getSerializableExtra("EXTRA_MISSING_ITEM") as MissingItem

        DaggerLostComponent.builder()
            .applicationComponent(App.get(this).applicationComponent)
            .lostModule(LostModule(this, item))
            .baseMenuModule(BaseMenuModule(this))
            .build()
            .inject(this)
    }

    private fun initToolbar() {
        setSupportActionBar(binding.lostToolbar.root)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.lostToolbar.root.setNavigationIcon(R.drawable.ic_arrow_left)
        binding.lostToolbar.root.setNavigationOnClickListener {
            finish()
        }
    }

    override fun displayBikeMissingInfo() {
        binding.lostBikeLayout.lostTitle.setHtml(getString(R.string.missing_bike_title))
        binding.lostBikeLayout.lostSubHeader.setHtml(getString(R.string.missing_bike_subtitle))
        binding.lostBikeLayout.lostPoint1Text.setHtml(getString(R.string.missing_bike_terms_1))
        binding.lostBikeLayout.lostPoint2Text.setHtml(getString(R.string.missing_bike_terms_2))
        // The third point's text is reached with findViewById on the layout root rather than
        // through the binding.
        binding.lostBikeLayout.root.findViewById<TextView>(R.id.lostPoint3Text).setHtml(getString(R.string.missing_bike_terms_3))

        lostTracker.trackLostBikeScreen()
        screenType = ScreenType.BIKE
    }

    override fun displayKeyMissingInfo() {
        binding.lostBikeLayout.lostTitle.setHtml(getString(R.string.missing_keys_title))
        binding.lostBikeLayout.lostSubHeader.setHtml(getString(R.string.missing_keys_subtitle))
        binding.lostBikeLayout.lostPoint1Text.setHtml(getString(R.string.missing_keys_terms_1))
        binding.lostBikeLayout.lostPoint2Text.setHtml(getString(R.string.missing_keys_terms_2))
        // The key screen has two points, so the whole third-point container is hidden.
        binding.lostBikeLayout.root.findViewById<View>(R.id.lostPoint3).visibility = View.GONE

        lostTracker.trackNorsaLiaScreen()
        screenType = ScreenType.KEY
    }

    private fun initButton() {
        binding.lostBikeLayout.lostButton.setOnClickListener {
            // The event is tracked before submit, using whichever screen type was last displayed.
            lostTracker.trackLostButtonClicked(screenType)
            presenter.submit()
        }
    }

    override fun navigateToSearchSwapLocation(selectedIssues: List<Issue>) {
        SearchSwapLocationActivity.start(this, selectedIssues)
    }

    companion object {
        fun start(context: Context, missingItem: MissingItem) {
            val intent = Intent(context, LostActivity::class.java)
            intent.putExtra("EXTRA_MISSING_ITEM", missingItem)
            context.startActivity(intent)
        }
    }
}
