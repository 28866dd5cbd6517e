/*
 * Renders a bike-type picker that shows a loader, a list of bike cards or a full-screen error,
 * depending on the view model's UI state. The route composable collects that state, records a
 * screen view, and wires each card's two actions to analytics, to the view model's selection and
 * to a navigation callback that receives the bike's asset category code. The list composable
 * reports only card positions. The route resolves those positions against the success state's
 * availableBikeTypes, so the data list must match that list in order and length. Each card stacks
 * an optional offer label, an image, a title with an optional e-bike icon, an optional
 * description, the monthly price and two buttons.
 */
package renvarel.choose_bike

import app.analytics6.TrackScreenViewEvent
import app.analytics6.defaultRepositoryProvider
import app.ui.buttons.BottomButton
import com.norbeto.R
import ui.components.ScaffoldWithTopAppBar
import presentation.components.error.ErrorFullScreen
import app.analytics.biketype.JalvoVelSelectBikeEvents
import app.images.ImageAsync
import loaders.CircularProgressLoader
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier as scaffoldPadding
import popup.PersonalOfferLabel
import app.ui.theme.Colors
import app.ui.theme.Dimensions
import theme.SecondaryTypography
import app.ui.theme.Typography
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun JalvoVelChooseBikeRoute(
    viewModel: JalvoVelChooseBikeViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
    onNavigateToChooseSubscriptionScreen: (assetCategoryCode: String) -> Unit,
    onNavigateToBikeDetailsScreen: (assetCategoryCode: String) -> Unit,
) {
    // Built from the repository provider's current value. The back button and both card callbacks
    // report through this one instance.
    val interactionInstance =
        JalvoVelSelectBikeEvents().createInteractionInstance(defaultRepositoryProvider.current)
    // Records a view of this screen under the fixed name given here, whatever the UI state.
    TrackScreenViewEvent(
        screenName = "btc_select_bike"
    )

    // Collection follows the lifecycle, and each emitted state recomposes the when below, which
    // picks exactly one of three branches.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // On back navigation, the tracking call runs before the handler, so the event is recorded even
    // if the handler removes this screen. In the error branch, the button calls retry on the view
    // model.
    ScaffoldWithTopAppBar(
        showCloseButton = false,
        contentPaddingStart = Dimensions.size8,
        contentPaddingEnd = Dimensions.size8,
        title = R.string.btypechng_bike_details_title,
        showDivider = false,
        onNavigationButtonClick = {
            interactionInstance.trackBackNavigation()
            onNavigateBackHandler.invoke()
        }) { innerPadding ->
        when (val state = uiState) {
            is JalvoVelUiState.LoadingState -> CircularProgressLoader()

            is JalvoVelUiState.Success -> {
                // Both callbacks read the bike at the clicked index, track the event, pass the
                // bike to selectBikeType and only then navigate. For example, a tap on the card at
                // index 2 sends availableBikeTypes[2].assetCategoryCode to the navigation
                // callback.
                JalvoVelChooseBikeScreen(
                    paddingValues = innerPadding,
                    data = state.toUiData(),
                    onBikeClick = { index ->
                        val bike = state.availableBikeTypes[index]
                        interactionInstance.trackBikeSelected(bike.assetCategoryCode)
                        viewModel.selectBikeType(bike)
                        onNavigateToChooseSubscriptionScreen(bike.assetCategoryCode)
                    },
                    onMoreDetails = { index ->
                        val bike = state.availableBikeTypes[index]
                        interactionInstance.trackMoreDetails()
                        viewModel.selectBikeType(bike)
                        onNavigateToBikeDetailsScreen(bike.assetCategoryCode)
                    }
                )
            }

            is JalvoVelUiState.ErrorState -> ErrorFullScreen(
                iconRes = R.drawable.ic_bad_signal,
                titleRes = R.string.btypecng_error_title,
                messageRes = R.string.btypecng_error_description,
                buttonTextRes = R.string.btypecng_error_button_text,
                onActionButtonClick = viewModel::retry
            )
        }
    }
}

@Composable
fun JalvoVelChooseBikeScreen(
    paddingValues: PaddingValues,
    data: List<BikeCardDetails>,
    onMoreDetails: (Int) -> Unit,
    onBikeClick: (Int) -> Unit,
) {
    // The aliased padding modifier applies the scaffold's inner padding, and an extra top gap
    // separates the first card from the app bar.
    LazyColumn(
        modifier = Modifier
            .scaffoldPadding(paddingValues)
            .padding(top = Dimensions.size12),
    ) {
        // Each lambda captures the position rather than the bike, which leaves the route to look
        // up the model. An empty list renders no cards.
        itemsIndexed(data) { index, bike ->
            BikeCard(
                bike = bike,
                onBikeClick = { onBikeClick(index) },
                onMoreDetails = { onMoreDetails(index) },
            )
        }
    }
}

@Composable
private fun BikeCard(
    bike: BikeCardDetails,
    onBikeClick: () -> Unit,
    onMoreDetails: () -> Unit,
) {
    // Tapping anywhere on the card triggers onMoreDetails, the same action as the bordered button.
    // Only the filled button runs onBikeClick.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Dimensions.size12)
            .clickable {
                onMoreDetails.invoke()
            },
        shape = RoundedCornerShape(Dimensions.size2),
        color = Colors.color02,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier.padding(Dimensions.size5),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The label is shown only when the bike has a personal offer. The offset shifts it
            // 16dp left without changing the space it takes in the column.
            bike.personalOffer?.let {
                PersonalOfferLabel(offer = it,
                    modifier = Modifier
                        .offset(x = (-16).dp)
                        .padding(
                            bottom = Dimensions.size3
                        )
                )
            }
            // The image has a fixed size of 296 by 189dp and is drawn 65dp to the left. The offset
            // moves the drawing only, so the centred column still lays it out at its unshifted
            // position.
            ImageAsync(
                modifier = Modifier
                    .offset(x = (-65).dp)
                    .width(296.dp)
                    .height(189.dp),
                url = bike.imageUrl,
            )
            Row(
                modifier = Modifier.padding(
                    top = Dimensions.size2,
                    bottom = Dimensions.size3
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = bike.title,
                    style = Typography.mediumTypography.h6,
                    modifier = Modifier.padding(end = Dimensions.size4)
                )
                // Color.Unspecified draws the icon in its own colours. The empty content
                // description gives it no spoken label.
                if (bike.isEbike) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_ebike),
                        contentDescription = "",
                        tint = Color.Unspecified
                    )
                }
            }
            // When the bike has no description resource, the text and its bottom gap are both left
            // out.
            bike.descriptionResId?.let {
                Text(
                    text = stringResource(id = it),
                    style = Typography.mediumTypography.body1.copy(fontSize = 18.sp),
                    modifier = Modifier.padding(bottom = Dimensions.size3)
                )
            }
            // Joins the label, the price and the per-month text with single spaces. The price is
            // inserted as its string form, with no formatting here.
            Text(
                text = "${stringResource(id = R.string.bike_end_label_1)} ${bike.price} ${
                    stringResource(
                        id = R.string.per_month
                    )
                }",
                style = SecondaryTypography.titleMedium.copy(fontSize = 18.sp, fontWeight = FontWeight.Bold),
                modifier = Modifier.padding(bottom = Dimensions.size12)
            )
            // The button text resource is formatted with the bike title as its argument. The
            // button is always enabled and never shows loading.
            BottomButton(
                modifier = Modifier.padding(bottom = Dimensions.size3),
                isLoading = false,
                onClick = onBikeClick,
                isEnabled = true,
                text = stringResource(
                    id = R.string.btypechng_find_btn,
                    bike.title
                )
            )
            // A bordered secondary button with no argument in its text, wired to the same callback
            // as the card's own click.
            BottomButton(
                isLoading = false,
                onClick = onMoreDetails,
                isEnabled = true,
                withBorder = true,
                text = stringResource(
                    id = R.string.btypechng_learn_btn,
                )
            )
        }
    }
}
