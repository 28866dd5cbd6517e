/*
 * Lays out a subscription card's price text inside a ConstraintLayout scope, pinning it to the
 * parent's top-right corner. When the card's offer flag is true, the initial rate is struck
 * through and the current rate with a per-month label is stacked below it in bold; otherwise only
 * the rate appears, undecorated. Each composition resets the scope and creates fresh refs, and the
 * helpers hash is compared before and after to notify the caller.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.norbeto.R
import com.norbeto.presentation.theme.appTypography

/**
 * Silences the warning from invoke's local scope shadowing the constructor property.
 */
@Suppress("NAME_SHADOWING")
internal class SubscriptionBikeCardLayout(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val card: PrilaLioCard,
) {

    @Composable
    fun invoke() {
        val scope = scope
        // Captured before reset so the final check can detect whether this pass changed the
        // helpers.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        val (rateRef, previousRateRef) = scope.createRefs()

        // The flag is nullable, so null counts as no offer.
        val stylingForPreviousRate = if (card.isOfferApplied == true) TextDecoration.LineThrough else TextDecoration.None

        // With an offer applied, the initial rate is shown struck through above the discounted rate
        (if (card.isOfferApplied == true) card.initialRate else card.rate)?.also { rate ->
            Text(
                text = rate,
                modifier = scope.constrainAs(modifier = Modifier.padding(top = 4.dp), ref = rateRef) {
                    top.linkTo(anchor = parent.top)
                    end.linkTo(anchor = parent.end)
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography.body2.copy(textDecoration = stylingForPreviousRate)
            )
        }

        // With an offer but a null rate, only the struck initial rate shows.
        if (card.isOfferApplied == true && card.rate != null) {
            Text(
                text = "${card.rate} ${stringResource(R.string.per_month_label)}",
                modifier = scope.constrainAs(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    ref = previousRateRef,
                    remember(rateRef) {
                        {
                            top.linkTo(anchor = rateRef.bottom)
                            end.linkTo(anchor = parent.end)
                        }
                    }
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography.body2.copy(
                    fontWeight = FontWeight.W700
                )
            )
        }

        // A changed hash means the constraints differ, so the owner is notified.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }}
