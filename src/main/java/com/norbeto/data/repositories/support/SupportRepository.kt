package com.norbeto.data.repositories.support

import helpmenu.HelpMenuItem
import kotlinx.coroutines.flow.Flow

/**
 * The rows of the support screen: call, email and the help pages.
 */
interface SupportRepository {
    /**
     * The phone and email rows show the given number and address instead of their label.
     */
    fun generateItemRows(phoneNumber: String?, supportEmailAddress: String?): Flow<List<HelpMenuItem>>
}
