/*
 * Shows the final screen after a plan swap, with a toolbar title, a styled summary subtitle and a
 * close button. Closing the screen or pressing back opens the start screen and clears the task's
 * activities, so the user cannot go back into the swap flow. Each time the screen resumes, it
 * reports a screen view through SwapConfirmationTracker.
 */
package com.norbeto.presentation.ui.planswap.confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norbeto.R
import com.norbeto.databinding.ActivityConfirmationBinding
import com.norbeto.presentation.ui.start.StartActivity
import com.norbeto.utils.backHandler
import com.norbeto.utils.setTextAndStylePart
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SwapConfirmationActivity : Hilt_SwapConfirmationActivity() {

    companion object {
        /**
         * The screen is launched with no extras, because it reads nothing from its intent.
         */
        fun start(context: Context) {
            val intent = Intent(context, SwapConfirmationActivity::class.java)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var swapConfirmationTracker: SwapConfirmationTracker

    override fun setContentView(layoutResID: Int) {
        // Layout resource IDs are ignored; the content is set from the view binding.
    }

    private lateinit var binding: ActivityConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfirmationBinding.inflate(layoutInflater)
        // This call uses the View overload, not the overridden Int overload, so the binding's root
        // still becomes the content.
        setContentView(binding.root)
        // Back is handled the same way as the close button, not as a normal pop to the previous
        // swap screen.
        backHandler { navigateToStart() }
        setupToolbar()
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Tracking happens in onResume, so the screen view is reported again each time the screen
        // returns to the foreground, not only on creation.
        swapConfirmationTracker.trackSwapConfirmationScreen()
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar.toolbarText.text = getString(R.string.scan_swap_summary_mail_title)
    }

    private fun setupViews() {
        binding.closeButton.setOnClickListener { navigateToStart() }

        binding.subtitle.setTextAndStylePart(
            text = listOf(
                getString(R.string.scan_swap_summary_message),
                getString(R.string.scan_swap_summary_message_bold),
                getString(R.string.scan_swap_summary_message_cancelled),
            ),
            partToStyle = getString(R.string.scan_swap_summary_message_bold),
            textAppearance = R.style.H4
        )
    }

    private fun navigateToStart() {
        StartActivity.start(this)
        // finishAffinity closes this activity and those below it with the same affinity, so back
        // from the start screen does not return here.
        finishAffinity()
    }
}
