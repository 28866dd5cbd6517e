/*
 * Holds the sub-issue screen's immutable state, which the view model replaces through copy on
 * every change.
 */
package com.norbeto.presentation.ui.get_help.sub_issue

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norbeto.data.models.defects.SubDefects

/**
 * Starts on page 1 of 0, with 0 resource ids until the first defect is loaded.
 */
data class BikeSubIssueSelectionViewState(
    val listOfSubIssues: List<SubDefects> = arrayListOf(),
    val currentPageNumber: Int = 1,
    val totalPageNumber: Int = 0,
    @DrawableRes val issueDrawableResourceId: Int = 0,
    @StringRes val issueResourceId: Int = 0,
    val description: String = "",
    val isOtherIssueSelected: Boolean = false,
)
