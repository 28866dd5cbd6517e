/*
 * Lays out an active subscription card as two side-by-side columns inside a ConstraintLayout scope
 * supplied by the caller. The left column holds subscription type and start date. The right column
 * holds the optional rate title, the rate block drawn by SubscriptionStatusContent in its own
 * nested ConstraintLayout, and the bike category. Fixed headings come from string resources. The
 * value under each heading appears only when its card field is non-null, except the start date,
 * which falls back to empty text.
 */
package app.prilalio

import com.norbeto.R
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.config.DateFormats
import app.ui.theme.Typography
import app.ui.theme.bodyLarge
import app.ui.theme.bodyMedium

/**
 * Content creates its references and guideline in scope, so it must be called from within that
 * scope's ConstraintLayout content.
 */
class ActiveSubscriptionContent(
    private val scope: ConstraintLayoutScope,
    private val card: PrilaLioCard,
) {
    @Composable
    fun Content() {
        // Each reference anchors a whole column, not a single Text: the first the left column
        // (type and start date), the second the right column (rate and category).
        val (subscriptionTypeLabel, subscriptionTypeValue) = scope.createRefs()

        // vertical guideline splitting the card into two halves
        val divider = scope.createGuidelineFromStart(0.5f)

        // Both columns link their top to the parent top, so they start level, and their widths
        // come from the guideline rather than from their content.
        Column(
            modifier = with(scope) {
                Modifier
                    .constrainAs(subscriptionTypeLabel) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(divider)
                        // fillToConstraints makes the column exactly as wide as the span from the
                        // parent start to the guideline, for example 180dp of a 360dp-wide layout.
                        width = Dimension.fillToConstraints
                    }
                    .fillMaxWidth()
            }
        ) {
            //region Subscription
            Text(
                text = stringResource(R.string.subscription_type),
                modifier = Modifier
                    .fillMaxWidth(),
                style = Typography.mediumTypography.bodyLarge.copy(fontWeight = FontWeight.W600)
            )

            // subscriptionType is a string resource id; when it is null the value line is skipped
            // and the Spacer follows the heading directly.
            card.subscriptionType?.let {
                Text(
                    text = stringResource(it),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.mediumTypography.bodyLarge
                )
            }
            //endregion

            Spacer(modifier = Modifier.height(20.dp))

            //region start date
            Text(
                text = stringResource(R.string.start_date),
                modifier = Modifier
                    .fillMaxWidth(),
                style = Typography.mediumTypography.bodyLarge.copy(fontWeight = FontWeight.W600)
            )
            // A null start date gives empty text so the value Text is still composed; otherwise
            // the date goes to DateFormats.reformatDate with dd-MM-yyyy.
            val startDateText = card.startDate?.let {
                DateFormats.reformatDate(
                    it,
                    "dd-MM-yyyy"
                )
            } ?: ""
            Text(
                text = startDateText,
                modifier = Modifier
                    .padding(top = 4.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Typography.mediumTypography.bodyLarge
            )
            //endregion
        }

        Column(
            modifier = with(scope) {
                Modifier
                    .fillMaxWidth()
                    .constrainAs(subscriptionTypeValue) {
                        top.linkTo(parent.top)
                        // Mirrors the left column: it spans from the guideline to the parent end
                        // and takes the other half of the width.
                        start.linkTo(divider)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
            }
        ) {
            //region rate
            card.rateTitleRes?.let {
                // Unlike the other headings, this one is optional, shown only when rateTitleRes
                // holds a resource id.
                Text(
                    text = stringResource(it),
                    modifier = Modifier
                        .fillMaxWidth(),
                    style = Typography.mediumTypography.bodyMedium.copy(fontWeight = FontWeight.W600)
                )
            }
            // The nested layout gives SubscriptionStatusContent its own scope, so its rate
            // references are positioned within this full-width box, not against the card's
            // columns.
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                SubscriptionStatusContent(this, card).Content()
            }
            //endregion

            Spacer(modifier = Modifier.height(20.dp))

            //region assetCategory
            Text(
                text = stringResource(R.string.bike_category),
                modifier = Modifier
                    .fillMaxWidth(),
                style = Typography.mediumTypography.bodyMedium.copy(fontWeight = FontWeight.W600)
            )
            // assetCategory is already a String and is shown as is; when it is null, nothing
            // follows the heading.
            card.assetCategory?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.mediumTypography.bodyLarge
                )
            }
            //endregion
        }
    }
}
