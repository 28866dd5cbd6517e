/*
 * Shows a bike's details from the view model's uiState flow, switching between a full-screen error
 * with retry, a progress loader and the detail content. On success, one Box holds a scrollable
 * detail column and a bottom button, so the button stays in place while the details scroll. The
 * details show an image, which is taller and carries a promotion popup when a personal offer
 * exists. Below it come the category name with an optional e-bike icon, a monthly price line and a
 * list of spec rows. Back and continue taps each send an analytics event before calling the
 * navigation callbacks passed in, and continue hands over the asset category code.
 */
package bike.details

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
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
import com.norbeto.R
import loaders.CircularProgressLoader
import popup.PromotionPopup
import app.ui.theme.Colors
import app.ui.theme.Dimensions
import app.ui.theme.Typography
import app.ui.buttons.BottomButton
import app.ui.image.BikeImage
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier as bottomAlignedModifier
import app.analytics6.BaseAnalyticsEvents
import app.analytics6.LogScreenView
import app.analytics6.rememberAnalytics
import app.analytics.biketype.JalvoVelBikeDetailEvents
import ui.components.ScaffoldWithTopAppBar
import presentation.components.error.ErrorFullScreen

@Composable
fun JalvoVelBikeDetailsRoute(
    viewModel: JalvoVelViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
    onNavigateToChooseSubscriptionScreen: (String) -> Unit,
) {
    // The analytics object is remembered across recompositions and typed to the detail-screen
    // events, which supply the back and continue calls used below.
    val analytics = BaseAnalyticsEvents.rememberAnalytics<JalvoVelBikeDetailEvents>()
    // Collection pauses while the lifecycle is below STARTED, so the `when` below recomposes only
    // from states received while the screen is active.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    LogScreenView(screenName = "renvarel_bike_detail")
    // Scaffold scrolling is off because BikeDetails applies its own verticalScroll, which keeps
    // the bottom button outside the scrolled area.
    ScaffoldWithTopAppBar(
        showCloseButton = false,
        backgroundColor = Colors.color04,
        startPadding = Dimensions.size16,
        endPadding = Dimensions.size16,
        isScrollable = false,
        showDivider = false,
        onNavigateBack = {
            analytics.sendBackEvent()
            onNavigateBackHandler()
        },
        content = {
            when (val uiState = state) {
                is BikeDetailsResult.Failure -> {
                    // The error action calls the view model's retry, and whatever state uiState
                    // emits next decides which branch is shown.
                    ErrorFullScreen(
                        image = R.drawable.error_icon,
                        title = R.string.error_title,
                        message = R.string.error_message,
                        actionText = R.string.error_action,
                        onAction = viewModel::retry,
                    )
                }

                is BikeDetailsResult.Loading -> {
                    CircularProgressLoader()
                }

                is BikeDetailsResult.Success -> {
                    // The continue event is logged before navigating, and the String passed on is
                    // the category code supplied by JalvoVelBikeDetailsScreen.
                    JalvoVelBikeDetailsScreen(
                        uiData = uiState.bikeDetails,
                        onClick = {
                            analytics.sendContinueEvent()
                            onNavigateToChooseSubscriptionScreen(it)
                        },
                    )
                }

                else -> {}
            }
        },
    )
}

@Composable
private fun JalvoVelBikeDetailsScreen(uiData: BikeDetailsUiData, onClick: (String) -> Unit) {
    // Box stacks its children in order, so the button, drawn after BikeDetails, lies above the
    // scrolling content.
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        BikeDetails(
            uiData = uiData,
        )

        BottomButton(
            modifier = bottomAlignedModifier().padding(start = Dimensions.size16, end = Dimensions.size16),
            onClick = { onClick(uiData.assetCategoryCode) },
            text = stringResource(R.string.continue_button, uiData.assetCategoryName),
        )
    }
}

@Composable
private fun BikeDetails(uiData: BikeDetailsUiData) {
    // The whole column scrolls, image included, so long spec lists stay reachable above the
    // overlaid button.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Box {
            BikeImage(
                modifier = Modifier.background(Colors.color04),
                imageSizeHeight = if (uiData.personalOffer != null) 320.dp else Dimensions.size260,
                image = uiData.imageUrl,
            )

            // The popup shares the Box with the image, so it is drawn over it, and it appears only
            // when an offer exists.
            uiData.personalOffer?.let {
                PromotionPopup(it)
            }
        }

        Column(
            modifier = Modifier.padding(start = Dimensions.size16, end = Dimensions.size16),
        ) {
            Row(
                modifier = Modifier.padding(top = Dimensions.size12),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier.padding(end = Dimensions.size12),
                    text = uiData.assetCategoryName,
                    style = Typography.mediumTypography.h6,
                )

                // The icon shows only for e-bikes, and Color.Unspecified keeps the vector's own
                // colours instead of applying a tint.
                if (uiData.isEbike) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ebike_icon),
                        contentDescription = "",
                        tint = Color.Unspecified,
                    )
                }
            }

            // The price line joins prefix, price and suffix with single spaces, so the word order
            // is fixed here rather than in the resources.
            val pricePrefix = stringResource(R.string.starting_from)
            val priceSuffix = stringResource(R.string.per_month)
            Text(
                modifier = Modifier.padding(
                    top = Dimensions.size8,
                    bottom = Dimensions.size8,
                ),
                text = "$pricePrefix ${uiData.price} $priceSuffix",
                style = Typography.mediumTypography.body1.copy(fontSize = 18.sp, fontWeight = FontWeight.Bold),
            )

            // Each spec item becomes one row, in list order, and an empty list simply leaves no
            // rows under the price.
            uiData.specsItemList.forEach {
                BikeSubDetailItem(
                    resId = it.title,
                    value = it.value,
                )
            }
        }
    }
}

@Composable
private fun BikeSubDetailItem(@StringRes resId: Int, @StringRes value: Int) {
    // The label's weight(1f) takes the leftover width and wraps, while SpaceBetween keeps the
    // value at its natural width on the right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Colors.color05)
            .padding(top = Dimensions.size4, end = Dimensions.size8),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Both title and value are string resource ids, so spec text comes from resources and not
        // from raw data.
        Text(
            text = stringResource(id = resId),
            style = Typography.mediumTypography.body1.copy(fontWeight = FontWeight.SemiBold),
            modifier = Modifier
                .weight(1f)
                .padding(end = Dimensions.size8),
        )

        Text(
            text = stringResource(id = value),
            style = Typography.mediumTypography.body1,
        )
    }
}
