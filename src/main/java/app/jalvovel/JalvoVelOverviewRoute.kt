/*
 * Shows the overview of the new contract from two view-model flows. The summary state picks
 * content, error or loader, and the add-on list is drawn as rows under the contract. NewContract
 * lays the contract out as label and value rows through the private ContractRow, and it leaves out
 * rows whose data is missing.
 */
package app.jalvovel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics6.TrackScreenViewEvent
import app.ui.buttons.BottomButton
import app.ui.theme.Colors
import app.ui.theme.Typography
import com.norbeto.R
import com.norbeto.data.models.AddonEnum
import loaders.CircularProgressLoader
import popup.PersonalOfferLabel
import presentation.components.error.ErrorFullScreen
import ui.components.ScaffoldWithProgressBar

/**
 * Overview of the new contract of a bike type change: the new bike, its subscription type, price,
 * add-ons and total, then on to plan the swap.
 */
@Composable
fun JalvoVelOverviewRoute(
    viewModel: JalvoVelViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onFilterChanged: (Boolean) -> Unit,
) {
    // Any state other than Success or Failed, including the initial one, shows the loader.
    val summary by viewModel.jalvoVelFlow.collectAsStateWithLifecycle()
    // Add-ons come from their own flow, so they can change while the summary stays the same; an
    // empty list draws no add-on rows.
    val addons by viewModel.subscriptionInfoFlow.collectAsStateWithLifecycle()

    TrackScreenViewEvent("btc_overview")

    ScaffoldWithProgressBar(20.dp, false, 2, onBack, 4, R.string.title_overview, true, 20.dp) { paddingValues ->
        when (val current = summary) {
            is JalvoVelSummaries.Success -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 20.dp),
            ) {
                // The 96 dp bottom padding lets the last rows scroll clear of the button pinned at
                // the bottom with its 24 dp margin.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 96.dp)
                        .verticalScroll(rememberScrollState()),
                ) {
                    // The overview always passes true for showBikeName and showTotal, with 18 sp
                    // text and 12 dp between rows.
                    NewContract(current.contract, true, addons, true, 18.sp, 12.dp, current.currentContractEndDate)
                }
                // Order matters here: isStoreOnly is read after selectJalvoVel has run, so
                // onFilterChanged gets the value as it stands after selection.
                BottomButton(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 24.dp),
                    onClick = {
                        viewModel.selectJalvoVel()
                        onFilterChanged(viewModel.isStoreOnly)
                    },
                    text = stringResource(R.string.continueBtn),
                )
            }

            is JalvoVelSummaries.Failed -> ErrorFullScreen(
                R.drawable.a2b_support,
                R.string.error_btc,
                R.string.error_btc_content,
                R.string.close_btc,
                onBack,
            )

            else -> CircularProgressLoader()
        }
    }
}

/**
 * The new contract: bike (when showBikeName), subscription type, monthly price with the old price
 * struck through on a discount, contract period, add-ons, the monthly total (when showTotal), the
 * personal offer (its badge when it holds a saving and an end date) and when the current contract ends.
 */
@Composable
fun NewContract(
    contract: ContractUiModel,
    showBikeName: Boolean,
    addons: List<AddonEnum>,
    showTotal: Boolean,
    textSize: TextUnit,
    rowSpacing: Dp,
    currentContractEndDate: String?,
) {
    // A single base style sized by textSize; the bold and struck-through variants below are
    // copies, so every row keeps the caller's size.
    val style = Typography.mediumTypography.body1.copy(fontSize = textSize)
    Column(modifier = Modifier.fillMaxWidth()) {
        // With the bike name off, the subscription type becomes the first row and still takes
        // rowSpacing as its top padding.
        if (showBikeName) {
            Text(
                text = contract.assetCategoryName,
                modifier = Modifier.padding(top = rowSpacing),
                style = style.copy(fontWeight = FontWeight.Bold),
            )
        }
        Text(
            text = stringResource(
                if (contract.isFlexible) {
                    R.string.subscription_flexible_overview_subscription
                } else {
                    R.string.subscription_fixed_overview_subscription
                },
            ),
            modifier = Modifier.padding(top = rowSpacing),
            style = style,
        )
        ContractRow(stringResource(R.string.sub_detail_price_per_month), rowSpacing, style) {
            // On a discount both prices show: the old rate struck through in color11, then
            // discountRate. Without a discount only rate shows.
            if (contract.hasDiscount) {
                Text(
                    text = contract.rate,
                    modifier = Modifier.padding(end = 6.dp),
                    color = Colors.color11,
                    style = style.copy(textDecoration = TextDecoration.LineThrough),
                )
            }
            Text(text = if (contract.hasDiscount) contract.discountRate else contract.rate, style = style)
        }
        // A flexible contract has no fixed period.
        contract.duration.toIntOrNull()?.takeIf { !contract.isFlexible }?.let { months ->
            ContractRow(stringResource(R.string.sub_detail_contract_period), rowSpacing, style) {
                // months is passed twice, once to pick the plural form and once as the format
                // argument. A fixed contract with duration "12" shows the twelve-month text, and a
                // non-numeric duration drops the row.
                Text(text = pluralStringResource(R.plurals.months, months, months), style = style)
            }
        }
        // One row per add-on, in list order; an add-on with no rate shows an empty value rather
        // than being skipped.
        addons.forEach { addon ->
            ContractRow(stringResource(addon.stringResId), rowSpacing, style) {
                Text(text = addon.rate.orEmpty(), style = style)
            }
        }
        if (showTotal) {
            ContractRow(stringResource(R.string.order_summary_label_total_cost), rowSpacing, style) {
                // The pre-formatted totalAmount and the per-month text, joined with a single
                // space.
                Text(
                    text = "${contract.totalAmount} ${stringResource(R.string.per_month)}",
                    style = style.copy(fontWeight = FontWeight.Bold),
                )
            }
        }
        // Without a personal offer, neither the badge nor the rollover text shows. The badge also
        // needs a non-blank saving and expiration date, but the rollover text shows whenever an
        // offer exists.
        contract.personalOffer?.let { offer ->
            if (offer.offerSavingsValue.isNotBlank() && !offer.expirationDate.isNullOrBlank()) {
                PersonalOfferLabel(offer, Modifier.padding(top = rowSpacing))
            }
            // The format arguments are the offer's pricing period followed by the rollover total,
            // in that order.
            Text(
                text = stringResource(
                    R.string.overview_automatic_switch,
                    offer.pricingPeriodMonth,
                    contract.personalOfferRolloverTotalAmount,
                ),
                modifier = Modifier.padding(top = rowSpacing),
                style = style,
            )
        }
        // The row appears whenever the date is non-null; an empty string still gives a row with an
        // empty value.
        currentContractEndDate?.let {
            ContractRow(stringResource(R.string.sub_detail_contract_period_ends), rowSpacing, style) {
                Text(text = it, style = style)
            }
        }
    }
}

@Composable
private fun ContractRow(
    label: String,
    topPadding: Dp,
    style: androidx.compose.ui.text.TextStyle,
    value: @Composable () -> Unit,
) {
    // The label sits at the left and the value at the right, pushed apart across the full width by
    // SpaceBetween.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = topPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, style = style)
        // The value gets its own Row, so a value made of two texts, such as the struck-through and
        // discounted prices, stays together on the right.
        Row(verticalAlignment = Alignment.CenterVertically) { value() }
    }
}
