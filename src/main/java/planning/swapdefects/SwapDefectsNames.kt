package planning.swapdefects

// The sub-issue page and its actions under the names the sub-issue screen reads them by.
val AccountItemState.icon: Int get() = imageResourceId
val AccountItemState.title: Int get() = textResourceId
val AccountItemState.subIssues get() = subDefects
val AccountItemState.subIssueCount: Int get() = issueCount
val AccountItemState.selectedCount: Int get() = currentPage
val AccountItemState.description: String get() = otherDescription
/** The defect's "other" entry is shown as the free-text field instead of the list. */
val AccountItemState.isLastPage: Boolean get() = hasOtherIssue

fun SwapDefectsViewModel.onContinue() = onNextPressed()
fun SwapDefectsViewModel.updateDescription(description: String) = updateOtherDescription(description)
fun SwapDefectsViewModel.toggleSelection(index: Int) = toggleSubDefect(index)
