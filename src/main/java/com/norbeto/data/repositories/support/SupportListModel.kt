package com.norbeto.data.repositories.support

import helpmenu.AccountItemId
import helpmenu.HelpMenuItem

/**
 * A row of the support screen; itemText, when set, is shown under the label (a phone number or an
 * email address).
 */
data class SupportListModel(
    override val itemId: AccountItemId,
    override val startImageVector: Int,
    override val textResourceId: Int,
    override val endImageVector: Int,
    val text: String? = null,
) : HelpMenuItem(itemId, startImageVector, textResourceId, text, endImageVector)
