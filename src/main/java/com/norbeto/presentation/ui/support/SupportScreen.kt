/*
 * Renders a support screen driven by SupportViewModel: a centered spinner while its state reports
 * loading, otherwise a divider above a lazily built list of option rows. Row clicks go to the view
 * model's onItemListClick, and the view model replies through navigationEvents, which the screen
 * turns into browser, email or phone-call intents using the current context. Dialog state is
 * collected separately and handed to SharedDialogs with the same event flow. The view model's
 * onLifecycleResume is passed as the onResume callback of DisposableLifecycleEffect.
 */
package com.norbeto.presentation.ui.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norbeto.R
import com.norbeto.common.Events
import com.norbeto.presentation.components.ScaffoldWithTopAppBar
import com.norbeto.presentation.components.dialog.SharedDialogs
import com.norbeto.presentation.components.selector.ItemRowList
import com.norbeto.presentation.components.selector.model.RowSelectorItemIDs
import com.norbeto.presentation.components.selector.model.RowSelectorListModel
import com.norbeto.presentation.theme.Palette
import app.config.DisposableLifecycleEffect
import com.norbeto.utils.startOpenBrowserIntent
import com.norbeto.utils.findActivity
import com.norbeto.utils.launchEmailIntent
import com.norbeto.utils.openCallActivityWithPhoneNumber
import kotlinx.coroutines.flow.collectLatest

@Composable
fun SupportScreen(
    mViewModel: SupportViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit
) {
    // Collecting with the lifecycle pauses collection while the screen is below the started state,
    // so state emitted in the background is picked up only on return.
    val uiState by mViewModel.state.collectAsStateWithLifecycle()
    val dialogState by mViewModel.dialogState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    DisposableLifecycleEffect(onResume = mViewModel::onLifecycleResume)

    // Handles the one-off navigation events emitted by the view model
    LaunchedEffect(Unit) {
        // Keyed on Unit, this collector starts once when the screen enters composition and is not
        // restarted by recomposition. collectLatest cancels an event's handling if a newer one
        // arrives first. The email branch resolves the hosting activity through findActivity,
        // while the other two use the context directly.
        mViewModel.navigationEvents.collectLatest { navEvent ->
            when (navEvent) {
                is Events.ToOpenBrowser -> context.startOpenBrowserIntent(navEvent.url)
                is Events.ToOpenEmailIntent -> context.findActivity().launchEmailIntent(navEvent.email)
                is Events.ToOpenCallActivity -> openCallActivityWithPhoneNumber(navEvent.userCountryCode, context)
            }
        }
    }

    // Receives the same navigationEvents flow that the effect above collects, alongside the dialog
    // state.
    SharedDialogs(
        dialogState = dialogState,
        navigationEvents = mViewModel.navigationEvents,
        confirmationPositiveText = R.string.alert_ok,
    )
    ScaffoldWithTopAppBar(
        enableDefaultScreenPadding = false,
        topBarPadding = 20.dp,
        subTitlePadding = 20.dp,
        title = R.string.support_sub_title,
        showSubTitle = false,
        onNavigateBack = onNavigateBackHandler
    ) { paddingValues ->
        if (uiState.loading) {
            // While loading is true, the whole scaffold body is replaced by a 50dp spinner
            // centered in the full area, so the list is not shown at all.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(50.dp)
                )
            }
        } else {
            // Clicks are passed as a reference to onItemListClick, so each row's
            // RowSelectorItemIDs reaches the view model unchanged.
            SupportScreenContent(
                paddingValues = paddingValues,
                itemList = uiState.itemList,
                onItemClick = mViewModel::onItemListClick,
            )
        }
    }
}

@Composable
fun SupportScreenContent(
    paddingValues: PaddingValues,
    itemList: List<RowSelectorListModel>,
    onItemClick: (RowSelectorItemIDs) -> Unit,
) {
    // Only the scaffold's bottom padding is read, and padding with a single Dp applies it to every
    // side: a 56dp bottom inset gives the column 56dp on all four edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A 1dp border-gray line, pushed down 16dp, separates the top bar area from the options.
        Divider(
            modifier = Modifier.padding(top = 16.dp),
            color = Palette.borderGray,
            thickness = 1.dp
        )

        SupportOptionsList(
            itemList = itemList,
            onItemClick = onItemClick
        )
    }
}

@Composable
fun SupportOptionsList(
    itemList: List<RowSelectorListModel>,
    onItemClick: (RowSelectorItemIDs) -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // The index is ignored and no key is given, so rows are identified by position. An empty
        // list leaves only the divider visible.
        itemsIndexed(itemList) { _, model ->
            SupportOptionsItemList(
                item = model,
                onItemClick = onItemClick
            )
        }
    }
}

@Composable
fun SupportOptionsItemList(
    item: RowSelectorListModel,
    onItemClick: (RowSelectorItemIDs) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Every row uses the swapBlue text color, and a click reports that row's ID through
        // onItemClick.
        ItemRowList(
            itemTextColor = Palette.swapBlue,
            item = item,
            onItemClick = onItemClick
        )
    }
}
