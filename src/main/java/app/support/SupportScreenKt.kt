/*
 * Builds the support screen: it shows a spinner while the view model reports loading, and
 * otherwise a divider above a list of help menu rows whose clicks go back to the view model. A
 * single effect collects the view model's events and turns browser, email and call effects into
 * platform actions using the current context. The same event flow and the banner UI state are also
 * handed to SharedDialog. The list composables hold no state and only pass each item and the click
 * callback down.
 */
package app.support

import androidx.compose.foundation.layout.Arrangement.Top
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.ui.Alignment
import com.norbeto.R
import app.config.DisposableLifecycleEffect
import app.config.findActivity
import com.norbeto.utils.openCallActivityWithPhoneNumber as openCallActivity
import app.config.sendEmail as openEmailIntent
import app.config.openUrl
import app.navigation2.ScreenEffect
import app.ui.selector.ItemRowList
import app.ui.theme.Colors
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import helpmenu.HelpMenuItem
import helpmenu.AccountItemId as RowSelectorItemIDs
import kotlinx.coroutines.flow.collectLatest
import ui.components.ScaffoldWithTopAppBar
import ui.dialog.SharedDialog

/**
 * Wraps one row in a top- and start-aligned Column; the row is drawn with the color05 background,
 * and the callback is handed to ItemRowList unchanged.
 */
@Composable
fun SupportOptionsItemList(
    item: HelpMenuItem,
    onItemClick: (itemId: RowSelectorItemIDs) -> Unit,
) {

    Column(verticalArrangement = Top, horizontalAlignment = Alignment.Start) {
        ItemRowList(
             backgroundColor=Colors.color05,
            item,
            onItemClick,
        )
    }
}

@Composable
fun SupportOptionsList(
    itemList: List<HelpMenuItem>,
    onItemClick: (itemId: RowSelectorItemIDs) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The index is discarded and no key is given, so the lazy items are identified by
        // position.
        itemsIndexed(itemList) { _, item ->
            SupportOptionsItemList(item, onItemClick)
        }

    }
}

@Composable
fun SupportScreen(
    viewModel: SupportViewModel = hiltViewModel(),
    onNavigateBackHandler:()->Unit
) {

    // Both flows are collected with lifecycle awareness, so collection pauses while the screen is
    // below the STARTED state.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val bannerState = viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    DisposableLifecycleEffect(viewModel::onLifecycleResume)
    // The Unit key starts the collector once when the screen enters composition and cancels it
    // when the screen leaves. collectLatest cancels an unfinished handler if a newer event
    // arrives. Events other than the three handled effects fall into the empty else branch and do
    // nothing here.
    LaunchedEffect(Unit) {
        viewModel.events.collectLatest { event ->
            when (event) {
                is ScreenEffect.ToOpenBrowser -> {
                    context.openUrl(event.url)
                }

                is ScreenEffect.ToOpenEmailIntent -> {
                    // The email helper is an extension on the activity found from the context, not
                    // on the context itself.
                    val activity = findActivity(context)
                    activity.openEmailIntent(event.email)
                }
                is ScreenEffect.ToOpenCallActivity -> {
                    openCallActivity(event.userCountryCode, context)
                }
                else -> {}
            }
        }

    }

    SharedDialog(
        state = bannerState.value,
        errorFlow = viewModel.events,
        buttonText = R.string.alert_ok,
    )

    ScaffoldWithTopAppBar(
        title = R.string.title_support,
        showProfile = false,
        startPadding = 20.dp,
        endPadding = 20.dp,
        navigationIcon = R.drawable.ic_support_navigation,
        showProfileMenu = false,
        showNavigationIcon = true,
        onNavigateBack = onNavigateBackHandler
    ) { paddingValues ->
        val supportState = state.value

        // Only isLoading is checked, so any state that is not loading renders the content, even
        // when itemList is empty.
        when {
            supportState.isLoading -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            )
            {
                CircularProgressIndicator(
                    modifier = Modifier.size(50.dp),
                )
            }

            else -> SupportScreenContent(
                paddingValues,
                supportState.itemList,
                onItemClick = viewModel::onItemListClick)
        }

    }
}

@Composable
fun SupportScreenContent(
    paddingValues: PaddingValues,
    itemList: List<HelpMenuItem>,
    onItemClick: (itemId: RowSelectorItemIDs) -> Unit,

    ) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues.calculateBottomPadding()), verticalArrangement = Top

    ) {
        Divider(modifier = Modifier.padding(top = 16.dp), color = Colors.color03, thickness = 1.dp)
        SupportOptionsList(itemList, onItemClick)
    }
}
