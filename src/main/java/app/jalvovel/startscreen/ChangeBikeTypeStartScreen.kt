/*
 * Shows the intro screen for changing a bike type, before the user picks a new one.
 * JalvoVelStartRoute reports a screen view under a fixed name and wraps the screen in a top-bar
 * scaffold. JalvoVelStartScreen lays out the static guidance and a continue button. StepItem draws
 * each numbered step. Clicks on back or continue pass up to the route, which logs an interaction
 * event first and then calls the navigation lambda its caller supplied.
 */
package app.jalvovel.startscreen

import app.analytics6.BaseAnalyticsEvents
import app.analytics6.TrackScreenViewEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.norbeto.R
import app.analytics.biketype.JalvoVelStartEvents
import app.ui.buttons.BottomButton
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier as scaffoldPadding
import theme.AppTypography
import theme.BottomSpacing
import theme.IconSize
import theme.ItemSpacing
import theme.ScaffoldPadding
import theme.SectionSpacing
import theme.TextTopOffset
import theme.TopSpacing
import ui.components.ScaffoldWithTopAppBar

@Composable
fun JalvoVelStartRoute(
    onNavigateBackHandler: () -> Unit,
    onNavigateToChooseBikeViewScreen: () -> Unit,
) {
    // Interaction tracker typed to this flow's events. Both click handlers below call it before
    // navigating, so the event is logged while this screen is still the current one.
    val trackerHelper =
        BaseAnalyticsEvents.createInteractionInstance<JalvoVelStartEvents>()
    TrackScreenViewEvent(
        screenName = "renvarel_start",
    )

    // The top bar keeps only the back arrow, with the title, action icon and divider all turned
    // off. The same ScaffoldPadding applies on both horizontal sides.
    ScaffoldWithTopAppBar(
        showTitle = false,
        startPadding = ScaffoldPadding,
        endPadding = ScaffoldPadding,
        navigationIconRes = R.drawable.ic_arrow_back,
        showActionIcon = false,
        showDivider = false,
        showTopAppBar = true,
        onNavigationIconClick = {
            trackerHelper.trackBack()
            onNavigateBackHandler()
        },
    ) { paddingValues ->
        JalvoVelStartScreen(
            paddingValues,
            onContinueClick = {
                trackerHelper.trackContinue()
                onNavigateToChooseBikeViewScreen()
            },
        )
    }
}

@Composable
fun JalvoVelStartScreen(paddingValues: PaddingValues, onContinueClick: () -> Unit) {
    // The Box stacks the scrolling column and the button in one area, so the button can be aligned
    // to the bottom edge independently of how tall the text content is.
    Box(
        modifier = Modifier
            .scaffoldPadding(paddingValues)
            .padding(top = TopSpacing),
    ) {
        // rememberScrollState keeps the scroll offset across recompositions, so scrolling survives
        // state-driven redraws.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
        ) {
            Text(
                text = stringResource(R.string.ChangeMyBikeTypeGuidanceTitle),
                style = AppTypography.mediumTypography.body1,
            )
            Text(
                text = stringResource(R.string.ChangeMyBikeTypBottomSheetInfoText),
                modifier = Modifier.padding(top = ItemSpacing),
                style = AppTypography.bodyTypography,
            )
            Text(
                text = stringResource(R.string.ChangeMyBikeTypeCompleteTheSteps),
                modifier = Modifier.padding(top = SectionSpacing),
                style = AppTypography.bodyTypography,
            )
            // The first step gets TopSpacing to separate the list from the instruction text above.
            // The next two use the smaller ItemSpacing between steps.
            StepItem(modifier = Modifier.padding(top = TopSpacing), icon = R.drawable.ic_change_guidance_step1, text = R.string.ChangeMyBikeTypStep1)
            StepItem(modifier = Modifier.padding(top = ItemSpacing), icon = R.drawable.ic_change_guidance_step2, text = R.string.ChangeMyBikeTypStep2)
            StepItem(modifier = Modifier.padding(top = ItemSpacing), icon = R.drawable.ic_change_guidance_step3, text = R.string.ChangeMyBikeTypStep3)
        }
        // The button is aligned to BottomCenter inside the Box rather than placed in the Column,
        // so it does not scroll with the content.
        BottomButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = BottomSpacing),
            mainButtonText = stringResource(R.string.ChangeMyBikeTypContinueButton),
            mainButtonOnClick = onContinueClick,
        )
    }
}

/**
 * Both icon and text are resource ids. The icon must be a vector drawable because it is loaded
 * through ImageVector.vectorResource, and text must be a string resource.
 */
@Composable
private fun StepItem(modifier: Modifier = Modifier, icon: Int, text: Int) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Color.Unspecified disables tinting, so the step drawable renders in its own colors.
        Icon(
            imageVector = ImageVector.vectorResource(id = icon),
            contentDescription = "",
            modifier = Modifier
                .size(IconSize, IconSize),
            tint = Color.Unspecified,
        )
        // TextTopOffset shifts the text down slightly from the vertically centred position the Row
        // gives it.
        Text(
            text = stringResource(text),
            modifier = Modifier
                .padding(start = ItemSpacing, top = TextTopOffset),
            style = AppTypography.bodyTypography,
        )
    }
}
