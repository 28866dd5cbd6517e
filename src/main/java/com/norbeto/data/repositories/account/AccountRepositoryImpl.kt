package com.norbeto.data.repositories.account

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.norbeto.R
import com.norbeto.data.models.AccountListModel
import com.norbeto.data.repositories.VoucherRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import helpmenu.AccountItemId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.config.RequestResult

class AccountRepositoryImpl(
    val getUser: GetUser,
    private val subscription: GetSelectedSubscription,
    private val voucherRepository: VoucherRepository,
    private val ioDispatcher: CoroutineDispatcher
) : AccountRepository {

    /**
     * Read on first access only; later remote config updates are not seen by this instance.
     */
    private val remotePrivacyPolicy: String by lazy {
        Firebase.remoteConfig.getString("privacy_policy_url")
    }

    /**
     * List order is display order; the map and filter below keep it.
     */
    private val _items = listOf(
        AccountListModel(
            itemId = AccountItemId.SUBSCRIPTION,
            drawable = R.drawable.ic_rental_contract,
            stringResource = R.string.account_rental_contract,
            chevronResource = R.drawable.chevron,
            contentDescription = 2131886129
        ),
        AccountListModel(
            itemId = AccountItemId.PROFILE,
            drawable = R.drawable.ic_my_profile,
            stringResource = R.string.AccountSettingsMyProfileButton,
            chevronResource = R.drawable.chevron,
            contentDescription = 2131886129
        ),
        AccountListModel(
            itemId = AccountItemId.INVOICES,
            drawable = R.drawable.ic_invoice,
            stringResource = R.string.AccountSettingsInvoicesButton,
            chevronResource = R.drawable.chevron,
            contentDescription = 2131886128
        ),
        AccountListModel(
            itemId = AccountItemId.PAYMENT,
            drawable = R.drawable.ic_payment,
            stringResource = R.string.AccountSettingsPaymentMethodButton,
            chevronResource = R.drawable.ic_out_of_app,
            contentDescription = 2131886128
        ),
        AccountListModel(
            itemId = AccountItemId.REFERRAL_BANNER,
            drawable = 0,
            stringResource = 0,
            chevronResource = 0,
            contentDescription = 0,
            showReferralBanner = true
        ),
        AccountListModel(
            itemId = AccountItemId.REDEEM_GIFT_CARD,
            drawable = R.drawable.ic_swapjes,
            stringResource = R.string.AccountSettingsRedeemGiftCardButton,
            chevronResource = R.drawable.chevron,
            contentDescription = 2131886130
        ),
        AccountListModel(
            itemId = AccountItemId.REFER_FRIEND,
            drawable = 2131165461,
            stringResource = R.string.AccountSettingsReferAFriendButton,
            chevronResource = R.drawable.chevron,
            contentDescription = 2131886130
        ),
        AccountListModel(
            itemId = AccountItemId.NOTIFICATIONS,
            drawable = R.drawable.ic_notification_bell,
            stringResource = R.string.AccountSettingsNotificationsButton,
            chevronResource = R.drawable.chevron,
            contentDescription = 2131886131
        ),
        AccountListModel(
            itemId = AccountItemId.CHANGE_PASSWORD,
            drawable = R.drawable.ic_reset_password,
            stringResource = R.string.settings_subtitle_change_password,
            chevronResource = R.drawable.chevron,
            contentDescription = 2131886131
        ),
        AccountListModel(
            itemId = AccountItemId.PRIVACY_POLICY,
            drawable = R.drawable.ic_shield,
            stringResource = R.string.label_privacy_policy,
            chevronResource = R.drawable.ic_out_of_app,
            contentDescription = 2131886131
        ),
        AccountListModel(
            itemId = AccountItemId.DELETE_ACCOUNT,
            drawable = R.drawable.ic_travel_car,
            stringResource = R.string.label_delete_account_button,
            chevronResource = R.drawable.chevron,
            contentDescription = 2131886131
        ),
        AccountListModel(
            itemId = AccountItemId.HELP,
            drawable = R.drawable.ic_help,
            stringResource = R.string.account_help,
            chevronResource = R.drawable.chevron,
            contentDescription = R.string.account_help
        )
    )

    /**
     * Never emits an error state: any failure still ends in Success, so collectors only handle
     * Loading and Success.
     */
    override fun getAllItemsWithFlow(): Flow<RequestResult<List<AccountListModel>>> = flow {
        emit(RequestResult.Loading)

        try {
            // The user must be loaded first because its country selects the referral credits.
            val user = getUser.getSuspend()
            val referrals = voucherRepository.getReferralCreditsSuspend(user.country)
            // Null when no subscription is cached as selected.
            val selectedSubscription =
                subscription.getSelectedCachedSubscription()?.subscriptionNumber
            val activeSubScription = user
                .subscriptions.find { it.subscriptionNumber == selectedSubscription }
            // True only if the matching subscription exists and has a non-null, non-empty asset
            // list.
            val hasActiveSubscription =
                activeSubScription?.assets?.isEmpty() == false

            /* only the visible account items */
            emit(
                RequestResult.Success(
                    _items.map {
                        // Only these three items change visibility here; all others pass through
                        // with their own isVisible value.
                        when (it.itemId) {
                            AccountItemId.SUBSCRIPTION -> {
                                it.copy(isVisible = hasActiveSubscription)
                            }

                            AccountItemId.REFER_FRIEND -> {
                                it.copy(isVisible = hasActiveSubscription)
                            }

                            AccountItemId.REFERRAL_BANNER -> {
                                // The banner has no drawable or string resources and is marked by
                                // showReferralBanner instead; its discount text follows the user's
                                // locale.
                                it.copy(
                                    isVisible = hasActiveSubscription,
                                    discount = referrals.totalDiscount(getUser.getUserLocale())
                                )
                            }

                            else -> it
                        }
                    }.filter { it.isVisible }
                )
            )
        } catch (e: Throwable) {
            /* full item list on failure */
            emit(RequestResult.Success(_items))
        }
    }.flowOn(ioDispatcher)

    /**
     * Returns the cached remote value read at first access.
     */
    override fun getPrivacyPolicy(): String = remotePrivacyPolicy
}
