/*
 * Draws a start screen that asks the user to choose between two moving options, one within the
 * given country and one outside it. ObbeRaStartRoute turns the passed country code into a
 * localized name. It lays out prompts, two CountryButton options and an illustration in a
 * scrolling column. Each tap or back press is reported to a dispatcher before the matching
 * navigation callback runs. The only local state is the last tapped option, kept across
 * recompositions with remember, and it decides which button is drawn as selected.
 */
package app.obbera.start

import com.norbeto.R
import app.analytics6.TrackScreenViewEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.buttons.OptionButton
import app.support.Country
import app.support.nameRes
import talnevan.analytics.ObbeRaStartDispatcher
import ui.components.ScaffoldWithTopAppBar
import app.ui.theme.Colors
import app.ui.theme.Dimensions
import app.ui.theme.Typography

/**
 * Draws one option row whose text is picked by distance and formatted with the country name;
 * selected only changes the text colour, since highlighted is fixed to false and the arrow keeps
 * its own drawable colours through Color.Unspecified.
 */
@Composable
private fun CountryButton(
    distance: MoveDistance,
    selected: Boolean,
    countryName: String,
    onClick: () -> Unit,
) {
    OptionButton(
        modifier =
        Modifier
            .padding(bottom = Dimensions.size5)
            .defaultMinSize(minHeight = 70.dp),
        selected = selected,
        onClick = onClick,
        content = {
            Text(
                text =
                stringResource(
                    when (distance) {
                        // Both branches pass countryName as the format argument, so each option's
                        // text names the same country as the prompt above.
                        MoveDistance.WITHIN -> R.string.talnevan_start_bike_stay_in_country
                        MoveDistance.OUTSIDE -> R.string.talnevan_start_bike_change_country
                    },
                    countryName,
                ),
                // White on the dark card, the body text colour once picked (the light grey card): the
                // handed colour (color13 or color12) does not read on those cards.
                style = Typography.mediumTypography.body1.copy(color = if (selected) Colors.color10 else Colors.color02),
            )
        },
        highlighted = false,
        icon = {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_forward),
                contentDescription = null,
                modifier = Modifier.size(27.dp),
                tint = Color.Unspecified,
            )
        },
    )
}

/**
 * The caller supplies the country code and owns all navigation through the three lambdas, while
 * this function only decides which lambda to fire.
 */
@Composable
fun ObbeRaStartRoute(
    country: String,
    onNavigateBackHandler: () -> Unit,
    navigateToChooseMoveYourBike: () -> Unit,
    navigateToMoveAbroad: () -> Unit,
) {
    // fromCode can return null, so an unknown code yields no name resource here.
    val countryNameRes = Country.fromCode(country)?.let { Country.nameRes(it) }
    // With no resource the name falls back to empty, and the prompts and buttons are still
    // formatted with it.
    val countryName = countryNameRes?.let { stringResource(it) }.orEmpty()

    // The same dispatcher handles both option taps and the back action, each time before the
    // navigation lambda is called.
    val interaction = ObbeRaStartDispatcher.create()

    // Called with a fixed key on every composition of this route.
    TrackScreenViewEvent("talnevan")
    // Close button, title and bottom bar are switched off; navigateUp reports the back action
    // first, then hands control to the caller.
    ScaffoldWithTopAppBar(
        showCloseButton = false,
        contentStartPadding = Dimensions.scaffoldPadding,
        contentEndPadding = Dimensions.scaffoldPadding,
        showTopBarTitle = false,
        showBottomBar = false,
        navigateUp = {
            interaction.onBack()
            onNavigateBackHandler()
        },
    ) { _ ->
        Column(
            modifier =
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // This inner column pads the text and buttons on the sides, while the illustration
            // below stays at full width.
            Column(
                modifier =
                Modifier.padding(
                    start = Dimensions.size5,
                    top = Dimensions.size12,
                    end = Dimensions.size5,
                ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(id = R.string.talnevan_start_prompt),
                    style = Typography.mediumTypography.h6,
                )
                Text(
                    text = stringResource(id = R.string.talnevan_subscription_proceed_text),
                    style =
                    Typography.mediumTypography.body1,
                    modifier = Modifier.padding(top = Dimensions.size12, bottom = Dimensions.size40),
                )
                Text(
                    text = stringResource(id = R.string.talnevan_start_option_prompt, countryName),
                    modifier = Modifier.padding(bottom = Dimensions.size5),
                    style = Typography.mediumTypography.body1.copy(fontWeight = FontWeight.Bold),
                )

                // The option picked last is shown as selected
                var selectedDistance by remember { mutableStateOf<MoveDistance?>(null) }

                // The selection is stored before navigating, so this button draws as selected
                // while the screen stays composed.
                CountryButton(MoveDistance.WITHIN, selectedDistance == MoveDistance.WITHIN, countryName) {
                    selectedDistance = MoveDistance.WITHIN
                    interaction.onInsideCountryClicked()
                    navigateToChooseMoveYourBike()
                }

                // Same steps for OUTSIDE, though the dispatcher is called before the state write;
                // either order leads to the same navigation.
                CountryButton(MoveDistance.OUTSIDE, selectedDistance == MoveDistance.OUTSIDE, countryName) {
                    interaction.onOutsideCountryClicked()
                    selectedDistance = MoveDistance.OUTSIDE
                    navigateToMoveAbroad()
                }
            }
            // The large top padding pushes the illustration below the options, and FillWidth
            // scales it to the column's width.
            Image(
                painter = painterResource(id = R.drawable.ic_moving_home),
                contentDescription = "",
                modifier =
                Modifier
                    .fillMaxSize()
                    .padding(top = Dimensions.size260),
                contentScale = ContentScale.FillWidth,
            )
        }
    }
}
