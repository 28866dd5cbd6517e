/*
 * Renders the start screen of a seasonal checkup flow and picks winter or spring copy from a
 * nullable SeasonCheckUp. The route wraps the screen in a progress-bar scaffold, records a screen
 * view and logs the back and continue interactions before calling the caller's navigation
 * callbacks. The screen stacks the title, subtitle, bullet heading and bullets in a scrolling
 * column, and the call-to-action button sits on top of it at the bottom. Each text comes from a
 * private lookup that returns an empty string, or an empty list, for null or any value other than
 * WINTER and SPRING.
 */
package com.norbeto.presentation.ui.evrario

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norbeto.analytics.evrario.CheckupStartAnalyticsEvents
import com.norbeto.common.analytics.AnalyticsHelper
import com.norbeto.common.analytics.TrackScreenViewEvent
import com.norbeto.presentation.components.BulletPointWithMultiStyleText
import com.norbeto.presentation.components.ScaffoldWithProgressBar
import com.norbeto.presentation.components.buttons.CustomButton
import com.norbeto.presentation.navigation.SeasonCheckUp
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.walsheimTypography
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier
import com.norbeto.R

@Composable
fun SeasonCheckupStartRoute(
    viewModel: SeasonCheckupStartViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
    onNavigateToPickStore: () -> Unit,
    seasonCheckUp: SeasonCheckUp?
) {
    // The helper is built from the same seasonCheckUp that selects the copy, so the back and
    // continue events carry the season being shown.
    val interactionListener: AnalyticsHelper = CheckupStartAnalyticsEvents(seasonCheckUp).createInteractionInstance()

    TrackScreenViewEvent(CheckupStartAnalyticsEvents.determineAnalyticsScreenTag(seasonCheckUp))

    ScaffoldWithProgressBar(
        20.dp,
        false,
        1,
        {
            // Back is logged before onNavigateBackHandler runs, so the event is recorded before
            // the screen is left.
            interactionListener.logBack()
            onNavigateBackHandler()
        },
        3,
    ) {
        // The continue path runs in a fixed order: log the tap, let the view model advance with
        // onNextStep, then navigate to store picking.
        SeasonCheckupStartScreen(it, seasonCheckUp) {
            interactionListener.logContinue()
            viewModel.onNextStep()
            onNavigateToPickStore()
        }
    }
}

@Composable
fun SeasonCheckupStartScreen(
    paddingValues: PaddingValues,
    seasonCheckUp: SeasonCheckUp?,
    onNextStep: () -> Unit,
) {
    // The scaffold's padding values go into boxWrapperModifier, so the content stays clear of the
    // progress bar area.
    val modifier = Modifier
        .boxWrapperModifier(paddingValues)

    // A Box is used so the button can be aligned to BottomCenter over the column rather than
    // placed after it in the flow.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Only the column scrolls, and the button sits outside it, so the button stays fixed while
        // long bullet lists scroll underneath.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The title sets its bold font, 32sp size and 42sp line height directly instead of
            // taking them from walsheimTypography like the other texts.
            Text(
                text = determineTitle(seasonCheckUp),
                modifier = Modifier.padding(top = 15.dp),
                style = TextStyle(
                    color = Palette.swapBlack,
                    fontSize = 32.sp,
                    fontFamily = FontFamily(Font(R.font.gt_walsheim_bold, FontWeight.W700)),
                    lineHeight = 42.sp
                )
            )
            Text(
                text = determineSubTitle(seasonCheckUp),
                modifier = Modifier.padding(top = 20.dp),
                style = walsheimTypography.h5
            )
            Text(
                text = determineBulletTitle(seasonCheckUp),
                modifier = Modifier.padding(top = 30.dp),
                style = walsheimTypography.h5
            )

            // The bullets come from getBulletList, so a null or unhandled season gives an empty
            // list and no bullets are drawn.
            BulletPointWithMultiStyleText(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 22.dp),
                Modifier.padding(top = 6.dp, end = 20.dp),
                getBulletList(seasonCheckUp),
            )

            // Only SPRING gets the bonus line, and WINTER and null skip it.
            if (seasonCheckUp == SeasonCheckUp.SPRING) {
                Text(
                    text = stringResource(id = R.string.spring_checkup_screen_bonus),
                    modifier = Modifier.padding(top = 30.dp),
                    style = walsheimTypography.h5
                )
            }

            // This 112dp tail lets the last bullet or bonus line scroll up above the button, which
            // is pinned 33dp from the bottom.
            Spacer(Modifier.height(112.dp))
        }

        // The label comes from determineCtaButton, so a null season gives a button with empty text
        // that still calls onNextStep.
        CustomButton.PrimaryButtonLarge(
            determineCtaButton(seasonCheckUp),
            onNextStep,
            Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 33.dp),
            null,
            false,
            true,
            true,
            true,
            shape = RoundedCornerShape(50.dp)
        )
    }
}

@Composable
private fun determineTitle(
    seasonCheckUp: SeasonCheckUp?,
): String {
    // Like the other determine functions, null falls through to else and yields an empty string
    // rather than an error.
    return when (seasonCheckUp) {
        SeasonCheckUp.WINTER -> stringResource(id = R.string.winter_checkup_screen_title)
        SeasonCheckUp.SPRING -> stringResource(id = R.string.spring_checkup_screen_title)
        else -> ""
    }
}

@Composable
private fun determineSubTitle(
    seasonCheckUp: SeasonCheckUp?,
): String {
    return when (seasonCheckUp) {
        SeasonCheckUp.WINTER -> stringResource(id = R.string.winter_checkup_screen_subtitle)
        SeasonCheckUp.SPRING -> stringResource(id = R.string.spring_checkup_screen_subtitle)
        else -> ""
    }
}

@Composable
private fun determineBulletTitle(
    seasonCheckUp: SeasonCheckUp?,
): String {
    return when (seasonCheckUp) {
        SeasonCheckUp.WINTER -> stringResource(id = R.string.winter_checkup_screen_bullet_title)
        SeasonCheckUp.SPRING -> stringResource(id = R.string.spring_checkup_screen_bullet_title)
        else -> ""
    }
}

@Composable
private fun determineCtaButton(
    seasonCheckUp: SeasonCheckUp?,
): String {
    return when (seasonCheckUp) {
        SeasonCheckUp.WINTER -> stringResource(id = R.string.winter_checkup_screen_cta)
        SeasonCheckUp.SPRING -> stringResource(id = R.string.spring_checkup_screen_cta)
        else -> ""
    }
}

@Composable
private fun determineBulletList(
    seasonCheckUp: SeasonCheckUp?,
): List<Int> {
    // The order of the ids here is the order the bullets appear on screen: six entries for winter,
    // five for spring, none otherwise.
    return when (seasonCheckUp) {
        SeasonCheckUp.WINTER -> {
            listOf(
                R.string.winter_checkup_screen_bullet_a,
                R.string.winter_checkup_screen_bullet_b,
                R.string.winter_checkup_screen_bullet_c,
                R.string.winter_checkup_screen_bullet_d,
                R.string.winter_checkup_screen_bullet_e,
                R.string.winter_checkup_screen_bullet_f,
            )
        }
        SeasonCheckUp.SPRING -> {
            listOf(
                R.string.spring_checkup_screen_bullet_a,
                R.string.spring_checkup_screen_bullet_b,
                R.string.spring_checkup_screen_bullet_c,
                R.string.spring_checkup_screen_bullet_d,
                R.string.spring_checkup_screen_bullet_e,
            )
        }
        else -> emptyList()
    }
}

@Composable
fun getBulletList(
    seasonCheckUp: SeasonCheckUp?
): List<AnnotatedString> {
    // map is inline, so stringResource is called inside this composable's scope even though it
    // sits in a lambda.
    return determineBulletList(seasonCheckUp).map {
        val str: String = stringResource(id = it)
        // Splitting on ":" gives 2 parts only when the string holds exactly one colon. For example
        // "Tires: check tread" becomes a bold "Tires:" followed by " check tread", while "a:b:c"
        // gives 3 parts and a string with no colon gives 1.
        val splitResult = str.split(":".toRegex())

        // "Label:text" entries get a bold label, anything else is shown as is
        when (splitResult.size) {
            2 -> {
                buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            fontFamily = FontFamily(Font(R.font.gt_walsheim_bold)),
                        ),
                    ) {
                        // split drops the colon, so it is added back here so that it is drawn in
                        // bold together with the label.
                        append(splitResult.first() + ":")
                    }

                    // Any space after the colon is kept at the start of this plain segment,
                    // because the split does not trim.
                    append(splitResult.last())
                }
            }
            else -> buildAnnotatedString {
                // Anything other than a single "Label:text" pair is appended whole.
                append(str)
            }
        }
    }.toMutableList()
}

/**
 * The preview uses SPRING so that the optional bonus line is also rendered, with zero padding and
 * a no-op continue action.
 */
@Preview
@Composable
fun CheckupContentPreview() {
    SeasonCheckupStartScreen(
        paddingValues = PaddingValues(0.dp),
        seasonCheckUp = SeasonCheckUp.SPRING,
        onNextStep = {}
    )
}
