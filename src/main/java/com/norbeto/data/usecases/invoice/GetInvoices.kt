/*
 * Returns the repository's invoice flow, inspecting each emission on the way. A successful but
 * empty invoice list for a subscription old enough to expect invoices is reported to Crashlytics
 * as a non-fatal exception tagged with the user id. The check is a side effect only, so collectors
 * receive every emission unaltered.
 */
package com.norbeto.data.usecases.invoice

import kotlinx.coroutines.flow.onEach
import app.config.RequestResult
import app.config.isOlderThanMonths
import com.norbeto.data.repositories.InvoiceRepository
import com.norbeto.data.repositories.UserRepository
import com.norbeto.data.usecases.GetSelectedSubscription
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

class GetInvoices(
    private val invoiceRepository: InvoiceRepository,
    private val getSelectedSubscription: GetSelectedSubscription,
    private val userRepository: UserRepository,
) {
    operator fun invoke() = invoiceRepository.getInvoices().onEach { request ->
        // If there are no invoices and the subscription is at least two months old, log to crashlytics
        if (request is RequestResult.Success && request.data.isEmpty()) {
            val subscription = getSelectedSubscription.getSelectedCachedSubscription()
            // Comparing with true turns a null result into false, so nothing is reported when the
            // verdict is null.
            val subscriptionIsOlderThanTwoMonths = isOlderThanMonths(subscription?.startDate, 2) == true
            if (subscriptionIsOlderThanTwoMonths) {
                Firebase.crashlytics.apply {
                    // An unknown user id is sent as an empty string.
                    setUserId(userRepository.getUserId() ?: "")
                    recordException(Throwable("No invoices returned on a user with a subscription that's at least two months old."))
                }
            }
        }
    }
}
