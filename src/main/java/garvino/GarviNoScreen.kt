/*
 * Builds a screen for choosing a service city from a searchable list and confirming the choice.
 * GarviNoRoute reads a load state, a busy flag and a search form state from the view model. It
 * passes typed queries, taps and back presses to the view model or the caller, and picks a
 * loading, error, empty or list body. GarviNoScreen lays out the filtered cities, putting the
 * first five in their own block while no query is typed, and CityItem draws one selectable row.
 * Selection lives in the view model and is passed down as an id, so rows only report taps.
 */
package garvino

import com.norbeto.R
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics6.TrackScreenViewEvent
import app.ui.theme.Colors
import app.ui.theme.Dimensions
import app.ui.theme.Typography
import talnevan.analytics.GarviNoDispatcher
import ui.buttons.ConfirmButton
import ui.components.ScaffoldWithTopAppBar
import ui.components.SearchBar
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier as bottomButtonModifier
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier as scaffoldContentPadding

/**
 * Hosts the city picker and wires it to the view model. isFirstLogin is only forwarded to
 * confirmSelectedCity, and onNavigateBackToProfileWithResult is handed to the view model rather
 * than called here.
 */
@Composable
fun GarviNoRoute(
    viewModel: GarviNoViewModel = hiltViewModel(),
    isFirstLogin: Boolean = true,
    onNavigateBackHandler: () -> Unit,
    onNavigateBackToProfileWithResult: () -> Unit
) {

    // Load status of the city list; only its type (Loading, Success or Error) decides which body
    // is drawn below.
    val state by viewModel.cities.collectAsStateWithLifecycle()

    // Drives the spinner on the confirm button, separately from the list's load state.
    val isLoading by viewModel.loading.collectAsStateWithLifecycle()

    // Holds the current query and the cities matching it; the list and the empty message are built
    // from this, not from the Success payload.
    val searchCityState by viewModel.state.collectAsStateWithLifecycle()

    // Created on each composition of this function; the back and confirm handlers below send their
    // events through it before acting.
    val garviNoDispatcher = GarviNoDispatcher.create()
    TrackScreenViewEvent(screenName = "change_service_city")

    // Back reports the event first and then runs the caller's navigation, so the event is sent
    // before the screen can leave.
    ScaffoldWithTopAppBar(
        isScrollable = false,
        startPadding = Dimensions.screenPadding,
        endPadding = Dimensions.screenPadding,
        showCloseIcon = false,
        showDivider = false,
        onBack = {
            garviNoDispatcher.onBack()
            onNavigateBackHandler()
        }
    ){ paddingValues ->

        Box(modifier = Modifier.scaffoldContentPadding(paddingValues)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimensions.defaultPadding)
            ) {
                Text(
                    text = stringResource(id = R.string.search_city_title),
                    style = Typography.mediumTypography.h6,
                )
                // The text comes from the view model's form state, not from local state, so each
                // edit goes to filterCities and the bar shows whatever query that state then
                // holds; clearing goes through clearQuery the same way.
                SearchBar(
                    modifier = Modifier
                        .fillMaxWidth(),
                    query = searchCityState.query,
                    onSearchChange = { query ->
                        viewModel.filterCities(query)
                    },
                    onSearchClear = {
                        viewModel.clearQuery()
                    },
                    onSearchStarted = {},
                    placeholderId = R.string.search_city,
                )

                // A Success with an empty filtered list shows the no-match text, while Error shows
                // an unavailable message in the same centred style.
                when (state) {
                    is GarviNoUiState.Loading -> Box(modifier = Modifier.fillMaxSize()) {
                        // The 116 dp bottom padding lifts the spinner above the centre of the
                        // remaining space.
                        Column(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(bottom = 116.dp)
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(60.dp),
                                color = Colors.color05,
                            )
                        }
                    }
                    is GarviNoUiState.Success -> {
                        // Empty here means nothing matches the current query, since the check
                        // reads the search form state.
                        if (searchCityState.cities.isEmpty()) {
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = stringResource(id = R.string.no_matching_results),
                                    modifier = Modifier
                                        .padding(top = 70.dp)
                                        .align(Alignment.Center),
                                    style = Typography.mediumTypography.body1,
                                )
                            }
                        } else {
                            // The selection is passed as an id read straight from the view model;
                            // a tap goes back through selectCity, and rows compare ids to decide
                            // which one is highlighted.
                            GarviNoScreen(
                                searchCityState,
                                selectedCity = viewModel.selectedCityValue?.id,
                                onUpdateSelectedServiceCity = { cityUi ->
                                    viewModel.selectCity(cityUi)
                                }
                            )
                        }
                    }
                    is GarviNoUiState.Error -> {
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(id = R.string.the_service_is_currently_unavailable),
                                modifier = Modifier
                                    .padding(top = 70.dp)
                                    .align(Alignment.Center),
                                style = Typography.mediumTypography.body1,
                            )
                        }
                    }
                }
            }

            // Drawn after the column inside the same Box, so it sits over the content. It stays
            // disabled until some city is selected, and a click reports the continue event before
            // confirmSelectedCity runs.
            ConfirmButton(
                modifier = bottomButtonModifier(),
                isLoading = isLoading,
                enabled = viewModel.selectedCityValue != null,
                text = stringResource(id = R.string.confirm),
                onClick = {
                    garviNoDispatcher.onContinue()
                    viewModel.confirmSelectedCity(isFirstLogin, onNavigateBackToProfileWithResult)
                }
            )
        }
    }
}

/**
 * Lists cities as selectable rows. While the query is empty the first five come first as a
 * separate block; otherwise every match is listed in order.
 */
@Composable
fun GarviNoScreen(
    formState: SearchCityFormUiState,
    selectedCity: String?,
    onUpdateSelectedServiceCity: (AvailableServiceCityUi) -> Unit,
) {
    
    // take(5) returns the whole list when it holds fewer than five cities.
    val defaultCities = formState.cities.take(5)

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimensions.defaultPadding)
    ) {
        // Example: with 12 cities and no query, the list shows a spacer, cities 1 to 5, a spacer,
        // cities 6 to 12 and a closing spacer. With a query matching 3 cities it shows a spacer,
        // those 3 and a closing spacer.
        if (formState.query.isEmpty()) {
            item {
                Spacer(modifier = Modifier.height(Dimensions.defaultPadding))
            }
            // Default cities
            items(defaultCities) { city ->
                CityItem(
                    city,
                    city.id == selectedCity
                ) {
                    onUpdateSelectedServiceCity(city)
                }
            }
        }

        item {
            Spacer(modifier = Modifier.height(Dimensions.defaultPadding))
        }

        // Remaining cities, or all of them while searching
        val restCities = formState.cities.drop(if (formState.query.isEmpty()) 5 else 0)

        // drop(5) on a list of five or fewer yields nothing, so only the first block is shown
        // then.
        items(restCities) { city ->
            CityItem(
                city,
                city.id == selectedCity
            ) {
                onUpdateSelectedServiceCity(city)
            }
        }

        // Leaves a gap after the last row so it does not end flush with the list's bottom edge.
        item {
            Spacer(modifier = Modifier.height(Dimensions.defaultPadding))
        }
    }
}

/**
 * Draws one city row whose background animates between the selected and plain colours, with a 1 dp
 * border only when the row is not selected.
 */
@Composable
private fun CityItem(city: AvailableServiceCityUi, selected: Boolean, onSelect: () -> Unit) {

    // animateColorAsState eases the colour change when the selection moves, instead of switching
    // at once.
    val color by animateColorAsState(
        targetValue = if (selected) Colors.color05 else Colors.color02,
        label = "card item selected background color"
    )
    // The comparison ignores case. A name of "Lisbon" with code "LISBON" counts as the same, so
    // only the name is shown; with code "LIS" the row shows "LIS" and then "Lisbon".
    val isSameToCityCode = city.name.lowercase() == city.code.lowercase()

    // clickable comes before padding, so the bottom gap also takes taps. The gap sits outside the
    // 50 dp coloured area and separates one row from the next.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelect() }
            .padding(bottom = Dimensions.defaultPadding)
            .height(50.dp),
        color = color,
        border = if (selected) null else BorderStroke(1.dp, if (selected) Colors.color05 else Colors.color03),
        elevation = 0.dp,
    ){
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The end padding keeps this label apart from the name that may follow it on the same
            // row.
            Text(
                text = if (isSameToCityCode) city.name else city.code,
                modifier = Modifier.padding(start = Dimensions.defaultPadding, end = Dimensions.smallPadding),
                style = Typography.mediumTypography.caption
            )
            // The name is shown apart only when it differs from the code
            if (!isSameToCityCode) {
                Text(
                    text = city.name,
                    style = Typography.mediumTypography.caption.copy(color = Colors.color11)
                )
            }
        }
    }
}
