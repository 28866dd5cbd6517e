/*
 * Builds the get-help landing menu from two flows, the selected subscription's details and the
 * repository's availability result. While either is loading it emits Idle. Once both succeed it
 * may insert extra entries into the shared menu list and store an upgrade offer, then emits
 * Success with a copy of the list and the user's country code. Any other result also yields
 * Success, with the list as it stands. getUpgradeOffer only reads what collecting this flow
 * stored, so it stays null until the flow has run with successful results.
 */
package app.getHelp.landing

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.config.CurrencyFormatOptions
import app.config.CurrencyFormatter
import app.config.RequestResult
import com.norbeto.common.feature_toggle.FeatureToggleRepository
import com.norbeto.R
import com.norbeto.data.models.subscription.CustomerType
import com.norbeto.data.models.subscription.SubscriptionDetailsResponse
import com.norbeto.data.repositories.renvarel.JalvoVelRepository
import com.norbeto.data.repositories.get_help.GetHelpLandingListModel
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import helpmenu.AccountItemId
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import popup.UpgradeOffer
import viewmodel.BaseViewModel

class JalvoVelViewModel(
    private val featureToggleRepository: FeatureToggleRepository,
    private val getUser: GetUser,
    private val getSelectedSubscription: GetSelectedSubscription,
    jalvoVelRepository: JalvoVelRepository
) : BaseViewModel(getUser) {
    /**
     * Idle covers loading and the initial value; Success carries a copy of the menu and a country
     * code that may be null.
     */
    sealed interface MenuState {
        object Idle : MenuState
        data class Success(
            val menuItemList: List<GetHelpLandingListModel>,
            val userCountry: String?
        ) : MenuState
    }

    /**
     * Set only by the combine block, when CHANGE_BIKE_TYPE is first added and the offer is
     * non-null; nothing resets it to null.
     */
    private val upgradeOffer = mutableStateOf<UpgradeOffer?>(null)

    /**
     * Shared, mutable menu: the combine block inserts into this list and every Success holds a
     * copy of it taken at emission. Items are never removed.
     */
    private val menuItems = mutableListOf(
        GetHelpLandingListModel(
            AccountItemId.BIKE_PARTS_REPAIR,
            R.drawable.ic_logo,
            R.string.account_get_help_repair,
            R.drawable.ic_arrow_right
        ),
        GetHelpLandingListModel(
            AccountItemId.LOST_KEYS,
            R.drawable.ic_key,
            R.string.account_get_help_key,
            R.drawable.ic_arrow_right
        ),
        GetHelpLandingListModel(
            AccountItemId.REPORT_MISSING_BIKE,
            R.drawable.ic_lock,
            R.string.account_get_help_search_bike,
            R.drawable.ic_arrow_right
        ),
        GetHelpLandingListModel(
            AccountItemId.CANCEL_SUBSCRIPTION,
            R.drawable.ic_account,
            R.string.account_get_help_cancel,
            R.drawable.ic_arrow_right
        ),
        GetHelpLandingListModel(
            AccountItemId.SOMETHING_ELSE,
            R.drawable.ic_issue,
            R.string.account_get_help_something_else,
            R.drawable.ic_arrow_right
        )
    )

    /**
     * combine emits once both sources have emitted, then again on each new value from either, so
     * this block reruns over the same list. Upstream stays collected 5000 ms after the last
     * subscriber leaves, and a restart keeps entries already added.
     */
    val menuItemsFlow = combine(
        getSelectedSubscription.getDetails(),
        jalvoVelRepository.getJalvoVelAvailability()
    ) { subscriptionResult, availabilityResult ->
        if (subscriptionResult is RequestResult.Loading || availabilityResult is RequestResult.Loading) {
            MenuState.Idle
        } else {
            // A result that is neither Loading nor Success skips all insertions but still emits
            // Success, including entries added on earlier emissions.
            if (
                subscriptionResult is RequestResult.Success &&
                availabilityResult is RequestResult.Success
            ) {
                val jalvoVelAvailable = availabilityResult.data.isAvailable
                val jalvoVelUpgradeOffer = availabilityResult.data.upgradeOfferDetails
                val isNotFlexible =
                    !subscriptionResult.data.isFlexible
                // May be null, and then the offer is formatted with a null currency.
                val subscription = getSelectedSubscription.getSelectedCachedSubscription()
                if (
                    isJalvoVelAllowed(
                        jalvoVelAvailable,
                        isNotFlexible
                    )
                ) {
                    // Stops a second insertion on later emissions; it also means the offer is
                    // captured only on the first insertion.
                    if (menuItems.none { it.itemId == AccountItemId.CHANGE_BIKE_TYPE }) {
                        if (jalvoVelUpgradeOffer != null) {
                            upgradeOffer.value =
                                UpgradeOffer(
                                    offerSavingsValue = jalvoVelUpgradeOffer.totalDiscountAmount.formatCurrency(
                                        subscription?.currency
                                    ),
                                    pricingPeriodMonth = jalvoVelUpgradeOffer.durationInMonths
                                )
                        }
                        // Starting list: repair 0, keys 1, missing bike 2, cancel 3, something
                        // else 4. Adding at 3 puts this entry before cancel, which moves to 4.
                        menuItems.add(
                            3,
                            GetHelpLandingListModel(
                                AccountItemId.CHANGE_BIKE_TYPE,
                                R.drawable.ic_bike_change,
                                R.string.upgrade_bike_type_title,
                                R.drawable.ic_arrow_right
                            )
                        )
                    }
                }

                // Checked on every emission, independent of the check above.
                if (featureToggleRepository.isObbeRaEnabled()) {
                    if (subscriptionResult.data.isNotHeavyUser() &&
                        menuItems.none { it.itemId == AccountItemId.TALNEVAN }
                    ) {
                        // With CHANGE_BIKE_TYPE present this lands between it and cancel; without
                        // it, after cancel and before something else. If this came first, a later
                        // CHANGE_BIKE_TYPE at 3 still precedes cancel and this entry.
                        menuItems.add(
                            4,
                            GetHelpLandingListModel(
                                AccountItemId.TALNEVAN,
                                R.drawable.ic_house,
                                R.string.account_get_help_move_house,
                                R.drawable.ic_arrow_right
                            )
                        )
                    }
                }
            }
            // toList copies the list so later insertions leave emitted states unchanged; StateFlow
            // drops a Success equal to the current one.
            MenuState.Success(menuItemList = menuItems.toList(), getUser.getUserCountryCode())
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = MenuState.Idle
    )

    fun getUpgradeOffer(): UpgradeOffer? = upgradeOffer.value

    /** Leaving the screen closes a dialog that is still open. */
    public override fun resetState() = super.resetState()

    /**
     * Uses the user's country code and locale from getUser; currency may be null.
     */
    private fun Double.formatCurrency(currency: String?): String {
        return CurrencyFormatter.formatCurrency(
            CurrencyFormatOptions(
                number = this,
                country = getUser.getUserCountryCode(),
                currency = currency,
                language = getUser.getUserLocale()
            )
        )
    }

    /**
     * Any customerType other than HeavyUser's value counts as not heavy.
     */
    private fun SubscriptionDetailsResponse.isNotHeavyUser(): Boolean {
        return customerType != CustomerType.HeavyUser.value
    }

    // Non-flexible subscriptions additionally require the flexible toggle.
    private fun isJalvoVelAllowed(
        jalvoVelAvailable: Boolean,
        isNotFlexible: Boolean
    ): Boolean {
        var isSupported =
            jalvoVelAvailable && featureToggleRepository.isJalvoVelEnabled()
        // Example: available, main toggle on, subscription not flexible, loyal toggle off gives
        // false; a flexible one gives true.
        if (isNotFlexible) {
            isSupported =
                isSupported && featureToggleRepository.isJalvoVelLoyalEnabled()
        }
        return isSupported
    }
}
