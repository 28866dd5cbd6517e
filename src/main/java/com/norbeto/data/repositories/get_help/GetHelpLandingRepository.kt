/*
 * Contract for supplying the help landing screen's item rows as a Flow.
 */
package com.norbeto.data.repositories.get_help

import kotlinx.coroutines.flow.Flow

interface GetHelpLandingRepository {
    fun generateItemRows(): Flow<List<GetHelpLandingListModel>>
}
