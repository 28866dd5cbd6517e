/*
 * Builds the account menu from a fixed item template and reads the privacy policy URL from
 * Firebase Remote Config. getAllItemsWithFlow loads the user, their referral credits and the
 * cached selected subscription. It checks whether that subscription has assets, and that one flag
 * shows or hides the subscription, refer-a-friend and referral banner items before hidden items
 * are dropped. Collectors see Loading first and then one Success; any failure other than
 * cancellation falls back to the unfiltered template. The work runs on the injected IO dispatcher.
 */
package com.norbeto.data.repositories.account

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.norbeto.R
import com.norbeto.data.models.AccountListModel
import com.norbeto.data.repositories.VoucherRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.norbeto.data.usecases.GetUser
import helpmenu.AccountItemId
import kotlinx.coroutines.CancellationException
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
     * Being lazy, the remote value is read once, on the first getPrivacyPolicy call, and that
     * string is returned for the rest of this instance's life.
     */
    private val remotePrivacyPolicy: String by lazy {
        Firebase.remoteConfig.getString("privacy_policy_url")
    }

    /**
     * The order here is the display order, because map and filter keep it; items that share a
     * header resource sit next to each other so each section stays together.
     */
    private val _items = listOf(
        AccountListModel(
            itemId = AccountItemId.SUBSCRIPTION,
            startImageVector = R.drawable.ic_rental_contract,
            textResourceId = R.string.account_rental_contract,
            endImageVector = R.drawable.chevron,
            header = R.string.account_section_my_account
        ),
        AccountListModel(
            itemId = AccountItemId.PROFILE,
            startImageVector = R.drawable.ic_my_profile,
            textResourceId = R.string.AccountSettingsMyProfileButton,
            endImageVector = R.drawable.chevron,
            header = R.string.account_section_my_account
        ),
        AccountListModel(
            itemId = AccountItemId.INVOICES,
            startImageVector = R.drawable.ic_invoice,
            textResourceId = R.string.AccountSettingsInvoicesButton,
            endImageVector = R.drawable.chevron,
            header = R.string.account_section_billing
        ),
        AccountListModel(
            itemId = AccountItemId.PAYMENT,
            startImageVector = R.drawable.ic_payment,
            textResourceId = R.string.AccountSettingsPaymentMethodButton,
            endImageVector = R.drawable.ic_out_of_app,
            header = R.string.account_section_billing
        ),
        AccountListModel(
            itemId = AccountItemId.REFERRAL_BANNER,
            startImageVector = 0,
            textResourceId = 0,
            endImageVector = 0,
            header = 0,
            isBanner = true
        ),
        AccountListModel(
            itemId = AccountItemId.REDEEM_GIFT_CARD,
            startImageVector = R.drawable.ic_swapjes,
            textResourceId = R.string.AccountSettingsRedeemGiftCardButton,
            endImageVector = R.drawable.chevron,
            header = R.string.account_section_rewards
        ),
        AccountListModel(
            itemId = AccountItemId.REFER_FRIEND,
            startImageVector = R.drawable.ic_gift_black_circular,
            textResourceId = R.string.AccountSettingsReferAFriendButton,
            endImageVector = R.drawable.chevron,
            header = R.string.account_section_rewards
        ),
        AccountListModel(
            itemId = AccountItemId.NOTIFICATIONS,
            startImageVector = R.drawable.ic_notification_bell,
            textResourceId = R.string.AccountSettingsNotificationsButton,
            endImageVector = R.drawable.chevron,
            header = R.string.account_section_settings
        ),
        AccountListModel(
            itemId = AccountItemId.CHANGE_PASSWORD,
            startImageVector = R.drawable.ic_reset_password,
            textResourceId = R.string.settings_subtitle_change_password,
            endImageVector = R.drawable.chevron,
            header = R.string.account_section_settings
        ),
        AccountListModel(
            itemId = AccountItemId.PRIVACY_POLICY,
            startImageVector = R.drawable.ic_shield,
            textResourceId = R.string.label_privacy_policy,
            endImageVector = R.drawable.ic_out_of_app,
            header = R.string.account_section_settings
        ),
        AccountListModel(
            itemId = AccountItemId.DELETE_ACCOUNT,
            startImageVector = R.drawable.ic_travel_car,
            textResourceId = R.string.label_delete_account_button,
            endImageVector = R.drawable.chevron,
            header = R.string.account_section_settings
        ),
        AccountListModel(
            itemId = AccountItemId.HELP,
            startImageVector = R.drawable.ic_help,
            textResourceId = R.string.account_help,
            endImageVector = R.drawable.chevron,
            header = R.string.account_help
        )
    )

    /**
     * The flow is cold, so each new collector repeats every lookup and gets its own Loading then
     * result pair.
     */
    override fun getAllItemsWithFlow(): Flow<RequestResult<List<AccountListModel>>> = flow {
        emit(RequestResult.Loading)

        val result = try {
            val user = getUser.getSuspend()
            // The result may be null, and then the banner's totalDiscount is null through the safe
            // call below.
            val referrals = voucherRepository.getReferralCreditsSuspend(user.country)
            val selectedSubscriptionNumber =
                subscription.getSelectedCachedSubscription()?.subscriptionNumber
            // If no subscription number is cached, or none of the user's subscriptions matches it,
            // activeSubscription is null.
            val activeSubscription = user
                .subscriptions.find { it.subscriptionNumber == selectedSubscriptionNumber }
            // This is true only when a subscription matched and its assets list is non-null and
            // non-empty; a null subscription or null assets gives null, which is not equal to
            // false, so the flag is false.
            val hasActiveSubscription =
                activeSubscription?.assets?.isEmpty() == false

            /* only the visible account items */
                RequestResult.Success(
                    _items.map {
                        // Items not named in this when keep whatever isVisible value the template
                        // gave them.
                        when (it.itemId) {
                            // The contract item shows only when the user has a subscription with
                            // assets; an empty asset list hides it.
                            AccountItemId.SUBSCRIPTION -> {
                                it.copy(isVisible = hasActiveSubscription)
                            }

                            // Referring a friend follows the same flag, so it and the referral
                            // banner appear or disappear together.
                            AccountItemId.REFER_FRIEND -> {
                                it.copy(isVisible = hasActiveSubscription)
                            }

                            AccountItemId.REFERRAL_BANNER -> {
                                // The banner has no drawable or string resources and is marked by
                                // isBanner instead; its discount text follows the user's
                                // locale.
                                it.copy(
                                    isVisible = hasActiveSubscription,
                                    totalDiscount = referrals?.totalDiscount(getUser.getUserLocale())
                                )
                            }

                            else -> it
                        }
                    }.filter { it.isVisible }
                )
        } catch (e: Throwable) {
            // Catching Throwable would also catch coroutine cancellation, so it is rethrown here
            // to let the collector's cancellation stop the flow instead of becoming a Success
            // emission.
            if (e is CancellationException) throw e
            /* full item list on failure */
            RequestResult.Success(_items)
        }
        // A single emission follows Loading, so collectors always end on a Success, either the
        // filtered list or the unfiltered template.
        emit(result)
    }.flowOn(ioDispatcher)

    /**
     * No network call happens here; if Remote Config has not been fetched or activated yet, the
     * first read is what stays in the lazy value.
     */
    override fun getPrivacyPolicy(): String = remotePrivacyPolicy
}
