/*
 * Shows the user's subscriptions as a two-column grid and lets them pick one, acting as the view
 * for SelectSubscriptionPresenter. Dagger fills the presenter and tracker before the base onCreate
 * runs. The presenter is attached in onStart and detached in onStop, and calls back into the
 * loader, error, list and navigation methods here. Taps on grid items go first to the tracker,
 * then to the presenter.
 */
package com.norbeto.ui.selectsubscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbeto.R
import com.norbeto.app.App
import com.norbeto.databinding.ActivitySelectSubscriptionBinding
import com.norbeto.ui.base.menu.BaseMenuActivity
import com.norbeto.ui.base.menu.di.BaseMenuModule
import com.norbeto.ui.common.GridItemDecorator
import com.norbeto.ui.home.HomeActivity
import com.norbeto.ui.selectsubscription.adapter.SelectSubscriptionAdapter
import com.norbeto.ui.selectsubscription.adapter.SelectSubscriptionItem
import com.norbeto.ui.selectsubscription.di.DaggerSelectSubscriptionComponent
import com.norbeto.ui.selectsubscription.di.SelectSubscriptionModule
import com.norbeto.utils.blockInput
import com.norbeto.utils.hide
import com.norbeto.utils.show
import com.norbeto.utils.unblockInput
import javax.inject.Inject

class SelectSubscriptionActivity : BaseMenuActivity(), SelectSubscriptionView {

    private lateinit var binding: ActivitySelectSubscriptionBinding

    @Inject
    lateinit var presenter: SelectSubscriptionPresenter

    @Inject
    lateinit var tracker: SelectSubscriptionTracker

    /**
     * Built on first access in initRecyclerView; each click is reported to the tracker before the
     * presenter acts on it.
     */
    private val adapter: SelectSubscriptionAdapter by lazy {
        SelectSubscriptionAdapter(
            onSubscriptionClicked = { subscriptionId ->
                tracker.trackSubscriptionClicked()
                presenter.onSubscriptionClicked(subscriptionId)
            },
            onAddSubscriptionClicked = {
                tracker.trackAddSubscriptionClicked()
                presenter.onAddSubscriptionClicked()
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected fields are already set before any
        // base-class setup runs.
        initDagger()
        super.onCreate(savedInstanceState)
        // Inflates with attachToParent true into the container supplied by BaseMenuActivity rather
        // than calling setContentView.
        binding = ActivitySelectSubscriptionBinding.inflate(layoutInflater, getParentLayoutForViewBinding(), true)
        configureMenu()
        initToolbar()
        initRecyclerView()
    }

    override fun onStart() {
        super.onStart()
        // Attaching here reloads the list each time the screen becomes visible again, pairing with
        // onDetach in onStop.
        presenter.onAttach()
    }

    override fun onResume() {
        super.onResume()
        tracker.trackSelectSubscriptionScreen()
        // configureMenu runs here as well as in onCreate, refreshing the menu each time the screen
        // returns to the foreground.
        configureMenu()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.title = ""
        ViewCompat.setElevation(binding.toolbar.toolbar, resources.getDimension(R.dimen.spacing_small))
    }

    private fun initRecyclerView() {
        // The decorator's second argument, 2, is kept equal to the span count given to the
        // GridLayoutManager below.
        binding.selectSubscriptionRecyclerView.addItemDecoration(GridItemDecorator(resources.getDimensionPixelSize(R.dimen.spacing_xxlarge), 2))
        binding.selectSubscriptionRecyclerView.layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        binding.selectSubscriptionRecyclerView.adapter = adapter
    }

    private fun initDagger() {
        DaggerSelectSubscriptionComponent.builder()
            .applicationComponent(App.get(this).applicationComponent)
            .selectSubscriptionModule(SelectSubscriptionModule(this))
            .baseMenuModule(BaseMenuModule(this))
            .build()
            .inject(this)
    }

    override fun showSelectSubscriptions(selectSubscriptionItems: List<SelectSubscriptionItem>) {
        adapter.submitList(selectSubscriptionItems)
    }

    override fun navigateToHome() {
        HomeActivity.start(this)
        // finishAffinity closes this activity and those below it in the task, so going back from
        // home does not return here.
        finishAffinity()
    }

    override fun showNoConnectionError() {
        binding.selectSubscriptionError.show(getString(R.string.network_error_no_internet))
    }

    override fun showServerError() {
        binding.selectSubscriptionError.show(getString(R.string.network_error_connection_failed))
    }

    override fun showGeneralError() {
        binding.selectSubscriptionError.show(getString(R.string.general_error))
    }

    override fun showLoader() {
        // Input is blocked while the loader shows and only unblocked in hideLoader, so the two
        // calls must stay paired.
        blockInput()
        binding.loader.loader.show()
    }

    override fun hideLoader() {
        unblockInput()
        binding.loader.loader.hide()
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, SelectSubscriptionActivity::class.java))
        }
    }
}
