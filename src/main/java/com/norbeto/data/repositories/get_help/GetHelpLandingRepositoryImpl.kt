/*
 * Supplies a fixed list of five help rows as a one-shot Flow. generateItemRows builds a cold flow
 * that emits the _items list once and then completes. flowOn moves that emission onto the injected
 * dispatcher. Each row pairs an AccountItemId with a start icon and a text resource, and every row
 * uses the same chevron as its end icon.
 */
package com.norbeto.data.repositories.get_help

import com.norbeto.R
import helpmenu.AccountItemId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class GetHelpLandingRepositoryImpl @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
) : GetHelpLandingRepository {
    override fun generateItemRows(): Flow<List<GetHelpLandingListModel>> {
        return flow {
            // Every collection emits this same list instance. Because the list is mutable, any
            // change made to it would show up in later emissions.
            emit(_items)
        }.flowOn(ioDispatcher)
    }

    /**
     * Rows are emitted in the order declared here: repair, lost keys, missing bike, cancel
     * subscription, something else. The property is initialized at construction, before
     * generateItemRows can be called.
     */
    private val _items = mutableListOf(
        GetHelpLandingListModel(
            itemId = AccountItemId.BIKE_PARTS_REPAIR,
            startImageVector = R.drawable.ic_service_black,
            textResourceId = R.string.get_help_repair_bike_part_item_list,
            endImageVector = R.drawable.ic_chevron_right_black,
        ),
        GetHelpLandingListModel(
            itemId = AccountItemId.LOST_KEYS,
            startImageVector = R.drawable.ic_key_item,
            textResourceId = R.string.get_help_lost_keys_item_list,
            endImageVector = R.drawable.ic_chevron_right_black,
        ),
        GetHelpLandingListModel(
            itemId = AccountItemId.REPORT_MISSING_BIKE,
            startImageVector = R.drawable.ic_report_missing_bike,
            textResourceId = R.string.get_help_bike_missing_item_list,
            endImageVector = R.drawable.ic_chevron_right_black,
        ),
        GetHelpLandingListModel(
            itemId = AccountItemId.CANCEL_SUBSCRIPTION,
            startImageVector = R.drawable.ic_cancel_subscription,
            textResourceId = R.string.get_help_cancel_subscription_item_list,
            endImageVector = R.drawable.ic_chevron_right_black,
        ),
        GetHelpLandingListModel(
            itemId = AccountItemId.SOMETHING_ELSE,
            startImageVector = R.drawable.ic_help_item,
            textResourceId = R.string.get_help_something_else_item_list,
            endImageVector = R.drawable.ic_chevron_right_black,
        ),
    )
}
