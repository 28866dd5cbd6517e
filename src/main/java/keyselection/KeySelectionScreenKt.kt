/*
 * Shows the first step of a lost-key flow: a price description followed by either a checklist of
 * missing keys or a single key picture. KeySelectionScreen reads state from NorsaLiaViewModel and
 * hands it to BikeContent. BikeContent formats the prices and picks the layout; for e-bikes it
 * passes the items to MissingKeys, which renders one MissingKeysItem row per item. Every row
 * reports taps back to the view model by list index. The continue button calls
 * viewModel.onContinue before it navigates to the photo step.
 */
package keyselection

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.BorderStroke
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import app.config.CurrencyFormatOptions
import app.config.CurrencyFormatter
import app.config.DisposableLifecycleEffect
import app.ui.buttons.BottomBarButtons
import com.norbeto.presentation.ui.get_help.common.innerColumnModifier as screenContent
import app.ui.theme.AppTheme
import app.ui.theme.Colors
import app.ui.theme.Typography
import com.norbeto.R
import com.norbeto.data.models.lost_key.NorsaLiaItem
import com.norbeto.presentation.components.calculateBikeKeysPrice
import ui.components.ScaffoldWithProgressBar

/**
 * Composable entry point. The caller supplies both navigation callbacks, and the view model
 * defaults to the Hilt-scoped instance for the current navigation destination.
 */
@Composable
fun KeySelectionScreen(
    viewModel: NorsaLiaViewModel = hiltViewModel(),
    onBackButton: () -> Unit,
    onNavigateToTakePhoto: () -> Unit,
) {
    // Passes the view model's onLifecycleResume to DisposableLifecycleEffect's onResume slot.
    DisposableLifecycleEffect(
        onResume = viewModel::onLifecycleResume,
    )
    // collectAsStateWithLifecycle collects the flow only while the lifecycle is at least STARTED.
    // Because every uiState.value read below happens during composition, a new state emission
    // recomposes those readers.
    val uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle()

    // Forces the light theme whatever the system setting is.
    AppTheme(darkTheme = false) {
        // This screen is step 1 of the flow's 4 steps.
        ScaffoldWithProgressBar(
            20.dp,
            false,
            1,
            {
                // The view model hears about the back action before the caller's navigation runs.
                viewModel.onBack()
                onBackButton()
            },
            4,
            R.string.key_selection_title,
            true,
            20.dp,
        ) {
            // screenContent is innerColumnModifier, renamed by its import.
            Column(Modifier.screenContent()) {
                // weight(1f) gives this box all the height the bottom buttons leave free, so
                // maxHeight measures the space the content really has. For example, 250.dp is
                // below 300.dp, so isCompact is true and the key image shrinks.
                BoxWithConstraints(Modifier.weight(1f)) {
                    // The item list is read straight from viewModel.norsaLiaItems rather than from
                    // uiState, while the flags, prices and locale data come from the collected
                    // state.
                    BikeContent(
                        isEbike = uiState.value.isEbike,
                        missingKeys = viewModel.norsaLiaItems,
                        onKeyToggle = viewModel::toggleItem,
                        isCompact = maxHeight < 300.dp,
                        currency = uiState.value.currencyISOCode,
                        country = uiState.value.userCountryCode,
                        locale = uiState.value.userLocale,
                        price = uiState.value.price,
                    )
                }

                // For e-bikes the button is enabled only once hasSelectedItems() returns true;
                // otherwise it is always enabled. A click runs onContinue first and then
                // navigates.
                BottomBarButtons(
                    onTopButtonClick = {
                        viewModel.onContinue()
                        onNavigateToTakePhoto()
                    },
                    topButtonText = R.string.drawer_lost_keys_title_menu,
                    topButtonEnabled = if (uiState.value.isEbike) viewModel.hasSelectedItems() else true,
                )
            }
        }
    }
}

/**
 * Formats the single-key price and, for e-bikes, a two-key price, then shows either the
 * missing-key checklist or a key image sized by isCompact.
 */
@Composable
private fun BikeContent(
    isEbike: Boolean,
    missingKeys: List<NorsaLiaItem>,
    onKeyToggle: (Int) -> Unit,
    isCompact: Boolean = false,
    currency: String,
    country: String?,
    locale: String?,
    price: Long?,
) {
    Column {
        Spacer(modifier = Modifier.height(20.dp))
        val simplePriceInt =
            CurrencyFormatter.formatCurrency(
                CurrencyFormatOptions(
                    currency,
                    (price?.toDouble() ?: 0).toDouble(),
                    country,
                    locale,
                ),
            )
        // Price for two keys
        val extraKeyPrice =
            calculateBikeKeysPrice(
                keyPrice = price,
                numberOfKeys = 2,
                currency = currency,
            )
        // The e-bike text takes two formatted prices; the single-key text takes only the one
        // price.
        Text(
            text =
                if (isEbike) {
                    // extraKeyPrice comes from calculateBikeKeysPrice with numberOfKeys = 2. A
                    // null result is formatted as 0, just like the single price.
                    val extraKeyPriceInt =
                        CurrencyFormatter.formatCurrency(
                            CurrencyFormatOptions(
                                currency,
                                (
                                    extraKeyPrice?.toDouble()
                                        ?: 0
                                ).toDouble(),
                                country,
                                locale,
                            ),
                        )
                    // Argument order matters: the one-key price fills the first placeholder and
                    // the two-key price fills the second.
                    stringResource(
                        R.string.key_selection_description,
                        simplePriceInt,
                        extraKeyPriceInt,
                    )
                } else {
                    stringResource(R.string.key_selection_single_key_description, simplePriceInt)
                },
            style = Typography.mediumTypography.body1,
        )
        // Only e-bikes get the selectable list; every other bike shows a static image.
        if (isEbike) {
            MissingKeys(missingKeys, onKeyToggle)
        } else {
            // With a compact height the image is 180.dp with 20.dp top padding; otherwise it is
            // 270.dp with 40.dp.
            Image(
                painter = painterResource(id = R.drawable.ic_key_black),
                contentDescription = "",
                modifier =
                    Modifier
                        .size(if (isCompact) 180.dp else 270.dp)
                        .align(Alignment.CenterHorizontally)
                        .padding(top = if (isCompact) 20.dp else 40.dp),
            )
        }
    }
}

/**
 * Shows a title above a lazily built list of the missing-key items. Each row receives its position
 * so that a toggle can name the item by index.
 */
@Composable
private fun MissingKeys(
    missingKeys: List<NorsaLiaItem>,
    onKeyToggle: (Int) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(top = 47.dp),
    ) {
        Text(
            text = stringResource(id = R.string.key_selection_missing_keys_title),
            style = Typography.mediumTypography.caption.copy(fontSize = 16.sp),
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Each item's key is its hashCode(), and LazyColumn requires every key in the list to be
        // distinct.
        LazyColumn {
            items(
                count = missingKeys.size,
                key = { index ->
                    missingKeys[index].hashCode()
                },
            ) { index ->
                MissingKeysItem(missingKeys[index], index, onKeyToggle)
            }
        }
    }
}

/**
 * One selectable row. Both the button and the checkbox call onKeyToggle with the same index, so
 * either control toggles the same item.
 */
@Composable
private fun MissingKeysItem(
    item: NorsaLiaItem,
    index: Int,
    onKeyToggle: (Int) -> Unit,
) {
    // Zero elevation and zero content padding let the inner Surface fill the button exactly. The
    // button colours switch on item.isSelected.
    Button(
        onClick = { onKeyToggle(index) },
        modifier =
            Modifier
                .padding(bottom = 15.dp),
        elevation =
            ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
            ),
        shape = RoundedCornerShape(3.dp),
        colors =
            ButtonDefaults.buttonColors(
                backgroundColor = if (item.isSelected) Colors.color05 else Colors.color02,
                contentColor = if (item.isSelected) Colors.color05 else Colors.color02,
            ),
        contentPadding = PaddingValues(0.dp),
    ) {
        // The fill and border colours also follow item.isSelected, so the row shows its selection
        // without the checkbox.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(3.dp),
            color = if (item.isSelected) Colors.color09 else Colors.color02,
            border = BorderStroke(1.dp, if (item.isSelected) Colors.color09 else Colors.color03),
        ) {
            Row(
                modifier =
                    Modifier
                        .padding(20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // item.text is a string resource id, not literal text.
                Text(
                    text = stringResource(id = item.text),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = Typography.mediumTypography.caption.copy(fontSize = 16.sp),
                )
                var isChecked by remember { mutableStateOf(item.isSelected) }
                // onCheckedChange ignores the new checked value and toggles by index, the same way
                // the button click does.
                Checkbox(
                    checked = isChecked,
                    onCheckedChange = { onKeyToggle(index) },
                    modifier =
                        Modifier
                            .size(25.dp)
                            .align(Alignment.CenterVertically),
                    colors =
                        CheckboxDefaults.colors(
                            checkedColor = Colors.color02,
                            uncheckedColor = Colors.color03,
                            checkmarkColor = Colors.color09,
                        ),
                )
            }
        }
    }
}
