package com.norbeto.data.repositories.support

<<<<<<< HEAD
import kotlinx.coroutines.flow.Flow

interface SupportRepository {
    /**
     * Emits the support screen's rows: call, email and help, with the user's support number and
     * address as their text.
     */
    fun generateItemRows(phoneNumber: String?, supportEmailAddress: String?): Flow<List<SupportListModel>>
=======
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
>>>>>>> start
}
