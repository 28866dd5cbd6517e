/*
 * Base class for multi-select rows, holding a text resource, an optional drawable and a mutable
 * selection flag that starts false.
 */
package com.norbeto.presentation.components.selector.model

abstract class RowMultiSelectorListModel(
    var textResourceId: Int,
    var drawableResourceId: Int? = null,
    var isSelected: Boolean = false
)
