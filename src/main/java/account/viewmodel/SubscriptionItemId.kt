/*
 * Defines the rows of the subscription details list, and each row is tied to a string resource for
 * its label. buildItems walks the entries in declaration order and asks getTextToItemMap for each
 * row's text. It drops any row whose text is null, so the order on screen follows the enum order.
 * Cancelled subscriptions keep only the type and city rows.
 */
package account.viewmodel

import com.norbeto.R
import androidx.annotation.StringRes
import app.config.CurrencyFormatOptions
import app.config.CurrencyFormatter
import com.norbeto.data.models.subscription.SubscriptionDetailsResponse

enum class SubscriptionItemId(@StringRes val resId: Int) {
    TYPE(R.string.activate_hero_feature),
    CITY(R.string.city_op_werkdag),
    FRAME_NUMBER(R.string.account_rider_bike_number),
    START_DATE(R.string.onboarding_losraakmeluwductbegindatumingeloofdeadresgegevensdatum),
    PRICE(R.string.account_rider_bike_price),
    PERIOD(R.string.contract_ends),
    END_DATE(R.string.account_subscription_end_date)
    ;

    companion object {
        fun buildItems(data: SubscriptionDetailsResponse, language: String?, country: String?): List<SubscriptionItem> {
            // For example, a cancelled subscription with both names present yields exactly two
            // items, TYPE then CITY.
            val subRowItemList = values().mapNotNull { subscription ->
                getTextToItemMap(subscription, data, language, country)?.let { item ->
                    SubscriptionItem(subscription, item)
                }
            }
            return subRowItemList
        }

        private fun getTextToItemMap(
            key: SubscriptionItemId,
            data: SubscriptionDetailsResponse,
            language: String?,
            country: String?
        ): String? {
            return if (data.isStateCancelled()) {
                // show only "category and regionName"
                when (key) {
                    TYPE -> data.categoryName
                    CITY -> data.regionName
                    else -> null
                }
            } else {
                // Normal states flow with all values
                when (key) {
                    TYPE -> data.categoryName
                    CITY -> data.regionName
                    FRAME_NUMBER -> data.asset?.frameNumber
                    START_DATE -> formatDate(data.contractDetails?.startDate)
                    // The price row shows totalAmount rather than the monthly rate, and it is
                    // formatted with named options instead of through formatRate.
                    PRICE -> CurrencyFormatter.formatCurrency(CurrencyFormatOptions(currency = data.currencyIsoCode, number = data.totalAmount, country = country, language = language))
                    // Flexible contracts get no period row. Otherwise the duration is shown as
                    // plain text, and the row is dropped if the duration is missing.
                    PERIOD -> if (!data.isFlexible) data.contractDetails?.duration?.toString() else null
                    END_DATE -> formatDate(data.contractDetails?.contractEnds)
                }
            }
        }
    }
}
