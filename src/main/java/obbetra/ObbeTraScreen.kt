/*
 * Shows a list of selectable defects with a continue button, driven by ObbeTraViewModel. The
 * screen collects three view-model flows with lifecycle awareness: the selection state supplies
 * isEbike, the swap flag is handed to the bottom button, and uiState feeds the dialog handler. Row
 * taps go to toggleSelection with the row's index, and the button calls onContinue.
 * ObbeTraScreenContent and BikeIssueList only receive plain values and callbacks.
 */
package obbetra

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.config.DisposableLifecycleEffect
import app.ui.buttons.BottomButton
import app.ui.dialogs.DialogHandler
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier as bottomButtonModifier
import com.norbeto.presentation.ui.get_help.common.innerColumnModifier as lazyListModifier
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier as screenPadding
import app.ui.selector.ItemRowMultiSelector
import app.ui.theme.Dimensions
import app.ui.theme.Dimensions.defaultPadding
import com.norbeto.R
import com.norbeto.data.models.defects.Defects
import ui.components.scaffoldWithTopAppBar

@Composable
fun ObbeTraScreen(
    viewModel: ObbeTraViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit
) {
    // Despite its name, uiState here is the selection state; the view model's uiState is read
    // below as dialogState.
    val uiState by viewModel.selectionStateFlow.collectAsStateWithLifecycle()
    val shouldSwapScreen by viewModel.swapRequestedFlow.collectAsStateWithLifecycle()
    val dialogState by viewModel.uiState.collectAsStateWithLifecycle()

    OnLifeCycleResumeDisposableEffect {
        viewModel.trackDismiss()
    }

    DialogHandler(
        dialogState,
        viewModel.dialogActions,
        // string resource id
        titleRes = R.string.alert_ok
    )

    // isLoading is fixed at false, so the scaffold never shows its loading state from this screen.
    scaffoldWithTopAppBar(
        isLoading = false,
        horizontalPadding = defaultPadding,
        verticalPadding = defaultPadding,
        title = R.string.BBP_ProductSubscription_ObbeTra_titleWithIcon,
        showCloseButton = false,
        onNavigateBackHandler = {
            viewModel.trackScreenViewed()
            onNavigateBackHandler()
        }
    ) {

        ObbeTraScreenContent(
            paddingValues = it,
            listOfIssues = viewModel.defects,
            hasAnySelectedDefect = viewModel.hasAnySelectedDefect(),
            isEbike = uiState.isEbike,
            shouldSwapScreen = shouldSwapScreen,
            onItemSelected = viewModel::toggleSelection,
            onNextStep = viewModel::onContinue
        )
    }
}

@Composable
fun ObbeTraScreenContent(
    paddingValues: PaddingValues,
    listOfIssues: List<Defects>,
    hasAnySelectedDefect: Boolean,
    isEbike: Boolean,
    shouldSwapScreen: Boolean,
    onItemSelected: (Int) -> Unit,
    onNextStep: () -> Unit
) {
    Box(
        modifier = Modifier
            .screenPadding(paddingValues)
    ) {
        BikeIssueList(
            issueList = listOfIssues,
            isEbike = isEbike,
            onItemSelected = onItemSelected
        )

        BottomButton(
            modifier = bottomButtonModifier(),
            shouldSwapScreen = shouldSwapScreen,
            onSwapScreen = onNextStep,
            isEnabled = hasAnySelectedDefect,
            text = stringResource(id = R.string.BBP_ProductSubscription_ObbeTra_primaryBtn),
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
        modifier = Modifier.lazyListModifier()
    ) {
        // itemPosition is the index in the full list, hidden rows included, so toggleSelection
        // always receives the position in viewModel.defects. Keys come from hashCode, so two
        // defects with equal hashes would share a key.
        itemsIndexed(
            items = issueList,
            key = { itemPosition, issueItem -> issueItem.hashCode() },
            contentType = { _, _ -> null }
        ) { itemPosition, issueItem ->
            if (shouldShowIssue(issueItem, isEbike)) {
                ItemRowMultiSelector(issueItem, itemPosition, onItemSelected = onItemSelected)
            }
        }

        // Trailing spacer adds Dimensions.size8 of space after the last row.
        item {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimensions.size8)
            )
        }
    }
}

@Composable
private fun OnLifeCycleResumeDisposableEffect(onResume: () -> Unit) {
    // Forwards the callback unchanged; when it runs depends entirely on DisposableLifecycleEffect.
    DisposableLifecycleEffect(onResume)
}

private fun shouldShowIssue(defects: Defects, isEbike: Boolean): Boolean {
    // A defect is shown only when isVisible() differs from isEbike. For example, isVisible() true
    // on a non-e-bike shows it, while true on an e-bike hides it.
    return defects.isVisible() != isEbike
}
