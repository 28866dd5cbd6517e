/*
 * Declares one payment data call that streams the recipient fetch as request-result values.
 */
package com.norbeto.data.repositories.payments

import com.norbeto.data.api.responses.payments.RecipientResponse
import kotlinx.coroutines.flow.Flow
import app.config.RequestResult

interface PaymentRepository {
    fun getRecipient(): Flow<RequestResult<RecipientResponse>>
}
