/*
 * Draws the first step of the report from DorleNoViewModel's state: a spinner while loading,
 * DorleNoScreen on success, and a full-screen error whose retry calls reloadBike. The continue
 * button on the success screen opens a bottom sheet, and each button first calls the view model's
 * matching tracking method before it acts. Links go through viewModel.openUrl, and the route opens
 * the browser when the events flow delivers ToOpenBrowser.
 */
package app.dorleno

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics6.TrackScreenViewEvent
import app.config.openUrl
import app.dialog.SharedDialog
import app.navigation2.ScreenEffect
import com.norbeto.R
import com.norbeto.presentation.ui.missing_bike.start.DorleNoScreen
import com.norbeto.presentation.ui.missing_bike.start.ModalBottomSheetContent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import presentation.components.error.ErrorFullScreen
import ui.components.ModalBottomSheet
import ui.components.ScaffoldWithTopAppBar

/**
 * First screen of the missing-bike report: the next steps, and a sheet that points Dutch users to
 * the lost-and-found depot, lets the frame number be copied, and goes on to the report.
 */
@Composable
fun dorleNoStartRoute(
    viewModel: DorleNoViewModel = hiltViewModel(),
    popUp: () -> Unit,
) {
    // state picks loading, content or error below, and it also decides whether the sheet has
    // content: any state other than Success leaves the sheet empty.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // dialogState comes from a separate flow and only feeds SharedDialog.
    val dialogState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Used by the sheet's copy action, which tracks the click before putting the frame number on
    // the clipboard.
    val clipboard = LocalClipboardManager.current

    TrackScreenViewEvent("missing_bike_start")

    // Keyed on Unit, so collection starts once when the route enters composition and is cancelled
    // when it leaves, not on each recomposition.
    LaunchedEffect(Unit) {
        // Only ToOpenBrowser is handled here; SharedDialog below is given the same events flow.
        viewModel.events.collectLatest {
            if (it is ScreenEffect.ToOpenBrowser) context.openUrl(it.url)
        }
    }

    SharedDialog(dialogState, viewModel.events)

    // Both the sheet content and the screen receive sheetState: the screen's continue button shows
    // the sheet and the sheet's close button hides it, each in a launched coroutine.
    ModalBottomSheet(
        sheetGesturesEnabled = true,
        skipHalfExpanded = true,
        sheetContent = { sheetState ->
            (state as? DorleNoViewModel.Outcome.Success)?.let { success ->
                ModalBottomSheetContent(
                    bikeFrameNumber = success.bikeFrameNumber,
                    depotWebsiteUrl = success.dutchDepotUrl,
                    onDepotUrlClick = { url ->
                        viewModel.trackLostAndFoundClicked()
                        viewModel.openUrl(url)
                    },
                    onCopyTextToClipBoard = { text ->
                        viewModel.trackCopyNumberClicked()
                        clipboard.setText(AnnotatedString(text))
                    },
                    onContinueClick = { viewModel.onReportDorleNo() },
                    onIFoundMyBikeClick = { viewModel.navigateToSupportOverview() },
                    onCloseBottomSheet = {
                        viewModel.trackClosed()
                        launch { sheetState.hide() }
                    },
                )
            }
        },
    ) { sheetState ->
        ScaffoldWithTopAppBar(
            titleResId = R.string.missing_bike_start_sub_header,
            onNavigateBack = {
                viewModel.trackBackPressed()
                popUp()
            },
        ) { paddingValues ->
            when (val current = state) {
                is DorleNoViewModel.Outcome.Loading -> Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(modifier = Modifier.size(50.dp))
                }

                is DorleNoViewModel.Outcome.Success -> DorleNoScreen(
                    paddingValues = paddingValues,
                    extraCostUrl = current.extraCostsUrl,
                    onContinueClick = {
                        viewModel.trackOpenModalClicked()
                        launch { sheetState.show() }
                    },
                    onExtraCostUrlClick = {
                        viewModel.trackMoreInfoClicked()
                        viewModel.openUrl(current.extraCostsUrl)
                    },
                )

                is DorleNoViewModel.Outcome.Failure -> ErrorFullScreen(
                    iconRes = R.drawable.ic_error_not_smooth,
                    titleRes = R.string.home_error_not_so_smooth,
                    messageRes = R.string.home_error_description,
                    buttonTextRes = R.string.home_error_retry,
                    onActionButtonClick = { viewModel.reloadBike() },
                )
            }
        }
    }
}
