/*
 * Runs the main screen's background work. On creation it checks the Firebase messaging token and
 * registers it with the device repository when the stored sync state calls for it. Incoming deep
 * links become events for the screen: handleDeepLink hands the link to DeepLinksRepository with a
 * route callback, and each callback method starts a coroutine in viewModelScope that fires one of
 * the public flow fields. Appointment and bike-upgrade routes first wait for an asynchronous load,
 * so their events arrive only after that result. The remaining methods forward tab analytics and
 * in-app rating preferences.
 */
package app.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbeto.analytics.main.MainBottomNavigationAnalyticsDispatcher
import app.config.BlockFlow
import app.config.RequestResult
import app.config.UnitEmitter
import app.navigation.Season
import com.norbeto.common.feature_toggle.FeatureToggleRepository
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.repositories.DeepLinksRepository
import com.norbeto.data.repositories.OnDeepLinkRoute
import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.data.repositories.renvarel.JalvoVelRepository
import com.norbeto.data.repositories.device.DeviceRepository
import com.norbeto.data.usecases.GetBookedSwapBlocks
import com.norbeto.data.usecases.GetSelectedSubscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class MainViewModel(
    private val getBookedSwapBlocks: GetBookedSwapBlocks,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val deepLinksRepository: DeepLinksRepository,
    private val mainBottomNavigationAnalyticsDispatcher: MainBottomNavigationAnalyticsDispatcher,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val featureToggleRepository: FeatureToggleRepository,
    private val deviceRepository: DeviceRepository,
    private val jalvoVelRepository: JalvoVelRepository,
) : ViewModel() {
    /**
     * The screen collects these fields. UnitEmitter fields are fired with emit(Unit), while the
     * two BlockFlow fields are fed with send: blockFlow with a BookedSwapBlock and
     * seasonCheckupFlow with a Season.
     */
    val referralFlow = UnitEmitter()
    val blockFlow = BlockFlow()
    val norsaLiaFlow = UnitEmitter()
    val invoicesFlow = UnitEmitter()
    val cancellationFlow = UnitEmitter()
    val profileFlow = UnitEmitter()
    val seasonCheckupFlow = BlockFlow()
    val planAppointmentFlow = UnitEmitter()
    val dorleNoFlow = UnitEmitter()
    val serviceFlow = UnitEmitter()
    val bikeUpgradeFlow = UnitEmitter()

    init {
        // Runs once per ViewModel instance, so the token check happens when the ViewModel is
        // created, not on each configuration change it survives.
        fetchFcmToken()
    }

    /**
     * True when nothing was stored or the values differ: saved null and new "x" gives true, saved
     * "x" and new "x" gives false, and saved "x" with a null new token gives true.
     */
    private fun isTokenChanged(savedToken: String?, newToken: String?): Boolean {
        return savedToken == null || savedToken != newToken
    }

    /**
     * Collects booked blocks in viewModelScope. On each Success it passes the callback the first
     * block whose subscription number equals the cached selected subscription's, or null when the
     * list is empty or nothing matches. Loading is ignored and Error only logs, so the callback is
     * not called in those cases. The cached subscription is read again for each block checked, and
     * when it is null the comparison is made against null.
     */
    private fun observeBookedSwapBlocks(onBookedSwapBlocksProvided: suspend (BookedSwapBlock?) -> Unit): Job {
        return getBookedSwapBlocks.getBookedSwapBlocks().onEach {
            when (it) {
                is RequestResult.Loading -> {
                    // No-op
                }

                is RequestResult.Error -> {
                    Timber.e("Error while loading appointments")
                }

                is RequestResult.Success -> {
                    val blocks = it.data
                    onBookedSwapBlocksProvided(
                        blocks.firstOrNull { block ->
                            block.subscriptionNumber == getSelectedSubscription.getSelectedCachedSubscription()?.subscriptionNumber
                        }
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Sends from a main-dispatcher coroutine tied to the ViewModel's lifetime; callers here ignore
     * the returned Job.
     */
    private fun saveBookedSwapBlock(block: BookedSwapBlock): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            blockFlow.send(block)
        }
    }

    /**
     * The launch helpers from here down share one pattern: a main-dispatcher coroutine in
     * viewModelScope fires a single flow and is cancelled with the ViewModel if it has not run
     * yet.
     */
    private fun launchBikeUpgradeFlow(): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            bikeUpgradeFlow.emit(Unit)
        }
    }

    private fun launchInvoicesFlow(): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            invoicesFlow.emit(Unit)
        }
    }

    private fun launchNorsaLiaFlow(): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            norsaLiaFlow.emit(Unit)
        }
    }

    private fun launchDorleNoFlow(): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            dorleNoFlow.emit(Unit)
        }
    }

    private fun launchPlanAppointmentFlow(): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            planAppointmentFlow.emit(Unit)
        }
    }

    private fun launchProfileFlow(): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            profileFlow.emit(Unit)
        }
    }

    private fun launchReferralFlow(): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            referralFlow.emit(Unit)
        }
    }

    /**
     * Unlike the other helpers, this one carries a payload: the Season that the deep link route
     * supplies.
     */
    private fun launchSeasonCheckupFlow(season: Season): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            seasonCheckupFlow.send(season)
        }
    }

    private fun launchCancellationFlow(): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            cancellationFlow.emit(Unit)
        }
    }

    private fun fetchFcmToken() {
        // Asks Firebase for the registration token asynchronously; the listener runs later, when
        // the task completes.
        Firebase.messaging.token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                // On failure the error is logged and reported to Crashlytics and nothing is sent,
                // so the stored sync flag stays as it was.
                Timber.e("Fetching FCM registration token failed : %s", task.exception)
                Firebase.crashlytics
                    .recordException(Throwable("Fetching FCM registration token failed ${task.exception}"))
                return@addOnCompleteListener
            }
            // Get new FCM registration token
            val token = task.result
            val firebaseTokenId = sharedPreferenceRepository.getFirebaseTokenId()
            // Sends again when the last upload did not succeed or the token differs from the
            // stored id. For example, a synced flag of true with a stored id of null still sends,
            // because isTokenChanged treats a null saved value as changed.
            if (!sharedPreferenceRepository.isFirebaseTokenSynced() || isTokenChanged(
                    firebaseTokenId,
                    token
                )
            ) {
                // Only a final result changes the flag: Error stores false so the next check sends
                // again, Success stores true, and Loading leaves it untouched.
                deviceRepository.updateDeviceId(token).onEach { result ->
                    if (result is RequestResult.Error) {
                        sharedPreferenceRepository.saveIsFirebaseTokenSynced(false)
                        Firebase.crashlytics
                            .recordException(Throwable("Sending Device ID failed ${result.throwable.message}"))
                    } else if (result is RequestResult.Success) {
                        sharedPreferenceRepository.saveIsFirebaseTokenSynced(true)
                    }
                }.launchIn(viewModelScope)
            }
        }
    }

    /**
     * Calls onResult with the server flag only on Success; on Error it only logs, so the caller
     * gets no answer and takes no action.
     */
    private fun fetchJalvoVelAvailability(onResult: suspend (Boolean) -> Unit): Job {
        return jalvoVelRepository.getJalvoVelAvailability().onEach {
            when (it) {
                is RequestResult.Loading -> {
                    // No-op
                }

                is RequestResult.Error -> {
                    Timber.e("Error while loading bike type change availability")
                }

                is RequestResult.Success -> {
                    val isAvailable = it.data.isAvailable
                    onResult(isAvailable)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun handleDeepLink(link: String?) {
        // The link is stored first and then routed; the repository calls back into the anonymous
        // OnDeepLinkRoute, and each override turns its route into an event on one flow field.
        deepLinksRepository.updateDeepLink(link)
        deepLinksRepository.decideDynamicLinkRoute(
            object : OnDeepLinkRoute {
                override fun navigateToBikeUpgradeStartScreen() {
                    fetchJalvoVelAvailability { isAvailable ->
                        if (isAvailable && featureToggleRepository.isJalvoVelEnabled()) {
                            launchBikeUpgradeFlow()
                        }
                    }
                }

                // Home has no flow of its own, so this route emits nothing.
                override fun navigateToHomeActivity() {
                    // No-op
                }

                override fun navigateToInvoicesActivity() {
                    launchInvoicesFlow()
                }

                override fun navigateToNewNorsaLiaActivity() {
                    launchNorsaLiaFlow()
                }

                override fun navigateToNewDorleNoScreen() {
                    launchDorleNoFlow()
                }

                override fun navigateToNewPlanAppointmentScreen() {
                    launchPlanAppointmentFlow()
                }

                override fun navigateToProfileActivity() {
                    launchProfileFlow()
                }

                override fun navigateToReferralActivity() {
                    launchReferralFlow()
                }

                override fun navigateToSeasonCheckupScreen(season: Season) {
                    launchSeasonCheckupFlow(season = season)
                }

                override fun navigateToStartCancellationActivity() {
                    launchCancellationFlow()
                }

                override fun handleFirstDeliveryAppointmentStatus() {
                    observeBookedSwapBlocks { block ->
                        block?.takeUnless { !it.isFirstDelivery() }?.also {
                            saveBookedSwapBlock(block = it)
                        }
                    }
                }

                override fun handleDropOffAppointmentStatus() {
                    observeBookedSwapBlocks { block ->
                        block?.takeUnless { !it.isDropOff() }?.also {
                            saveBookedSwapBlock(block = it)
                        }
                    }
                }

                override fun handleServiceAppointmentStatus() {
                    observeBookedSwapBlocks { block ->
                        block?.takeUnless { !it.isServiceAppointment() }?.also {
                            saveBookedSwapBlock(block = it)
                        }
                    }
                }
            }
        )
    }

    fun trackTabSelected(tabName: String) {
        // Passes the tab name unchanged to the analytics dispatcher.
        mainBottomNavigationAnalyticsDispatcher.logTabSelected(tabName)
    }

    fun setInAppRatingDialogShown(shown: Boolean) {
        // Stores the given flag through the repository's showInAppRatingDialog;
        // shouldShowInAppRatingDialog below reads the stored decision back.
        sharedPreferenceRepository.showInAppRatingDialog(shown)
    }

    fun shouldShowInAppRatingDialog(): Boolean {
        return sharedPreferenceRepository.shouldShowInAppRatingDialog()
    }
}
