/*
 * Builds the support screen's three rows, call, email and help, in that order, and emits them as
 * one list computed on ioDispatcher.
 */
package com.norbeto.data.repositories.support

import com.norbeto.R
import helpmenu.AccountItemId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SupportRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
) : SupportRepository {

    /**
     * A cold flow: each collector gets a freshly built list, and a null phoneNumber or
     * supportEmailAddress goes straight into that row's text.
     */
    override fun generateItemRows(phoneNumber: String?, supportEmailAddress: String?): Flow<List<SupportListModel>> = flow {
        // A single emission, after which the flow completes; the help row leaves text at its null
        // default.
        emit(
            listOf(
                SupportListModel(
                    itemId = AccountItemId.CALL_PHONE_NUMBER,
                    startImageVector = R.drawable.ic_support_navigation,
                    textResourceId = R.string.support_call_country_picker_title,
                    endImageVector = R.drawable.ic_out_of_app,
                    text = phoneNumber,
                ),
                SupportListModel(
                    itemId = AccountItemId.EMAIL,
                    startImageVector = R.drawable.ic_swap_email_notification,
                    textResourceId = R.string.support_email_country_picker_title,
                    endImageVector = R.drawable.ic_out_of_app,
                    text = supportEmailAddress,
                ),
                SupportListModel(
                    itemId = AccountItemId.HELP,
                    startImageVector = R.drawable.ic_help_item,
                    textResourceId = R.string.support_faq_country_picker_title,
                    endImageVector = R.drawable.ic_out_of_app,
                ),
            )
        )
    }.flowOn(ioDispatcher)
}
