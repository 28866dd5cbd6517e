/*
 * Lets the user choose between getting help in a store and at a chosen address, using a two-page
 * pager with optional tabs and one shared continue button. PickLocationRoute collects the view
 * model's state flows, builds two analytics dispatchers and hands PickLocationScreen lambdas keyed
 * by tab for page content, button state and continue actions. PickLocationScreen owns the pager
 * state and turns the current page index into a tab through withTabAt, so the button always
 * follows the visible page. Continue clicks record analytics first and then call the view model,
 * passing the navigation callback on. Map requests arrive as one-off events from the view model's
 * navigationEvents flow.
 */
package getHelp.pickLocation

import app.analytics6.defaultRepositoryProvider as LocalAnalyticsRepository
import app.analytics6.TrackScreenViewEvent as TrackScreenView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.buttons.BottomButton
import com.norbeto.R
import lormeNex.LormeNexContent as LormeNexScreen
import lormeNex.ServiceAreaState
import dialogs.DialogHandler
import app.navigation2.ScreenEffect
import fieldanalytics.ChooseLocationAnalyticsDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier as bottomButtonPlacement
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier as scaffoldPadding
import com.norbeto.presentation.ui.get_help.common.innerColumnModifier as tabsContentPadding
import ui.components.ScaffoldWithProgressBar
import analytics2.PickStoreAnalyticsDispatcher
import app.components.lists.StoreVerticalList
import ui.tabs.CustomTabs
import ui.tabs.TabItem as PickLocationTab
import app.ui.theme.Colors
import app.ui.theme.Typography
import theme.linkStartPadding
import theme.listTopPadding
import theme.titleTopPadding
import utils.OnLifecycleResume
import utils.openMap

/**
 * Opt-in is needed because the pager state is passed into the content lambda below, and the pager
 * API is experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PickLocationRoute(
  viewModel: StoreSelectionViewModel = hiltViewModel(),
  isTimeSaving: Boolean,
  onNavigateBackHandler: () -> Unit,
  onNavigateToPickTimeOnStore: () -> Unit,
  onNavigateToChangeAddress: () -> Unit,
  onNavigateToPickTimeOnField: () -> Unit,
  onNavigateToGarviNo: () -> Unit,
  screenTagName: String,
) {
  // The store dispatcher also records back, tab switches and store picks. The field dispatcher
  // records address changes and the field continue. Each dispatcher's continue event name comes
  // from tabContinueSuffix.
  val storeContinueWithStore = PickStoreAnalyticsDispatcher(
    screenName = screenTagName,
    continueClickEvent = tabContinueSuffix(PickLocationTab.GET_HELP_IN_STORE),
  ).rememberDispatcher(LocalAnalyticsRepository.current)

  val storeContinueWithField = ChooseLocationAnalyticsDispatcher(
    screenName = screenTagName,
    continueClickEvent = tabContinueSuffix(PickLocationTab.GET_HELP_CHOOSE_LOCATION),
  ).rememberDispatcher(LocalAnalyticsRepository.current)

  // The four flows are collected with lifecycle awareness, so collection pauses while the screen
  // is stopped and any new value recomposes this route.
  val miveNiaViewState by viewModel.swapStoreState.collectAsStateWithLifecycle()
  val locationState by viewModel.state.collectAsStateWithLifecycle()
  val serviceAreaState by viewModel.serviceAreaState.collectAsStateWithLifecycle()
  val dialogState by viewModel.dialogState.collectAsStateWithLifecycle()

  TrackScreenView(screenTagName)

  val context = LocalContext.current

  // The store list is refreshed every time the lifecycle resumes, not just on first composition.
  OnLifecycleResume(viewModel::updateStores)

  // Keyed on Unit, so one collector starts when the route enters composition and lives until it
  // leaves. Event types other than the map event are ignored.
  LaunchedEffect(Unit) {
    viewModel.navigationEvents.collectLatest { event ->
      if (event is ScreenEffect.ToOpenGoogleMapsApp) {
        openMap(context, event.lat, event.lon)
      }
    }
  }

  DialogHandler(dialogState, viewModel.dialogActions, errorTitleRes = R.string.alert_ok)

  // While the service area is still loading, both flags stay false, so the field tab is neither
  // shown as blocked nor disabled for that reason.
  val isBlocked = serviceAreaState !is ServiceAreaState.ServiceAreaLoading && serviceAreaState.isBlocked
  val isOutsideServiceArea =
    serviceAreaState !is ServiceAreaState.ServiceAreaLoading && serviceAreaState.isOutsideServiceArea

  // Back first records the back event and then navigates, so the event is sent before the screen
  // goes away.
  ScaffoldWithProgressBar(
    20.dp,
    false,
    viewModel.currentStep,
    {
      storeContinueWithStore.trackBack()
      onNavigateBackHandler()
    },
    viewModel.totalSteps,
    R.string.get_help_choose_location_title,
    true,
    20.dp,
  ) {
    // The route answers each per-tab question from view model state, so PickLocationScreen never
    // touches the view model itself.
    PickLocationScreen(
      paddingValues = it,
      isTimeSaving = isTimeSaving,
      isButtonLoading = { tab ->
        when (tab) {
          PickLocationTab.GET_HELP_IN_STORE -> miveNiaViewState.isContinueLoading
          PickLocationTab.GET_HELP_CHOOSE_LOCATION -> viewModel.isFieldContinueLoading
          else -> false
        }
      },
      isButtonEnabled = { tab ->
        when (tab) {
          // In-store continue is enabled once a store is picked or the current store is marked
          // selected.
          PickLocationTab.GET_HELP_IN_STORE ->
            miveNiaViewState.selectedStore != null || miveNiaViewState.isCurrentStoreSelected
          // Field continue needs a selected address and an area that is not blocked. Being outside
          // the service area does not disable it here.
          PickLocationTab.GET_HELP_CHOOSE_LOCATION -> viewModel.hasSelectedAddress && !isBlocked
          else -> false
        }
      },
      onContinueInStore = {
        storeContinueWithStore.trackContinue()
        viewModel.continueInStore(onNavigateToPickTimeOnStore)
      },
      onContinueOnField = {
        storeContinueWithField.trackContinue()
        viewModel.continueOnField(onNavigateToPickTimeOnField)
      },
      onTabSelected = { tab ->
        when (tab) {
          PickLocationTab.GET_HELP_IN_STORE -> storeContinueWithStore.trackStoreTabSelected()
          PickLocationTab.GET_HELP_CHOOSE_LOCATION -> storeContinueWithStore.trackFieldTabSelected()
          else -> {}
        }
      },
      content = { tab, pagerState ->
        when (tab) {
          PickLocationTab.GET_HELP_IN_STORE -> {
            // Alignment works here because content is a BoxScope extension, called inside each
            // page's full-size Box.
            if (miveNiaViewState.isLoading) {
              CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center).size(60.dp),
                color = Colors.color05,
              )
            } else {
              Column {
                Row(modifier = Modifier.padding(top = titleTopPadding)) {
                  // A null cityName is shown as an empty string in the title.
                  Text(
                    text = stringResource(R.string.get_help_store_screen_title, miveNiaViewState.cityName ?: ""),
                    style = Typography.mediumTypography.body1.copy(fontWeight = FontWeight.Bold),
                  )
                  // The change link navigates away to pick a city. On return, the resume hook
                  // refreshes the stores.
                  if (miveNiaViewState.canChangeCity) {
                    Text(
                      text = stringResource(R.string.action_change),
                      modifier = Modifier
                        .padding(start = linkStartPadding)
                        .clickable { onNavigateToGarviNo() },
                      style = Typography.mediumTypography.body1.copy(color = Colors.color05, fontWeight = FontWeight.Bold),
                    )
                  }
                }
                // When stores is null, only the title row is shown, with no list and no
                // placeholder.
                miveNiaViewState.stores?.let { stores ->
                  StoreVerticalList(
                    modifier = Modifier.padding(top = listTopPadding),
                    stores = stores,
                    selectedStore = miveNiaViewState.selectedStore,
                    onStoreSelected = { store ->
                      if (store != null) {
                        storeContinueWithStore.trackStoreSelected()
                      }
                      viewModel.selectStore(store)
                    },
                    isCurrentStoreSelected = miveNiaViewState.isCurrentStoreSelected,
                    onViewOnMap = viewModel::onClickViewOnMap,
                  )
                }
              }
            }
          }

          PickLocationTab.GET_HELP_CHOOSE_LOCATION -> {
            // The scope is remembered inside the page's composition, so a scroll it launches is
            // cancelled if the page leaves composition.
            val coroutineScope = rememberCoroutineScope()
            LormeNexScreen(
              locationState,
              isBlocked,
              isOutsideServiceArea,
              viewModel.hasSelectedAddress,
              {
                // The confirmed flag is cleared before navigating, so the address chosen on the
                // next screen must be confirmed again.
                storeContinueWithField.trackChangeAddress()
                viewModel.setAddressConfirmed(false)
                onNavigateToChangeAddress()
              },
              viewModel::updateSelectedAddress,
              { coroutineScope.launch { pagerState.animateScrollToPage(0) } },
            )
          }

          else -> {}
        }
      },
    )
  }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun PickLocationScreen(
  paddingValues: PaddingValues,
  isTimeSaving: Boolean,
  isButtonLoading: (PickLocationTab) -> Boolean,
  isButtonEnabled: (PickLocationTab) -> Boolean,
  onContinueInStore: () -> Unit,
  onContinueOnField: () -> Unit,
  onTabSelected: (PickLocationTab) -> Unit,
  content: @Composable BoxScope.(tab: PickLocationTab, pagerState: PagerState) -> Unit,
) {
  // The page count of 2 matches the two tabs. Page 0 is the initial page.
  val pagerState = rememberPagerState { 2 }
  Box(modifier = Modifier.scaffoldPadding(paddingValues)) {
    Column(modifier = Modifier.tabsContentPadding()) {
      // In time-saving mode no tabs are drawn, so the user stays on page 0 unless the field
      // content scrolls the pager.
      if (!isTimeSaving) {
        CustomTabs(
          tabRowItems = listOf(PickLocationTab.GET_HELP_IN_STORE, PickLocationTab.GET_HELP_CHOOSE_LOCATION),
          selectedTabIndex = pagerState.currentPage,
          onChangeTab = { index ->
            withTabAt(index, onTabSelected)
            pagerState.animateScrollToPage(index)
          },
        )
      }
      // Swiping is disabled, so page changes come only from code: a tab click or the field
      // content's scroll back.
      HorizontalPager(
        state = pagerState,
        pageSpacing = 20.dp,
        userScrollEnabled = false,
      ) { page ->
        Box(modifier = Modifier.fillMaxSize()) {
          // Only pages 0 and 1 exist, so the else branch renders nothing.
          when (page) {
            0 -> content(PickLocationTab.GET_HELP_IN_STORE, pagerState)
            1 -> content(PickLocationTab.GET_HELP_CHOOSE_LOCATION, pagerState)
            else -> {}
          }
        }
      }
    }

    // Enabled state, loading state and the click target are all resolved from the current page.
    // For example, on page 1 the button uses the field rules and calls onContinueOnField.
    BottomButton(
      text = stringResource(R.string.appointment_time_picker_continue_button),
      isEnabled = withTabAt(pagerState.currentPage) { isButtonEnabled(it) },
      modifier = bottomButtonPlacement(),
      isLoading = withTabAt(pagerState.currentPage) { isButtonLoading(it) },
      onClick = {
        withTabAt(pagerState.currentPage) {
          when (it) {
            PickLocationTab.GET_HELP_IN_STORE -> onContinueInStore()
            PickLocationTab.GET_HELP_CHOOSE_LOCATION -> onContinueOnField()
            else -> {}
          }
        }
      },
    )
  }
}

/**
 * Builds the continue event name for each dispatcher. GET_HELP_IN_STORE gives "_store_continue";
 * any tab other than the two shown gives an empty string.
 */
private fun tabContinueSuffix(screen: PickLocationTab): String =
  when (screen) {
    PickLocationTab.GET_HELP_IN_STORE -> "_store_continue"
    PickLocationTab.GET_HELP_CHOOSE_LOCATION -> "_field_continue"
    else -> ""
  }

// Page 0 is the in-store tab, every other page is the choose-location tab.
private fun <T> withTabAt(page: Int, action: (PickLocationTab) -> T): T =
  if (page == 0) {
    // The generic return type lets one mapping give Booleans for the button flags and Unit for
    // clicks and tab reports.
    action(PickLocationTab.GET_HELP_IN_STORE)
  } else {
    action(PickLocationTab.GET_HELP_CHOOSE_LOCATION)
  }
