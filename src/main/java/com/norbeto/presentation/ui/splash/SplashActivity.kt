/*
 * Startup screen that decides which screen the app opens first. onCreate installs the system
 * splash screen, binds the loading state and subscribes to the view model's navigation channels,
 * then asks for a forced-update check. If no update is required, the intent's deep link is read
 * through Firebase Dynamic Links or the intent's data URI, depending on a feature toggle. The link
 * is routed only after a root check, and the view model answers on one of the channels. Each
 * navigation method starts the next screen and calls finishAffinity so the splash leaves the task.
 */
package com.norbeto.presentation.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.play.core.appupdate.AppUpdateManager
import app.binding.IncludeContentBinding
import com.norbeto.R
import com.norbeto.data.repositories.root_detection.RootDetection
import com.norbeto.data.usecases.ForcedUpdateResult
import com.norbeto.presentation.ui.bad_debt.BadDebtActivity
import com.norbeto.presentation.ui.main.MainActivity
import com.norbeto.presentation.ui.selectsubscription.SelectSubscriptionActivity
import com.norbeto.presentation.ui.start.StartActivity
import com.norbeto.presentation.ui.unsupported_version.UnsupportedVersionActivity
import app.config.bindLoadingState
import app.config.showDialog
import app.config.startUpdateFlow
import app.deeplink.DeepLinkRouter
import app.deeplink.DeepLinkTarget
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import javax.inject.Inject
import app.log.Logger
import net.openid.appauth.AuthorizationService
import com.norbeto.common.feature_toggle.FeatureToggleRepository
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.startup.StartupViewModel

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseSplashActivity() {

    private val viewModel: StartupViewModel by viewModels()
    /**
     * Built on first use; onDestroy disposes it.
     */
    private val authService: AuthorizationService by lazy { AuthorizationService(this) }
    private lateinit var binding: IncludeContentBinding

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    @Inject
    lateinit var featureToggleRepository: FeatureToggleRepository

    @Inject
    lateinit var rootDetection: RootDetection

    override fun onCreate(savedInstanceState: Bundle?) {
        // The androidx splash screen must be installed before super.onCreate so the system splash
        // theme is applied.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        binding = IncludeContentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bindLoadingState(viewModel.isLoading, binding.contentInclude.root)

        viewModel.forcedUpdateChannel.observeEvents(this) { forcedUpdateResult ->
            handleForcedUpdateResult(forcedUpdateResult as ForcedUpdateResult)
        }

        viewModel.badDebtChannel.observe(this) {
            navigateToBadDebt()
        }

        viewModel.startChannel.observe(this) {
            navigateToStart()
        }

        viewModel.mainChannel.observeEvents(this) { subscriptionId ->
            navigateToMain(subscriptionId as String?)
        }

        viewModel.subscriptionSelectionChannel.observeEvents(this) { selectedId ->
            navigateToSubscriptionSelection(selectedId as String?)
        }


        viewModel.unsupportedVersionChannel.observe(this) {
            navigateToUnsupportedVersion()
        }


        // Called after every observer is registered so that no result event is missed; deep-link
        // routing starts only from the DoNotStartUpdate result.
        viewModel.checkForcedUpdate()
    }

    override fun onDestroy() {
        super.onDestroy()
        authService.dispose()
    }

    /**
     * Handles deep links delivered to the already running activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // The feature toggle selects the link source for each intent handled; the two paths end in
        // the same routing call.
        if (featureToggleRepository.isDynamicLinksEnabled()) {
            handleDynamicLink(intent)
        } else {
            handleIntentDeepLink(intent)
        }
    }

    private fun handleIntentDeepLink(intent: Intent) {
        // With no data URI the destination stays null, and routing then goes ahead with a null
        // target.
        val deepLinkDestination = intent.data
            ?.let {
                Logger.tag("Splash Deep Link")
                    .logVerbose("Received deep link: $it")
                DeepLinkRouter(it).resolveDestination()
            }
        resolveDeepLinkAndRoute(deepLinkDestination?.target)
    }

    private fun handleDynamicLink(intent: Intent) {
        // Listeners are tied to this activity. A success with no pending link and a failure both
        // route with a null target, so startup continues either way.
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData: PendingDynamicLinkData? ->
                val deepLinkDestination = pendingDynamicLinkData?.let {
                    Logger.logDebug("Deep link : %s", it.link.toString())
                    DeepLinkRouter(it.link).resolveDestination()
                }
                resolveDeepLinkAndRoute(deepLinkDestination?.target)
            }
            .addOnFailureListener {
                Logger.logVerbose("handleIncomingDynamicDeepLinkError: ${it.message}")
                // Continue without a deep link
                resolveDeepLinkAndRoute(null)
            }
    }

    /**
     * Whichever of the two callbacks passed here fires, finishAffinity closes the app, so a rooted
     * device cannot go past this dialog.
     */
    private fun showRootDetectionDialog() {
        showDialog(
            getString(R.string.root_detection_title),
            getString(R.string.root_detection_message),
            null,
            getString(R.string.ok),
            null,
            { _, _ -> finishAffinity() },
            { finishAffinity() },
        )
    }

    private fun resolveDeepLinkAndRoute(target: DeepLinkTarget?) {
        // The root check runs on every routing path, so on a rooted device the view model never
        // receives the target.
        if (rootDetection.isRooted()) showRootDetectionDialog() else viewModel.onSubscriptionSelected(target)
    }

    private fun navigateToMain(externalSubscriptionId: String?) {
        MainActivity.start(this, externalSubscriptionId)
        finishAffinity()
    }

    private fun navigateToBadDebt() {
        BadDebtActivity.start(this)
        finishAffinity()
    }

    private fun navigateToSubscriptionSelection(selectedSubscriptionId: String?) {
        SelectSubscriptionActivity.launchWithDeepLink(this, selectedSubscriptionId)
        finishAffinity()
    }

    private fun navigateToStart() {
        StartActivity.launch(this)
        finishAffinity()
    }

    private fun navigateToUnsupportedVersion() {
        UnsupportedVersionActivity.launch(this)
        finishAffinity()
    }

    private fun handleForcedUpdateResult(forcedUpdateResult: ForcedUpdateResult) {
        // StartUpdate runs the in-app update flow with its update info, DoNotStartUpdate continues
        // with the deep-link path, and any other result leaves the splash without routing.
        when (forcedUpdateResult) {
            is ForcedUpdateResult.StartUpdate -> {
                startUpdateFlow(appUpdateManager, forcedUpdateResult.appUpdateInfo)
            }

            is ForcedUpdateResult.DoNotStartUpdate -> {
                // Get the latest intent to handle any pending deep links
                handleIntent(intent)
            }

            else -> {
                // Do nothing
            }
        }
    }

}
