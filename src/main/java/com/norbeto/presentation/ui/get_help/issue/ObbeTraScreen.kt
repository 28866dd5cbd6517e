/*
 * Shows a list of bike defects the user can pick several of, with a continue button that is
 * enabled once at least one is selected. The screen reads the e-bike flag from the view model's
 * state flow and the defect list from the view model, then passes both down to the content and
 * list composables. Taps travel back up as list indices to the view model's toggle handler. The
 * continue and back actions call the view model, and the back action also calls the caller's
 * handler.
 */
package com.norbeto.presentation.ui.get_help.issue

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norbeto.R
import com.norbeto.data.models.defects.DefectType
import com.norbeto.data.models.defects.Defects
import com.norbeto.presentation.components.ScaffoldWithTopAppBar
import com.norbeto.presentation.components.buttons.BottomButton
import com.norbeto.presentation.components.selector.ItemRowMultiSelector
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier
import com.norbeto.presentation.ui.get_help.common.innerColumnModifier
import com.norbeto.presentation.ui.get_help.issue.model.BikeIssuesModelListFactory
import app.config.DisposableLifecycleEffect

@Composable
fun ObbeTraScreen(
    model: ObbeTraViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit
) {
    // Collects the state only while the lifecycle is at least STARTED, so the e-bike flag stops
    // updating while the screen is in the background.
    val uiState by model.state.collectAsStateWithLifecycle()

    // Hooks the view model's resume handler to lifecycle resume events, so it runs again each time
    // the screen comes back to the foreground.
    DisposableLifecycleEffect(
        onResume = model::onLifecycleResume
    )

    ScaffoldWithTopAppBar(
        enableDefaultScreenPadding = false,
        topBarPadding = 20.dp,
        subTitlePadding = 20.dp,
        title = R.string.issue_selection_header_text,
        showSubTitle = false,
        onNavigateBack = {
            model.logOnBackNavigation()
            onNavigateBackHandler()
        }
    ) { paddingValues ->
        ObbeTraScreenContent(
            paddingValues = paddingValues,
            listOfIssues = model.defectsItemList,
            enableButton = model.isAtLeastOneItemSelected(),
            isEbike = uiState.isEbike,
            onItemSelected = model::toggleSelection,
            onNextStep = model::onContinue
        )
    }
}

@Composable
fun ObbeTraScreenContent(
    paddingValues: PaddingValues,
    listOfIssues: List<Defects>,
    enableButton: Boolean,
    isEbike: Boolean,
    onItemSelected: (Int) -> Unit,
    onNextStep: () -> Unit
) {
    // Box stacks its children, so the continue button is drawn over the list rather than below it.
    Box(
        modifier = Modifier.boxWrapperModifier(paddingValues = paddingValues),
        contentAlignment = Alignment.TopStart
    ) {
        BikeIssueList(
            listOfIssues,
            isEbike = isEbike,
            onItemSelected
        )

        BottomButton(
            text = stringResource(id = R.string.appointment_time_picker_continue_button),
            enabled = enableButton,
            modifier = getHelpButtonModifier().width(170.dp),
            onClick = onNextStep
        )
    }
}

@Composable
fun BikeIssueList(
    issueList: List<Defects>,
    isEbike: Boolean,
    onItemSelected: (Int) -> Unit
) {
    LazyColumn(
        modifier = Modifier.innerColumnModifier()
    ) {
        // The index passed to the selection callback is the item's position in the full list, not
        // among visible rows, so hidden items do not shift it. Keys come from hashCode, so items
        // in one list need distinct hash codes for the lazy list to accept them.
        itemsIndexed(
            items = issueList,
            key = { _, issueItem -> issueItem.hashCode() }
        ) { index, item ->
            if (isItemVisible(item, isEbike)) {
                ItemRowMultiSelector(item, index, onItemSelected)
            }
        }
        // Trailing space after the last item
        item {
            // The extra 80dp lets the last rows scroll out from under the overlaid button.
            Spacer(modifier = Modifier.height(80.dp))
        }
    }
}

@Preview
@Composable
fun BikeIssueItemListPreview() {
    // With isEbike false, both sample items have isVisible true and so both rows are drawn. The
    // first is shown selected, and the empty lambda ignores taps.
    BikeIssueList(
        listOf(
            Defects(
                textResourceId = R.string.defect_rearwheel_name,
                imageResourceId = R.drawable.ic_bike_back_wheel,
                isVisible = true,
                defectType = DefectType.BACK_WHEEL,
                isSelected = true,
                listOfSubDefects = BikeIssuesModelListFactory.listOfBackWheelSubIssues,
                swapName = ""
            ),

            Defects(
                textResourceId = R.string.label_battery,
                imageResourceId = R.drawable.ic_ebike_battery,
                defectType = DefectType.BATTERY,
                isVisible = true,
                listOfSubDefects = BikeIssuesModelListFactory.listOfBatterySubIssues,
                swapName = ""
            )
        ),
        false
    ) {}
}

// An item is shown when its visibility flag differs from the bike type flag
private fun isItemVisible(item: Defects, isEbike: Boolean) = item.isVisible != isEbike
