/*
 * Reports the current user and their cached selected subscription to New Relic and Crashlytics.
 * trackUser sets both tools' user id to customerUserId, writes country, city and subscription id
 * as Crashlytics custom keys, then sets matching New Relic attributes plus customer number,
 * business unit id and subscription number.
 */
package analytics.user

import com.newrelic.agent.android.NewRelic
import com.norbeto.data.models.User
import com.norbeto.data.usecases.GetSelectedSubscription
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys

/**
 * Reports the user and the selected subscription to New Relic and the crash reporter.
 */
class NewRelicUserTracker(
    private val getSelectedSubscription: GetSelectedSubscription
) {

    fun trackUser(user: User) {
        // Only the uuid is kept here; the region and subscription number attributes below read the
        // cached subscription again through separate calls.
        val selectedSubscriptionId = getSelectedSubscription.getSelectedCachedSubscription()?.uuid
        NewRelic.setUserId(user.customerUserId)
        Firebase.crashlytics.setUserId(user.customerUserId)
        Firebase.crashlytics.setCustomKeys {
            key("Customer Country", user.country)
            key("Customer City", user.city)
            // Crashlytics gets no subscription key when nothing is cached, while New Relic below
            // is still handed the possibly null id.
            selectedSubscriptionId?.let { key("Selected Subscription ID", it) }
        }
        NewRelic.setAttribute(
            "Selected Subscription ID",
            selectedSubscriptionId
        )
        NewRelic.setAttribute("Customer Country", user.country)
        NewRelic.setAttribute("Customer City", user.city)
        NewRelic.setAttribute("Customer Number", user.customerNumber.toString())
        NewRelic.setAttribute(
            "Region Id",
            getSelectedSubscription.getSelectedCachedSubscription()?.businessUnitId
        )
        NewRelic.setAttribute(
            "Subscription Number",
            getSelectedSubscription.getSelectedCachedSubscription()?.subscriptionNumber.toString()
        )
    }
}
