package planning.swapdefects

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norbeto.data.models.defects.SubDefects

/**
 * The sub-issue page of one selected defect: its icon and name, its sub-defects, the free text of
 * its "other" entry, and which page of how many this is.
 */
data class AccountItemState(
    @DrawableRes val imageResourceId: Int = 0,
    @StringRes val textResourceId: Int = 0,
    val subDefects: List<SubDefects> = emptyList(),
    val hasOtherIssue: Boolean = false,
    val otherDescription: String = "",
    val currentPage: Int = 1,
    val issueCount: Int = 0,
)
