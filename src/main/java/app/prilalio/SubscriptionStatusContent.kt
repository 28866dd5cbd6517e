/*
 * Shows a card's rate and, during a promotion, a second bold promotional rate beside it, inside a
 * ConstraintLayout scope supplied by the caller. Content creates two references in that scope. The
 * first rate Text is pinned to the top start. The promotional Text is constrained by
 * DividerConstraintsLambda to start 8dp after the first rate and fill the rest of the width.
 * Content must run inside that scope's ConstraintLayout, as ActiveSubscriptionContent does.
 */
package app.prilalio

import com.norbeto.R
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.theme.Typography
import app.ui.theme.bodyLarge

class SubscriptionStatusContent(
    private val scope: ConstraintLayoutScope,
    private val card: PrilaLioCard,
) {
    @Composable
    fun Content() {
        val (rateLabel, rateValue) = scope.createRefs()
        // the decoration of the shown rate depends on whether an offer applies
        val rateDecoration = if (card.offerApplied == true) TextDecoration.LineThrough
        else TextDecoration.None
        // With offerApplied true, the first Text shows initialRate struck through and the second
        // shows rate with the promotion label; with false or null, only rate appears, undecorated.
        val rate = when (card.offerApplied) {
            true -> card.initialRate
            else -> card.rate
        }
        rate?.let {
            Text(
                text = it,
                modifier = with(scope) {
                    Modifier
                        .padding(top = 4.dp)
                        .constrainAs(rateLabel) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        }
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Typography.mediumTypography.bodyLarge.copy(textDecoration = rateDecoration)
            )
        }

        // the offer rate is only shown for a promotion
        if (card.offerApplied == true) {
            // remember keeps one constraints instance across recompositions and creates a new one
            // only when the rateLabel reference changes.
            val offerRateConstraints = remember(rateLabel) { DividerConstraintsLambda(rateLabel) }
            val offerRate =
                "${card.rate} ${stringResource(R.string.on_a_promotion)}"
            Text(
                text = offerRate,
                modifier = with(scope) {
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp)
                        .constrainAs(rateValue, offerRateConstraints)
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Typography.mediumTypography.bodyLarge.copy(fontWeight = FontWeight.W600)
            )
        }
    }
}
