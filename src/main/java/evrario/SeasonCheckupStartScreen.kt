/*
 * Renders the start page of a seasonal check-up: a route composable wires analytics, the view
 * model and navigation callbacks around a stateless screen that lays out a title, a subtitle, a
 * bullet list, a closing note and a bottom button. Each piece of text is picked per Season by
 * small when-based helpers, and each helper returns an empty string or empty list for a null
 * season or any season it doesn't name. Tapping the button logs the continue event, switches the
 * planning flow to check-up through the view model, and then navigates to store picking, in that
 * order.
 */
package evrario

import com.norbeto.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics6.BaseAnalyticsEvents
import app.analytics6.TrackScreenViewEvent
import app.checkup.CheckupStartEvent
import app.navigation.Season
import app.ui.buttons.BottomButton
import app.ui.theme.Colors
import app.ui.theme.Typography
import ui.components.BulletList
import ui.components.ScaffoldWithProgressBar
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier as scaffoldPadding

@Composable
fun SeasonCheckupStartRoute(
    viewModel: SeasonCheckupStartViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit,
    onNavigateToPickStore: () -> Unit,
    season: Season?,
) {
    // One analytics instance, built for this season, serves both the back callback and the
    // continue callback below.
    val analytics = CheckupStartEvent(season).createInteractionInstance()
    // Reports the screen view under a prefix derived from the season, which may be null here.
    TrackScreenViewEvent(CheckupStartEvent.prefixFor(season))

    ScaffoldWithProgressBar(
        20.dp,
        false,
        1,
        {
            // Back logs its analytics event first, then hands control to the caller's navigation
            // handler.
            analytics.onBack()
            onNavigateBackHandler()
        },
        3,
    ) {
        // The scaffold passes its inner padding in as it, and the screen uses it so its content is
        // offset by the scaffold.
        SeasonCheckupStartScreen(
            paddingValues = it,
            season = season,
            onNextStep = {
                analytics.onContinue()
                viewModel.updatePlanningToCheckUp()
                onNavigateToPickStore()
            },
        )
    }
}

@Composable
fun SeasonCheckupStartScreen(
    paddingValues: PaddingValues,
    season: Season?,
    onNextStep: () -> Unit,
) {
    // The Box lets the bottom button overlay the scrolling column instead of following it, so the
    // button stays pinned however long the text runs.
    Box(
        modifier = Modifier.scaffoldPadding(paddingValues),
        contentAlignment = Alignment.TopStart,
    ) {
        // Only this column scrolls, so content taller than the screen scrolls underneath the fixed
        // button.
        Column(
            modifier = Modifier
                .verticalScroll(state = rememberScrollState())
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title uses the bold asket font at 32 sp on a 42 sp line, unlike the body texts,
            // which share the theme's body1 style.
            Text(
                modifier = Modifier.padding(top = 15.dp),
                text = determineTitle(season),
                style = TextStyle(
                    color = Colors.color10,
                    fontFamily = FontFamily(Font(R.font.asket, FontWeight.Bold)),
                    fontSize = 32.sp,
                    lineHeight = 42.sp,
                ),
            )
            Text(
                modifier = Modifier.padding(top = 20.dp),
                text = determineSubTitle(season),
                style = Typography.mediumTypography.body1,
            )
            Text(
                modifier = Modifier.padding(top = 30.dp),
                text = determineBulletTitle(season),
                style = Typography.mediumTypography.body1,
            )

            // Bullet points arrive already styled from getBulletList: winter gives six entries,
            // spring and summer give five, and any other season gives none.
            BulletList(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 22.dp),
                textModifier = Modifier.padding(top = 6.dp, end = 20.dp),
                points = getBulletList(season),
            )

            // A closing note exists only for spring and summer; winter and null render an empty
            // Text that still takes its 30 dp top padding.
            Text(
                modifier = Modifier.padding(top = 30.dp),
                text = when (season) {
                    Season.SPRING -> stringResource(R.string.season_check_up_start_screen_bullet_list_possibility)
                    Season.SUMMER -> stringResource(R.string.season_check_up_start_screen_summer_possibilities)
                    else -> ""
                },
                style = Typography.mediumTypography.body1,
            )

            // This gap leaves room below the last line so it can scroll clear of the overlaid
            // button, which sits 33 dp above the bottom edge.
            Spacer(Modifier.height(112.dp))
        }

        // With a null season the label is empty, but the button still shows and still fires
        // onNextStep.
        BottomButton(
            text = determineCtaButton(season),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 33.dp),
            onClick = onNextStep,
        )
    }
}

/**
 * Maps a season to string resource ids in display order; getBulletList resolves these ids and
 * styles the text.
 */
@Composable
private fun determineBulletList(season: Season?) = when (season) {
    Season.SPRING -> listOf(
        R.string.season_check_up_start_screen_spring_bullet_list_1,
        R.string.season_check_up_start_screen_spring_bullet_list_2,
        R.string.season_check_up_start_screen_spring_bullet_list_3,
        R.string.season_check_up_start_screen_spring_bullet_list_4,
        R.string.season_check_up_start_screen_spring_bullet_list_5,
    )

    Season.SUMMER -> listOf(
        R.string.season_check_up_start_screen_summer_bullet_1,
        R.string.season_check_up_start_screen_summer_bullet_2,
        R.string.season_check_up_start_screen_summer_bullet_3,
        R.string.season_check_up_start_screen_summer_bullet_4,
        R.string.season_check_up_start_screen_summer_bullet_5,
    )

    Season.WINTER -> listOf(
        R.string.season_check_up_start_screen_winter_bullet_1,
        R.string.season_check_up_start_screen_winter_bullet_2,
        R.string.season_check_up_start_screen_winter_bullet_3,
        R.string.season_check_up_start_screen_winter_bullet_4,
        R.string.season_check_up_start_screen_winter_bullet_5,
        R.string.season_check_up_start_screen_winter_bullet_6,
    )

    else -> emptyList()
}

@Composable
private fun determineBulletTitle(season: Season?) = when (season) {
    Season.SPRING -> stringResource(R.string.season_check_up_start_screen_spring_bullet_title)
    Season.SUMMER -> stringResource(R.string.season_check_up_start_screen_summer_bullet_title)
    Season.WINTER -> stringResource(R.string.season_check_up_start_screen_winter_bullet_title)
    else -> ""
}

/**
 * Gives the label for the bottom button; the else branch covers a null season as well.
 */
@Composable
private fun determineCtaButton(season: Season?) = when (season) {
    Season.SPRING -> stringResource(R.string.season_check_up_start_screen_spring_cta)
    Season.SUMMER -> stringResource(R.string.season_check_up_start_screen_summer_cta)
    Season.WINTER -> stringResource(R.string.season_check_up_start_screen_winter_cta)
    else -> ""
}

@Composable
private fun determineSubTitle(season: Season?) = when (season) {
    Season.SPRING -> stringResource(R.string.season_check_up_start_screen_spring_sub_title)
    Season.SUMMER -> stringResource(R.string.season_check_up_start_screen_summer_sub_title)
    Season.WINTER -> stringResource(R.string.season_check_up_start_screen_winter_sub_title)
    else -> ""
}

@Composable
private fun determineTitle(season: Season?) = when (season) {
    Season.SPRING -> stringResource(R.string.season_check_up_start_screen_spring_title)
    Season.SUMMER -> stringResource(R.string.season_check_up_start_screen_summer_title)
    Season.WINTER -> stringResource(R.string.season_check_up_start_screen_winter_title)
    else -> ""
}

@Composable
fun getBulletList(season: Season?): List<AnnotatedString> {
    val bulletList = determineBulletList(season)

    return bulletList.map { bullet: Int ->
        val bold = stringResource(bullet)
        // For example, "Tyres: check tread" splits into "Tyres" and " check tread", which gives a
        // styled "Tyres:" followed by the plain " check tread", with its leading space kept.
        val parts = bold.split(Regex(":"))
        val boldText = parts.first()

        // Only "title:body" entries get a styled title part
        buildAnnotatedString {
            if (parts.size == 2) {
                // The span sets only the font family, asket at its default weight; the colon that
                // the split removed is added back inside the span.
                withStyle(style = SpanStyle(fontFamily = FontFamily(Font(R.font.asket)))) {
                    append("$boldText:")
                }

                append(parts.last())
            } else {
                // Text with no colon splits into a single part, the whole string, which is
                // appended unstyled.
                append(boldText)
            }
        }
    }
}
