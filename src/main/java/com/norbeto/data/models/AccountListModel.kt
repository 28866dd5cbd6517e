/*
 * Extends HelpMenuItem with a header resource, visibility and banner flags that default to visible
 * and non-banner, and optional discount text; the four shared fields pass to the parent.
 */
package com.norbeto.data.models

import helpmenu.AccountItemId
import helpmenu.HelpMenuItem

data class AccountListModel(
    override var itemId: AccountItemId,
    override var startImageVector: Int,
    override var textResourceId: Int,
    override var endImageVector: Int,
    val header: Int,
    val isVisible: Boolean = true,
    val isBanner: Boolean = false,
    val totalDiscount: String? = null
) : HelpMenuItem(itemId, startImageVector, textResourceId, endImageVector = endImageVector)
