/*
 * Shows a two-column grid of subscriptions the user can pick from, driven by the view model's
 * state. onCreate passes any deep-link id from the launching intent to the view model before
 * building the views. Each state emission then updates the loading indicator, an optional error
 * popup and the list. A tap goes to the view model, and when its updater emits an event the
 * activity opens the main screen with that subscription and finishes the task.
 */
package com.norbeto.presentation.ui.selectsubscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ErrorRecyclerBinding
import com.norbeto.R
import com.norbeto.presentation.ui.main.MainActivity
import app.config.collectWithLifecycle
import app.config.setLoading
import app.config.showErrorPopup
import app.subscription.SelectSubscriptionViewModel
import app.ui.selectsubscription.SelectSubscriptionAdapter

class SelectSubscriptionActivity : BaseSelectSubscriptionActivity() {

    private lateinit var binding: ErrorRecyclerBinding

    private val viewModel: SelectSubscriptionViewModel by viewModels()
    /**
     * Created lazily on first access in setUpRecyclerView; item taps are forwarded unchanged to
     * the view model's selectSubscription.
     */
    private val adapter by lazy {
        SelectSubscriptionAdapter(
            onSubscriptionClicked = { item ->
                viewModel.selectSubscription(item)
            },
            onAddSubscriptionClicked = {
            }
        )
    }

    companion object {

        fun launch(context: Context) {
            val intent = Intent(context, SelectSubscriptionActivity::class.java)
            context.startActivity(intent)
        }

        fun launchWithDeepLink(context: Context, deepLink: String?) {
            val intent = Intent(context, SelectSubscriptionActivity::class.java)
            // The extra is added only for a non-null link, so onCreate reads null for both launch
            // paths when there is no link.
            if (deepLink != null) intent.putExtra("EXTRA_DEEP_LINK", deepLink)
            context.startActivity(intent)
        }
    }

    override fun setContentView(layoutResID: Int) {
        // Layout resource ids are ignored; the content view comes from the view binding
    }

    override fun onResume() {
        super.onResume()

        viewModel.trackScreenOpened()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the same key that launchWithDeepLink writes, so this is null when the screen was
        // opened through launch.
        viewModel.selectedSubscriptionId = intent.getStringExtra("EXTRA_DEEP_LINK")
        binding = ErrorRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpToolbar()
        setUpRecyclerView()
        observeState()

        viewModel.subscriptionUpdater.observeEvents(this) { subscription ->
            MainActivity.start(this, subscription as String?)
            // finishAffinity closes this screen and the ones below it in the task, so Back cannot
            // return to the selection list.
            finishAffinity()
        }
    }

    private fun setUpRecyclerView() {
        val manager = GridLayoutManager(
            this,
            /* spanCount = */ 2,
            RecyclerView.VERTICAL,
            /* reverseLayout = */ false
        )

        // The decoration's span count must match the grid manager's span count of 2, or the
        // spacing is computed for the wrong columns.
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                spacing = resources.getDimensionPixelSize(R.dimen.select_subscription_spacing),
                spanCount = 2
            )
        )
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter
    }

    private fun setUpToolbar() {
        val toolbar = binding.footerInclude.toolbar
        setSupportActionBar(toolbar)

        supportActionBar?.run {
            title = ""
        }
        ViewCompat.setElevation(toolbar, 0f)
    }

    private fun observeState() {
        viewModel.state.collectWithLifecycle(this) { state ->
            setLoading(state.loading, binding.headerInclude.root)
            state.error?.let { error ->
                showErrorPopup(error, binding.errorPopup)
            }
            // The list is submitted on every emission, including loading and error states, so the
            // grid always mirrors the latest state.
            adapter.submitList(state.selectableSubscriptions)
        }
    }
}
