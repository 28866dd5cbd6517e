/*
 * Shows the get-help landing screen: a top app bar over a divider and a scrolling list of help
 * options taken from the view model's state. Row clicks go to the view model as
 * RowSelectorItemIDs, and the view model answers with navigation events. The screen collects those
 * events and either starts an activity itself or hands the move back to the view model. The
 * content composables below hold no state of their own and only pass the list and the click
 * callback down.
 */
package com.norbeto.presentation.ui.get_help.landing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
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
import com.norbeto.presentation.components.selector.ItemRowList
import com.norbeto.presentation.components.selector.model.RowSelectorItemIDs
import com.norbeto.presentation.components.selector.model.RowSelectorListModel
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.ui.lost.LostActivity
import com.norbeto.presentation.ui.lost.MissingItem
import com.norbeto.presentation.ui.lost_key.NorsaLiaActivity
import app.config.DisposableLifecycleEffect
import kotlinx.coroutines.flow.collectLatest

@Composable
fun GetHelpLandingScreen(
    model: GetHelpLandingViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit
) {
    // Collection runs only while the lifecycle is at least STARTED, so the list stays current
    // whenever the screen is visible.
    val uiState by model.state.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Runs on every resume, including the return from LostActivity or NorsaLiaActivity, so the view
    // model can react each time the screen is shown again.
    DisposableLifecycleEffect(
        onResume = model::onLifecycleResume
    )

    // The Unit key starts the collector once when the screen enters composition and cancels it
    // when the screen leaves.
    LaunchedEffect(Unit) {
        model.navigationEvents.collectLatest {
            // Any Events subtype not matched below falls into the empty else branch and is ignored
            // on this screen.
            when (it) {
                is Events.ToObbeTraScreen -> {
                    // This screen change is not made here; the view model is told to carry it out.
                    model.onNavigateToObbeTraScreen()
                }
                is Events.ToReportDorleNo -> {
                    // BIKE and KEY (below) open the same LostActivity, and only the MissingItem
                    // argument differs between them.
                    LostActivity.start(context, MissingItem.BIKE)
                }
                is Events.ToOldNorsaLia -> {
                    LostActivity.start(context, MissingItem.KEY)
                }
                is Events.ToNewNorsaLia -> {
                    // Unlike the old key flow, this event opens a separate activity through the
                    // intent that activity builds for itself.
                    context.startActivity(NorsaLiaActivity.getStartIntent(context))
                }
                is Events.ToSupportScreen -> {
                    model.onNavigateToSupportScreen()
                }
                else -> {}
            }
        }
    }

    // On back, the press is logged through the view model first, then the caller's handler runs.
    ScaffoldWithTopAppBar(
        enableDefaultScreenPadding = false,
        topBarPadding = 20.dp,
        subTitlePadding = 20.dp,
        title = R.string.get_help_sub_title,
        showSubTitle = false,
        onNavigateBack = { model.logBackButton(); onNavigateBackHandler() }
    ) { paddings ->
        GetHelpLandingScreenContent(
            paddingValues = paddings,
            itemList = uiState.itemList,
            onItemClick = model::onItemListClick
        )
    }
}

@Composable
fun GetHelpLandingScreenContent(
    paddingValues: PaddingValues,
    itemList: List<RowSelectorListModel>,
    onItemClick: (RowSelectorItemIDs) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The divider sits 16.dp below the top and separates the app bar from the list.
        Divider(
            modifier = Modifier.padding(top = 16.dp),
            color = Palette.borderGray,
            thickness = 1.dp
        )

        HelpOptionsList(
            itemList = itemList,
            onItemClick = onItemClick
        )
    }
}

@Composable
fun HelpOptionsList(
    itemList: List<RowSelectorListModel>,
    onItemClick: (RowSelectorItemIDs) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The index is unused and no key is given, so rows are matched by their position in the
        // list.
        itemsIndexed(itemList) { _, item ->
            HelpOptionsItemList(item, onItemClick)
        }
    }
}

@Composable
fun HelpOptionsItemList(
    item: RowSelectorListModel,
    onItemClick: (RowSelectorItemIDs) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The callback is passed through unchanged, so a row's ID reaches model::onItemListClick.
        ItemRowList(item = item, onItemClick = onItemClick)
    }
}
