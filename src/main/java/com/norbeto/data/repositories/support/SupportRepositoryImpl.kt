package com.norbeto.data.repositories.support

import com.norbeto.R
import com.norbeto.data.repositories.get_help.GetHelpLandingListModel
import helpmenu.AccountItemId
import helpmenu.HelpMenuItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SupportRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
) : SupportRepository {

    /**
     * Emits the three rows once, in the order call, email, help, and completes.
     */
    override fun generateItemRows(
        phoneNumber: String?,
        supportEmailAddress: String?,
    ): Flow<List<HelpMenuItem>> = flow {
        emit(
            listOf(
                row(AccountItemId.CALL_PHONE_NUMBER, R.drawable.ic_support_navigation, R.string.support_call_country_picker_title, phoneNumber),
                row(AccountItemId.EMAIL, R.drawable.ic_swap_email_notification, R.string.support_email_country_picker_title, supportEmailAddress),
                row(AccountItemId.HELP, R.drawable.ic_help_item, R.string.support_faq_country_picker_title, null),
            )
        )
    }.flowOn(ioDispatcher)

    private fun row(itemId: AccountItemId, icon: Int, label: Int, text: String?): HelpMenuItem =
        GetHelpLandingListModel(
            itemId = itemId,
            startImageVector = icon,
            textResourceId = label,
            endImageVector = R.drawable.ic_chevron_right_black,
        ).apply { itemText = text }
}
