/*
 * Supplies the account menu items as a flow of request results, and the privacy policy URL string.
 */
package com.norbeto.data.repositories.account

import com.norbeto.data.models.AccountListModel
import kotlinx.coroutines.flow.Flow
import app.config.RequestResult

interface AccountRepository {

    fun getAllItemsWithFlow(): Flow<RequestResult<List<AccountListModel>>>

    fun getPrivacyPolicy(): String
}
