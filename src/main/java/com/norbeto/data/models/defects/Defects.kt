/*
 * Describes one selectable defect, passing text, image and selection to SelectableItem and adding
 * its sub-defects plus the remark and swap names read by formatting.
 */
package com.norbeto.data.models.defects

import helpmenu.SelectableItem

data class Defects(
    override var textResourceId: Int,
    val imageResourceId: Int,
    override var isSelected: Boolean = false,
    val defectType: DefectType,
    val isVisible: Boolean = false,
    val listOfSubDefects: MutableList<SubDefects> = mutableListOf(),
    val remarkName: String,
    val swapName: String
) : SelectableItem(textResourceId, imageResourceId, isSelected)
