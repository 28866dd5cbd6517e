/*
 * Turns the selected subscription's details into screen state and builds the account menu from it,
 * then runs the actions behind menu taps. Subscription details flow through a mapping into a
 * shared SubscriptionDetailsState, and each Success state is combined with a Jalvo Vel
 * availability flow to rebuild the item list. Tap handlers collect either the contract flow or the
 * booked swap blocks flow in viewModelScope. While that flow reports Loading, they mark the tapped
 * item in selectedItemState, and they clear the mark on Error or Success. Callers pass navigation
 * and file callbacks, which run only on Success.
 */
package account.viewmodel

import com.norbeto.R
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.CurrencyFormatOptions
import app.config.CurrencyFormatter
import app.config.RequestResult
import app.log.Logger
import com.norbeto.common.feature_toggle.FeatureToggleRepository
import com.norbeto.data.models.AccountListModel
import com.norbeto.data.models.AddonEnum
import com.norbeto.data.models.BookedSwapBlock
import com.norbeto.data.models.subscription.CustomerType
import com.norbeto.data.models.subscription.SubscriptionState
import com.norbeto.data.usecases.GetBookedSwapBlocks
import com.norbeto.data.usecases.GetContractUseCase
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import com.norbeto.data.usecases.renvarel.IsJalvoVelAvailableUseCase
import helpmenu.AccountItemId
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

/**
 * isJalvoVelAvailableUseCase is a plain constructor parameter, not a property, because only the
 * _accountItems initializer reads it.
 */
class AccountViewModel(
    private val contractUseCase: GetContractUseCase,
    private val bookedSwapBlocksUseCase: GetBookedSwapBlocks,
    private val selectedSubscriptionUseCase: GetSelectedSubscription,
    private val userUseCase: GetUser,
    private val featureToggleRepository: FeatureToggleRepository,
    isJalvoVelAvailableUseCase: IsJalvoVelAvailableUseCase,
) : ViewModel() {

    /**
     * Holds the item whose action is loading, or null when none is; every write goes through
     * updateSelectedItem.
     */
    private val selectedItemState = MutableStateFlow<AccountItemId?>(null)
    val selectedItem = selectedItemState.asStateFlow()

    /**
     * WhileSubscribed(5000) keeps the upstream alive for 5000 ms after the last collector leaves,
     * and collectors see Loading until the first mapped value arrives.
     */
    val subscriptionDetails = selectedSubscriptionUseCase.getDetails()
        .map { subscriptionState ->
            when (subscriptionState) {
                is RequestResult.Success -> {
                    val subscriptionDetails = subscriptionState.data
                    val subscriptionItems =
                        SubscriptionItemId.buildItems(
                            subscriptionDetails,
                            userUseCase.getUserLocale(),
                            userUseCase.getUserCountryCode(),
                        )

                    val userCountryIsoCode = userUseCase.getUserCountryCode()
                    val userLocale = userUseCase.getUserLocale()
                    // A null addon list becomes an empty list. The index pairs each UI entry with
                    // the response at the same position, so toUiList's result must line up item
                    // for item with addonResponses.
                    val addons = subscriptionDetails.addons?.let { addonResponses ->
                        AddonEnum.toUiList(
                            addonResponses.map {
                                it.name
                            },
                        ).mapIndexed { index, addonEnum ->
                            // Addons without a price get an empty price label
                            addonEnum.addPrice(
                                addonResponses[index].price?.let { price ->
                                    CurrencyFormatter.formatCurrency(
                                        options =
                                            CurrencyFormatOptions(
                                                currency = subscriptionDetails.currencyIsoCode,
                                                number = price,
                                                country = userCountryIsoCode,
                                                language = userLocale,
                                            ),
                                    )
                                }.orEmpty(),
                            )
                        }
                    }.orEmpty()

                    // The success state gets the raw details, the derived subscription and addon
                    // items, and the country and locale used to format prices.
                    SubscriptionDetailsState.Success.fromResponse(
                        subscriptionDetails,
                        subscriptionItems,
                        addons,
                        userCountryIsoCode,
                        userLocale,
                    )
                }

                is RequestResult.Loading -> SubscriptionDetailsState.Loading
                is RequestResult.Error -> SubscriptionDetailsState.Error
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = SubscriptionDetailsState.Loading,
        )

    /**
     * A single contract entry, used both as the initial value of accountItems and as the base list
     * that buildAccountItems copies and edits.
     */
    private val defaultAccountItems =
        listOf(
            AccountListModel(
                itemId = AccountItemId.CONTRACT,
                startImageVector = R.drawable.ic_info,
                textResourceId = R.string.account_btn_view_contract,
                endImageVector = R.drawable.ic_account_item_end,
                header = R.string.common_txt_error_oops,
            )
        )

    /**
     * transformLatest cancels the previous availability collection whenever a new details state
     * arrives. Loading and Error emit nothing, so accountItems keeps its last list.
     */
    private val _accountItems = subscriptionDetails
        .transformLatest { state ->
            val flow =
                if (state is SubscriptionDetailsState.Success) {
                    // Any availability result other than a Success with data counts as false.
                    // While availability is loading, the list is built without the change bike
                    // item and is rebuilt once Success arrives.
                    isJalvoVelAvailableUseCase(
                        isFlexible = state.isFlexible
                    ).map { isJalvoVelAvailableState ->
                        buildAccountItems(
                            state = state.state,
                            customerType = state.customerType,
                            isJalvoVelAvailable = (
                                isJalvoVelAvailableState as? RequestResult.Success
                            )?.data?.isAvailable
                                ?: false,
                        )
                    }
                } else {
                    emptyFlow()
                }

            emitAll(flow)
        }

    /**
     * Shows defaultAccountItems until the first Success state yields a built list.
     */
    val accountItems: StateFlow<List<AccountListModel>> = _accountItems
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = defaultAccountItems,
        )

    /**
     * The steps run in order: base list, FD removal, subscription item, change bike item, then the
     * Obbe Ra item. For example, a non-FD subscription in an else-branch state with fdWithoutSwap
     * false, Jalvo Vel available and Obbe Ra enabled for a non-heavy user gives [CONTRACT] →
     * [CONTRACT, CANCEL] → [CONTRACT, CHANGE_BIKE, CANCEL] → [CONTRACT, CHANGE_BIKE, TALNEVAN,
     * CANCEL].
     */
    private fun buildAccountItems(
        state: SubscriptionState,
        customerType: CustomerType,
        isJalvoVelAvailable: Boolean,
    ): List<AccountListModel> {
        // This can be null. Then isFdSubscription is false and the fdWithoutSwap == false check
        // below fails, so no cancel item is added.
        val selectedCachedSubscription = selectedSubscriptionUseCase.getSelectedCachedSubscription()

        val items = defaultAccountItems.toMutableList()

        val isFdSubscription =
            selectedCachedSubscription?.fdWithSwap == true ||
                selectedCachedSubscription?.fdWithoutSwap == true

        if (isFdSubscription) {
            // FD subscriptions lose the contract entry, so the list can be empty from here on.
            items.removeAt(0)
        }

        when (state) {
            SubscriptionState.Cancelled,
            SubscriptionState.DroppedOff,
            SubscriptionState.CancellationWithoutSwap,
            -> { /* no subscription item in these states */ }

            SubscriptionState.CancellationRequested ->
                items += reactivateSubscriptionItem()

            else -> {
                // Only an explicit false adds the item; a null cached subscription adds nothing.
                if (selectedCachedSubscription?.fdWithoutSwap == false) {
                    items += cancelSubscriptionItem(
                        isFdSubscription = isFdSubscription,
                    )
                }
            }
        }

        // The emptiness check keeps add(1) from throwing on an empty list. On a one-item list,
        // index 1 appends, so an FD list [CANCEL_FD] becomes [CANCEL_FD, CHANGE_BIKE].
        if (items.isNotEmpty() && isJalvoVelAvailable) {
            items.add(1, changeBikeTypeItem())
        }
        // Index 2 puts the item after the change bike entry, and index 1 puts it after the first
        // entry. The cap keeps the index valid: on an empty FD list without Jalvo Vel, 1 is capped
        // to 0.
        if (featureToggleRepository.isObbeRaEnabled() && isNotHeavyUser(customerType)) {
            items.add(
                index = (if (isJalvoVelAvailable) {
                    2
                } else {
                    1
                }).coerceAtMost(items.size),
                element = obbeRaItem(),
            )
        }
        return items
    }

    /**
     * Compares the value fields rather than the CustomerType instances.
     */
    private fun isNotHeavyUser(customerType: CustomerType): Boolean {
        return customerType.value != CustomerType.HeavyUser.value
    }

    private fun changeBikeTypeItem() = AccountListModel(
        itemId = AccountItemId.CHANGE_BIKE_TYPE,
        startImageVector = R.drawable.ic_bicycle,
        textResourceId = R.string.change_bike_type_title,
        endImageVector = R.drawable.ic_arrow_next,
        header = R.string.common_txt_error_oops,
    )

    /**
     * FD subscriptions get their own cancel id, while the icon, text and arrow stay the same.
     */
    private fun cancelSubscriptionItem(isFdSubscription: Boolean) = AccountListModel(
        itemId = if (isFdSubscription) {
            AccountItemId.CANCEL_FD_SUBSCRIPTION
        } else {
            AccountItemId.CANCEL_SUBSCRIPTION
        },
        startImageVector = R.drawable.ic_cancel,
        textResourceId = R.string.terminate_lease_title,
        endImageVector = R.drawable.ic_arrow_next,
        header = R.string.common_txt_error_oops,
    )

    /**
     * Uses the TALNEVAN id, the same id onObbeRaClicked marks as selected while loading.
     */
    private fun obbeRaItem(): AccountListModel {
        return AccountListModel(
            itemId = AccountItemId.TALNEVAN,
            startImageVector = R.drawable.ic_moving,
            textResourceId = R.string.talnevan_manage_booking_item_title,
            endImageVector = R.drawable.ic_arrow_next,
            header = R.string.common_txt_error_oops,
        )
    }

    private fun reactivateSubscriptionItem() = AccountListModel(
        itemId = AccountItemId.REACTIVATE_SUBSCRIPTION,
        startImageVector = R.drawable.ic_cancel,
        textResourceId = R.string.account_sw_btn_reactivate_lease,
        endImageVector = R.drawable.ic_arrow_next,
        header = R.string.common_txt_error_oops,
    )

    /**
     * Each call starts a new collection in viewModelScope. Loading marks the item as selected, and
     * Success runs the action and then clears the selection. Error logs and then clears the
     * selection.
     */
    private fun launchItemAction(
        itemId: AccountItemId,
        action: (File) -> Unit,
    ): Job = contractUseCase()
        .onEach {
            when (it) {
                is RequestResult.Error -> {
                    Logger.logError(it.throwable.message)
                    updateSelectedItem(null)
                }
                is RequestResult.Loading -> updateSelectedItem(itemId)
                is RequestResult.Success -> {
                    // The callback runs while the item is still marked as selected, and the mark
                    // is cleared after it returns.
                    action(it.data)
                    updateSelectedItem(null)
                }
            }
        }
        .launchIn(viewModelScope)

    /**
     * Each call starts its own collection, which is not kept by the public callers. On Success, it
     * passes on the first booked block whose subscription number equals the cached subscription's
     * number, or null if none matches.
     */
    private fun launchAppointmentAction(
        itemId: AccountItemId?,
        appointmentAction: suspend (bookedSwapBlock: BookedSwapBlock?) -> Unit,
    ): Job = bookedSwapBlocksUseCase
        .getBookedSwapBlocks()
        .onEach {
            when (it) {
                is RequestResult.Error -> {
                    Logger.logError("Error while loading appointments")
                    updateSelectedItem(null)
                }

                is RequestResult.Loading -> updateSelectedItem(itemId)
                is RequestResult.Success -> {
                    val appointment =
                        it.data
                            .firstOrNull { appointment ->
                                appointment.subscriptionNumber == selectedSubscriptionUseCase
                                    .getSelectedCachedSubscription()
                                    ?.subscriptionNumber
                            }
                    // Here the selection is cleared before the suspend action runs, the reverse of
                    // launchItemAction.
                    updateSelectedItem(null)
                    appointmentAction(appointment)
                }
            }
        }
        .launchIn(viewModelScope)

    /**
     * Replaces the value whatever it was, so a late Error or Success from one tap can clear the
     * mark set by another.
     */
    private fun updateSelectedItem(itemId: AccountItemId?) {
        selectedItemState.update { itemId }
    }

    fun clearContractData() {
        // Deletes whatever the contract use case stores in its directory; nothing in this class
        // resets other state.
        contractUseCase.deleteContractDirectory()
    }

    fun onItemSelected(itemId: AccountItemId, cb: (File) -> Unit) {
        // The returned Job is dropped, so each tap starts a separate contract collection.
        launchItemAction(itemId, cb)
    }

    /**
     * itemId defaults to null, so no item is marked while loading unless the caller passes one.
     */
    fun navigateToAppointmentStatus(onNavigateToAppointmentStatus: (BookedSwapBlock) -> Unit, itemId: AccountItemId? = null) {
        launchAppointmentAction(itemId) {
            // With no matching booking, nothing happens apart from the selection changes.
            if (it != null) {
                onNavigateToAppointmentStatus(it)
            }
        }
    }

    fun onJalvoVelClicked(
        itemId: AccountItemId,
        onNavigateToAppointmentStatus: (BookedSwapBlock) -> Unit,
        onNavigateToJalvoVelStart: () -> Unit,
    ) {
        launchAppointmentAction(itemId) {
            // Only a Jalvo Vel booking leads to the status screen. Any other booking, or none,
            // leads to the start screen.
            if (it != null && it.isJalvoVel()) {
                onNavigateToAppointmentStatus(it)
            } else {
                onNavigateToJalvoVelStart()
            }
        }
    }

    fun onObbeRaClicked(
        onNavigateToObbeRa: (hasBooking: Boolean) -> Unit,
    ) {
        launchAppointmentAction(itemId = AccountItemId.TALNEVAN) {
            // hasBooking is true for any matching booking, whatever its type.
            onNavigateToObbeRa(it != null)
        }
    }
}
