/*
 * Hosts the app's main Compose screen in an activity. It forwards any deep link string from the
 * launching intent to the view model, and renders a scaffold with an error popup shown while
 * offline, a bottom navigation bar shown only on some routes, and the main navigation graph.
 * Navigation is event driven: once the nav controller exists, each view model flow is observed and
 * mapped to one navigate call. The bottom bar's visibility is recomputed from the current back
 * stack entry's route and an optional boolean argument, and the injected analytics repository is
 * provided to the whole composition tree.
 */
package com.norbeto.presentation.ui.main

import app.analytics6.defaultRepositoryProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norbeto.R
import com.norbeto.data.repositories.AnalyticsRepository
import com.norbeto.data.repositories.navigattion.NavigatorRepository
import com.norbeto.data.util.NetworkMonitor
import ui.components.HomeBottomNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.log.Logger
import app.main.ContractUiState
import app.main.MainViewModel
import app.main.rememberAppState
import app.navigation.AppointmentRoute
import app.navigation.JalvoVelRoute
import app.navigation.NorsaLiaRoute
import app.navigation.MainNavigationRoute
import app.navigation.MainScreenNavigationGraph
import app.navigation.DorleNoRoute
import app.navigation.NavigationDestination
import app.navigation.Season
import com.norbeto.data.models.BookedSwapBlock
import app.navigation.navigateToRoute
import app.navigation.nested.AppointmentStatusNavigationArgs
import app.navigation.nested.navigateToAccountRoot
import app.navigation.nested.navigateToAccountReferral
import app.navigation.nested.navigateToCancelReasons
import app.navigation.nested.navigateToSeason
import app.navigation.nested.navigateToInvoice
import popup.PopupMessage
import popup.PopupVariant
import com.norbeto.utils.inAppReview.rememberInAppReviewManager
import app.ui.theme.AppTheme

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    companion object {
        /**
         * The deep link is stored under "EXTRA_DEEP_LINK" only when it is non-null, and onCreate
         * reads the same key, so both sides must keep the key identical; a null link leaves the
         * extra absent and onCreate receives null.
         */
        fun start(context: Context, deepLink: String? = null) {
            val starter = Intent(context, MainActivity::class.java)
            deepLink?.let {
                starter.putExtra("EXTRA_DEEP_LINK", it)
            }
            context.startActivity(starter)
        }

        fun startClearTask(context: Context) {
            val starter = Intent(context, MainActivity::class.java).apply {
                // CLEAR_TASK takes effect only together with NEW_TASK, so every activity in the
                // existing task is finished and this one becomes the new root.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(starter)
        }
    }

    @Inject
    lateinit var navigatorRepository: NavigatorRepository

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var networkMonitor: NetworkMonitor

    /**
     * Scoped to this activity, so the same view model instance outlives configuration changes, and
     * the flows observed in observeNavigation survive recreation.
     */
    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val appState = rememberAppState(networkMonitor = networkMonitor)

            MainScreenView(appState)
        }

        // The intent is unchanged when the activity is recreated, so this extra is read and passed
        // to handleDeepLink again on each onCreate.
        val deepLink: String? = intent.getStringExtra("EXTRA_DEEP_LINK")
        Logger.tag("MainActivity Deep Link").logVerbose("Received deep link: $deepLink")

        viewModel.handleDeepLink(deepLink)
    }

    @Composable
    fun MainScreenView(
        appState: ContractUiState,
    ) {
        val state = rememberInAppReviewManager()
        // The effect is keyed on the flag's value at composition time, so it restarts only when
        // that value changes, and the flag is checked again inside before the review flow
        // launches.
        LaunchedEffect(viewModel.shouldShowInAppRatingDialog()) {
            if (viewModel.shouldShowInAppRatingDialog()) {
                state.launchReviewFlow(
                    activity = this@MainActivity,
                    onReviewRequestSuccess = { viewModel.setInAppRatingDialogShown(false) },
                    onReviewRequestFail = {
                        FirebaseCrashlytics.getInstance().recordException(Throwable(it))
                    }
                )
            }
        }

        // A single remembered controller is shared by the navigation observers, the bottom bar and
        // the graph, so events and tab clicks act on the same back stack.
        val navController: NavHostController = rememberNavController()
        // Starts observing the view model's navigation events once
        LaunchedEffect(key1 = null) {
            observeNavigation(navController)
        }

        val route: NavBackStackEntry? by navController.currentBackStackEntryAsState()
        // The default of true applies only when there is no entry or no arguments bundle;
        // Bundle.getBoolean returns false for a missing key, so an entry whose arguments lack this
        // key hides the bar on the store route.
        val showBottomNavigation = route?.arguments?.getBoolean(
            "STORE_NAV_ARGS_SHOW_BOTTOM_NAVIGATION"
        ) ?: true
        // The initial value is computed only on first composition and restored after recreation;
        // later changes come from the effect below.
        val navIndexIsVisible = rememberSaveable {
            mutableStateOf(shouldShowBottomNav(route?.destination?.route, showBottomNavigation))
        }
        // Re-evaluates bottom navigation visibility whenever the destination changes
        LaunchedEffect(key1 = route?.destination?.route) {
            navIndexIsVisible.value =
                shouldShowBottomNav(route?.destination?.route, showBottomNavigation)
        }

        // Collection stops while the lifecycle is below STARTED, and its value drives the error
        // popup's visibility.
        val showPaymentError by appState.isOffline.collectAsStateWithLifecycle()
        // Descendants read the analytics repository through defaultRepositoryProvider instead of
        // receiving it as a parameter.
        CompositionLocalProvider(
            defaultRepositoryProvider provides analyticsRepository,
        ) {
            AppTheme(false) {
                Scaffold(
                    topBar = {
                        PopupMessage(
                            iconRes = null,
                            visible = showPaymentError,
                            onClose = {},
                            dismissDelay = null,
                            variant = PopupVariant.ERROR,
                            messageRes = R.string.dialog_payment_body,
                        )
                    },
                    bottomBar = {
                        if (navIndexIsVisible.value) {
                            HomeBottomNavigation(navController, viewModel::trackTabSelected)
                        }
                    },
                ) { innerPadding ->
                    MainScreenNavigationGraph(
                        navHostController = navController,
                        navigator = navigatorRepository,
                        paddingValues = innerPadding
                    )
                }
            }
        }
    }

    /**
     * Only four routes can show the bar: bike, referral and account always do, while the store
     * route defers to its argument, so store with false hides it and any other route, including
     * null, gives false.
     */
    private fun shouldShowBottomNav(
        route: String?,
        showBottomNavigation: Boolean,
    ) = when (route) {
        MainNavigationRoute.BikeRoute.route -> true
        MainNavigationRoute.Store.routePattern() -> showBottomNavigation
        MainNavigationRoute.ReferralRoute.route -> true
        MainNavigationRoute.AccountRoute.route -> true
        else -> false
    }

    /**
     * Every observer uses the activity as lifecycle owner, so events are delivered only while it
     * is active; the casts below require that season events carry a Season and block events a
     * BookedSwapBlock, otherwise they throw ClassCastException.
     */
    private fun observeNavigation(navController: NavHostController) {
        viewModel.planAppointmentFlow.observe(this) {
            navController.navigate(NavigationDestination.GetHelpModuleRoute.route)
        }
        viewModel.seasonCheckupFlow.observeEvents(this) {
            navController.navigateToSeason(it as Season)
        }
        viewModel.referralFlow.observe(this) {
            navController.navigateToAccountReferral()
        }
        viewModel.blockFlow.observeEvents(this) {
            // The booked block is wrapped in AppointmentStatusNavigationArgs and passed in a
            // bundle under "APPOINTMENT_STATUS_NAV_ARG", so the status screen must read that same
            // key.
            navigateToRoute(
                navController,
                AppointmentRoute.AppointmentStatusRouteCompanion.route,
                bundleOf("APPOINTMENT_STATUS_NAV_ARG" to AppointmentStatusNavigationArgs(bookedSwapBlock = it as BookedSwapBlock))
            )
        }
        viewModel.norsaLiaFlow.observe(this) {
            navController.navigate(NorsaLiaRoute.RequestStart.route)
        }
        viewModel.invoicesFlow.observe(this) {
            navController.navigateToInvoice()
        }
        viewModel.cancellationFlow.observe(this) {
            navController.navigateToCancelReasons()
        }
        viewModel.profileFlow.observe(this) {
            navController.navigateToAccountRoot()
        }
        viewModel.dorleNoFlow.observe(this) {
            navController.navigate(DorleNoRoute.DorleNoStart.route)
        }
        // Service events open the file report screen within the DorleNo routes, not its start
        // route.
        viewModel.serviceFlow.observe(this) {
            navController.navigate(DorleNoRoute.FileReport.route)
        }
        viewModel.bikeUpgradeFlow.observe(this) {
            navController.navigate(JalvoVelRoute.JalvoVelStartRoute.route)
        }
    }
}
