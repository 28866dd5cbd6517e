package com.norbeto.data.models.defects

import helpmenu.SelectableItem

/**
 * Passes its own text and selection up to SelectableItem; the second constructor argument is always
 * null.
 */
data class SubDefects(
    val id: Int,
    override var textResourceId: Int,
    override var isSelected: Boolean = false,
    val isOtherIssue: Boolean = false,
    val otherIssueText: String? = null,
    val subDefectType: SubDefectType? = null,
    val remarkName: String? = null,
    val swapName: String? = null,
) : SelectableItem(textResourceId, null, isSelected)
