/*
 * Help-menu item data that passes its id, icons and text on to HelpMenuItem and adds a visible
 * flag that defaults to true.
 */
package com.norbeto.data.repositories.get_help

import helpmenu.AccountItemId
import helpmenu.HelpMenuItem

data class GetHelpLandingListModel(
    override var itemId: AccountItemId,
    override var startImageVector: Int,
    override var textResourceId: Int,
    override var endImageVector: Int,
    val visible: Boolean = true
) : HelpMenuItem(itemId, startImageVector, textResourceId, endImageVector = endImageVector)
