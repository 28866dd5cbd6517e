/*
 * Base class for selector rows, holding an ID, start and end icon resources, a text resource and
 * optional literal text.
 */
package com.norbeto.presentation.components.selector.model

abstract class RowSelectorListModel(
    var itemId: RowSelectorItemIDs,
    var startImageVector: Int,
    var textResourceId: Int,
    var itemText: String? = null,
    var endImageVector: Int,
)
