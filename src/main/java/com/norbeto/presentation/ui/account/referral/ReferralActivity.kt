/*
 * Shows the user's referral gift card code and the discount it gives, and lets them copy or share
 * that code. The view model drives everything: onCreate inflates the binding first and then
 * collects the loading, error and referral state streams, all of which write into that binding. An
 * Active state fills the toolbar title, the optional details link and the gift card panel, while
 * Depleted swaps to the depleted panel. onResume forwards to the view model on every return to the
 * screen.
 */
package com.norbeto.presentation.ui.account.referral

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.norbeto.R
import com.norbeto.data.api.responses.voucher.ReferralCredits
import com.norbeto.data.models.GiftCard
import com.norbeto.databinding.ActivityReferralBinding
import com.norbeto.presentation.ui.base.BaseWebviewActivity
import com.norbeto.utils.collect
import com.norbeto.utils.copyTextToClipboard
import com.norbeto.utils.handleError
import com.norbeto.utils.observeLoader
import com.norbeto.utils.setTextAndStyleArg
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReferralActivity : Hilt_ReferralActivity() {

    companion object {
        /**
         * FLAG_ACTIVITY_CLEAR_TOP makes a launch bring back an instance already in the task and
         * drop the activities above it, rather than stacking a second copy.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, ReferralActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
            )
        }
    }

    private val viewModel: ReferralViewModel by viewModels()
    private lateinit var binding: ActivityReferralBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferralBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        observeLoader(viewModel.isLoading, binding.loaderLayout)
        // These collectors must start after the binding is assigned, because their callbacks write
        // into it.
        observeErrors()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun setContentView(layoutResID: Int) {
        // Ignored; the layout comes from view binding in onCreate.
    }

    private fun observeErrors() {
        viewModel.error.collect(this) {
            it?.let {
                handleError(it, binding.referralError)
            }
        }
    }

    private fun setupToolbar() = with(binding.referralToolbarLayout) {
        setSupportActionBar(toolbar)
        backBtn.setOnClickListener {
            finish()
        }
    }

    private fun updateToolbarText(credits: ReferralCredits) = with(binding) {
        referralToolbarLayout.toolbarTitleTv.text = getString(R.string.referral_title_dynamic, credits.totalDiscount)
    }

    private fun observeViewModel() = with(binding) {
        viewModel.referralState.collect(this@ReferralActivity) {
            when (it) {
                is ReferralState.Active -> {
                    updateToolbarText(it.credits)
                    // The button is only made visible when a URL exists, so a null URL leaves it
                    // in the state it was already in.
                    showDetailsButton(it.detailsUrl)
                    showGiftCard(it.giftCard, it.credits)
                }
                is ReferralState.Depleted -> showDepletedScreen()
            }
        }
    }

    private fun showDepletedScreen() = with(binding) {
        referralDepletedLayout.root.isVisible = true
        referralLayout.root.isGone = true
    }

    private fun showDetailsButton(detailsUrl: String?) {
        if (detailsUrl != null) {
            with(binding.referralLayout.explanationDetailsButton) {
                // The OR adds underlining and keeps any paint flags the view already had.
                paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener {
                    BaseWebviewActivity.start(this@ReferralActivity, detailsUrl)
                }
                isVisible = true
            }
        }
    }

    private fun showGiftCard(
        giftCard: GiftCard?,
        credits: ReferralCredits,
    ) = with(binding.referralLayout) {
        // Each show function sets both panels, so an Active state after a Depleted one brings the
        // main panel back.
        binding.referralLayout.root.isVisible = true
        binding.referralDepletedLayout.root.isVisible = false

        copyButton.isVisible = true
        copyButton.setOnClickListener {
            viewModel.onCopyCodeClicked()
            // This copies whatever the code view displays at click time, which is the value set on
            // it further down.
            copyTextToClipboard(referralCode.text.toString())
            copiedToClipboardPopup.setText(getString(R.string.referral_code_copied_popup))
            copiedToClipboardPopup.showWithoutDelay()
        }

        referralCode.text = giftCard?.code

        creditText.setTextAndStyleArg(
            getString(R.string.referral_credit),
            giftCard?.usesLeft.toString(),
            R.style.H5_Blue
        )

        binding.referralLayout.explanationSubtitle.text = getString(
            R.string.referral_explanation_subtitle_dynamic,
            credits.totalDiscount,
            credits.pedalBikesDiscount,
            credits.ebikesDiscount
        )

        shareButton.isVisible = true
        shareButton.setOnClickListener {
            viewModel.onShareCodeClicked()
            // Built when the button is clicked, from the gift card and credits captured by this
            // listener.
            val giftCardShareText = getString(R.string.referral_code_share_text_dynamic, credits.pedalBikesDiscount, credits.ebikesDiscount, giftCard?.code)
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, giftCardShareText)
                type = "text/plain"
            }
            // Uses a chooser with no title, so the system share picker appears on every click.
            startActivity(Intent.createChooser(shareIntent, null))
        }
    }
}
