/*
 * Hosts the Compose BadDebtScreen, driven by BadDebtViewModel, inside a view-binding layout whose
 * footer holds the toolbar. onCreate inflates the binding first and then sets the Compose content,
 * the toolbar and the state observer, all of which read it. The observed UI state here only
 * toggles a loading indicator on the header view, and every resume asks the view model to track a
 * dismiss.
 */
package com.norbeto.presentation.ui.bad_debt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import app.baddebt.BadDebtScreen
import app.baddebt.BadDebtViewModel
import com.norbeto.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeViewBinding
import app.config.collectWithLifecycle
import app.config.setLoading

@AndroidEntryPoint
class BadDebtActivity : BadDebtBaseActivity() {

    private val viewModel: BadDebtViewModel by viewModels()

    private lateinit var binding: ComposeViewBinding

    private fun observeState() {
        viewModel.uiState.collectWithLifecycle(this) { uiState ->
            setLoading(uiState.loading, binding.headerInclude.root)
        }
    }

    private fun setUpToolbar() = with(binding.footerInclude) {
        setSupportActionBar(toolbar)
        // An empty title keeps the action bar from showing the activity label.
        supportActionBar?.title = ""
        ViewCompat.setElevation(toolbar, resources.getDimension(R.dimen.width_off))
    }

    private fun setUpView() {
        binding.composeView.setContent {
            BadDebtScreen(viewModel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ComposeViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpView()
        setUpToolbar()
        observeState()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume: right after onCreate and again each time the user returns
        // from another screen.
        viewModel.trackDismiss()
    }

    companion object {
        fun start(context: Context) =
            context.startActivity(Intent(context, BadDebtActivity::class.java))
    }
}
