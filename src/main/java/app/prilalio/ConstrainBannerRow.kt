/*
 * Places a layout element below a banner and above an icon: its start lines up with the banner's
 * start, it sits 16dp under the banner, its end reaches the parent's end, and its width wraps its
 * content.
 */
package app.prilalio

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

class ConstrainBannerRow(
    private val banner: ConstrainedLayoutReference,
    private val icon: ConstrainedLayoutReference,
) {

    fun applyConstraints(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(banner.start)
        constrainAs.top.linkTo(
            anchor = banner.bottom,
            margin = 16.dp,
        )
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(icon.top)
        constrainAs.width = Dimension.wrapContent
    }
}
