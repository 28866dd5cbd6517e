package com.norbeto.data.repositories.support

import kotlinx.coroutines.flow.Flow

interface SupportRepository {
    /**
     * Emits the support screen's rows: call, email and help, with the user's support number and
     * address as their text.
     */
    fun generateItemRows(phoneNumber: String?, supportEmailAddress: String?): Flow<List<SupportListModel>>
}
