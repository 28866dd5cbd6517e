/*
 * Shows the first of four steps of a lost-key request: a key surcharge line and then either a list
 * of missing keys to pick (for an e-bike) or a static keys image. KeySelectionScreen collects the
 * view model's state and passes the e-bike flag, currency and price to BikeContent. It also passes
 * the view model's keyItems and toggleSelection, which go down through MissingKeys to one
 * MissingKeysItem per item. Each row reports only its list index back to toggleSelection, and each
 * row's colours come from the isSelected value of the item it is given.
 */
package com.norbeto.presentation.ui.lost_key.key_selection

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norbeto.R
import com.norbeto.data.models.lost_key.NorsaLiaItem
import com.norbeto.presentation.components.StepProgressViewToolbar
import com.norbeto.presentation.components.buttons.BottomBarButtons
import com.norbeto.presentation.components.calculateBikeKeysPrice
import com.norbeto.presentation.theme.AppTheme
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.walsheimTypography
import app.config.DisposableLifecycleEffect

/**
 * Hosts the step inside the app theme, with a progress toolbar on top and a continue button at the
 * bottom that leads to the photo step.
 */
@Composable
fun KeySelectionScreen(
    viewModel: KeySelectionViewModel,
    onBackButton: () -> Unit,
    onNavigateToTakePhoto: () -> Unit,
    onResume: () -> Unit
) {
    // The caller's onResume goes to the lifecycle effect rather than being invoked in the
    // composable body, so composing or recomposing does not run it.
    DisposableLifecycleEffect(
        onResume = onResume
    )

    // Collection runs only while the lifecycle is at least STARTED, and each new state recomposes
    // this screen.
    val viewState by viewModel.state.collectAsStateWithLifecycle()

    AppTheme {
        Scaffold(
            topBar = {
                StepProgressViewToolbar(
                    onBackButton = onBackButton,
                    totalSteps = 4,
                    currentStep = 1,
                    headerText = R.string.key_selection_header,
                )
            }
        ) { it ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(it.calculateBottomPadding())
            ) {
                // The weight gives this box the height left over after the bottom buttons, and
                // maxHeight is measured on that. For example, 280dp left counts as a small screen.
                BoxWithConstraints(modifier = Modifier.weight(1f)) {
                    BikeContent(
                        isEbike = viewState.isEbike,
                        keyItems = viewModel.keyItems,
                        toggleSelection = viewModel::toggleSelection,
                        isDeviceScreenSmall = (maxHeight < 300.dp),
                        currency = viewState.currency,
                        price = viewState.price,
                    )
                }
                // Non-e-bike requests can always continue. For an e-bike, the view model is asked
                // during composition, so the button's enabled state is re-read on each
                // recomposition of this screen.
                BottomBarButtons(
                    onTopButtonClick = onNavigateToTakePhoto,
                    onTopButtonText = R.string.appointment_time_picker_continue_button,
                    isTopButtonEnabled = if (viewState.isEbike) viewModel.isAtLeastOneItemSelected() else true
                )
            }
        }
    }
}

/**
 * Shows the surcharge text, then picks key selection or an image by bike type.
 */
@Composable
private fun BikeContent(
    isEbike: Boolean,
    keyItems: List<NorsaLiaItem>,
    toggleSelection: (Int) -> Unit,
    isDeviceScreenSmall: Boolean = false,
    currency: String,
    price: Long?
) {
    Column(modifier = Modifier) {
        Spacer(modifier = Modifier.height(20.dp))
        // The string gets two arguments: currency followed by the single price, and currency
        // followed by calculateBikeKeysPrice for 2 keys. For example, currency "€" with price 25
        // gives "€25" as the first argument.
        Text(
            text = stringResource(
                R.string.key_request_key_selection_surcharge,
                currency + price,
                currency + calculateBikeKeysPrice(price, 2, currency)
            ),
            style = walsheimTypography.h5
        )
        // Only e-bikes get the selectable list, and only there does selection gate the continue
        // button.
        if (isEbike) {
            MissingKeys(
                keyItems = keyItems,
                toggleSelection
            )
        } else {
            // On small screens the image is 180dp with 20dp top padding; otherwise it is 270dp
            // with 40dp. Crop fills the square without letterboxing.
            Image(
                painter = painterResource(R.drawable.ic_keys),
                contentDescription = "",
                modifier = Modifier
                    .size(if (isDeviceScreenSmall) 180.dp else 270.dp)
                    .align(Alignment.CenterHorizontally)
                    .padding(top = if (isDeviceScreenSmall) 20.dp else 40.dp),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Lists the selectable keys under a header, in keyItems order.
 */
@Composable
private fun MissingKeys(keyItems: List<NorsaLiaItem>, onItemClick: (Int) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 47.dp)
    ) {
        Text(
            text = stringResource(R.string.key_selection_missing_header),
            style = walsheimTypography.h4
        )
        Spacer(Modifier.height(20.dp))
        LazyColumn {
            // Lazy list keys must be unique, so no two items may share a hashCode. The index
            // passed on must match the item's position in the list that toggleSelection works on.
            itemsIndexed(keyItems, key = { _, item -> item.hashCode() }) { index, item ->
                MissingKeysItem(item = item, index = index,onItemClick)
            }
        }
    }
}

@Composable
private fun MissingKeysItem(item: NorsaLiaItem, index: Int,onItemClick: (Int) -> Unit) {
    // Wrapping the card in a button makes the whole row clickable. With zero elevation and zero
    // content padding, the card fills the button without a shadow or inset.
    Button(
        onClick = { onItemClick(index) },
        modifier = Modifier.padding(bottom = 15.dp),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        shape = RoundedCornerShape(3.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (item.isSelected) Palette.swapBlue else Palette.white,
            if (item.isSelected) Palette.swapBlue else Palette.white
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        // A selected item gets the activeStatus background and border. An unselected one stays
        // white with a grey border.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(3.dp),
            backgroundColor = if (item.isSelected) Palette.activeStatus else Palette.white,
            border = BorderStroke(
                1.dp,
                if (item.isSelected) Palette.activeStatus else Palette.borderGray
            )
        ) {
            Row(
                modifier = Modifier.padding(20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(item.text),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = walsheimTypography.h4,
                )
                val checked by remember { mutableStateOf(item.isSelected) }
                // Tapping the checkbox sends the same index as tapping the row, so both paths
                // toggle the same item.
                Checkbox(
                    checked = checked,
                    onCheckedChange = { onItemClick(index) },
                    modifier = Modifier
                        .size(25.dp)
                        .align(Alignment.CenterVertically),
                    colors = CheckboxDefaults.colors(
                        checkedColor = Palette.white,
                        uncheckedColor = Palette.borderGray,
                        checkmarkColor = Palette.activeStatus
                    )
                )
            }
        }
    }
}

/**
 * Preview of a selected row with index 0 and a click handler that does nothing.
 */
@Composable
fun PreviewMissingKeysItemSelected() {
    MissingKeysItem(item = NorsaLiaItem(0, R.string.item_battery_lock, true), 0) { }
}

/**
 * Preview of an unselected row, built the same way as the selected one.
 */
@Composable
fun PreviewMissingKeysItemUnSelected() {
    MissingKeysItem(item = NorsaLiaItem(0, R.string.item_ring_lock, false), 0) { }
}
