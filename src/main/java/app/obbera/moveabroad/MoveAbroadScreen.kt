/*
 * Shows a screen for a user whose country code points abroad, naming that country in the title and
 * offering a store option or a cancellation option. The code is resolved to a localized name, with
 * unknown codes or codes without a name resource falling back to an empty name. One interaction
 * object from ObbeRaAbroadDispatcher handles the back, store and cancellation clicks. Each handler
 * sends its analytics event first and only then calls the navigation callback passed in by the
 * caller.
 */
package app.obbera.moveabroad

import com.norbeto.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import app.analytics6.TrackScreenViewEvent
import app.support.Country
import app.support.getNameRes
import app.ui.buttons.BottomButton
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier as scaffoldPadding
import app.ui.theme.Dimensions
import app.ui.theme.Typography
import ui.components.ScaffoldWithTopAppBar
import talnevan.analytics.ObbeRaAbroadDispatcher

/**
 * The country parameter is a code handed to Country.fromCode, not a display name; the three
 * lambdas are only called from click handlers, after the matching interaction method.
 */
@Composable
fun MoveAbroadRoute(
    country: String,
    onNavigateBackHandler: () -> Unit,
    onNavigateToStoreTab: () -> Unit,
    onNavigateToCancellationFlow: () -> Unit,
) {
    // Country name
    val countryNameRes = Country.fromCode(country)?.let { Country.getNameRes(it) }
    // An unresolved code yields an empty name, so the title resource is still formatted and shown
    // rather than failing.
    val countryName = countryNameRes?.let { stringResource(id = it) } ?: ""

    // Created during composition and captured by all three click lambdas below, so back, store and
    // cancel events go through the same instance.
    val interaction = ObbeRaAbroadDispatcher.create()
    // The screen view is tracked under a fixed name, whatever country was passed in.
    TrackScreenViewEvent("talnevan_outside")

    // Scrolling is off; the top text column and the button column are placed in the same Box,
    // aligned to its top start and bottom center.
    ScaffoldWithTopAppBar(
        isLoading = false,
        startPadding = Dimensions.SIZE_8,
        endPadding = Dimensions.SIZE_8,
        isScrollable = false,
        showDivider = false,
        onBackClick = {
            interaction.onCloseClick()
            onNavigateBackHandler.invoke()
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier.scaffoldPadding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // Column with top-aligned content inside the Box
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimensions.SIZE_5),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title
                Text(
                    text = stringResource(id = R.string.moving_abroad_sentence, countryName),
                    style = Typography.mediumTypography.TEXT_STYLE
                )
                // DescriptionBuy
                Text(
                    text = stringResource(id = R.string.moving_abroad_description_buy),
                    modifier = Modifier.padding(vertical = Dimensions.SIZE_12),
                    style = Typography.mediumTypography.ICONS
                )

                // Used only for the span below; the rest of the contact text keeps the font from
                // the ICONS style.
                val boldFont = FontFamily(Font(R.font.poppins_semibold))

                // DescriptionContact
                val contactTitle = buildAnnotatedString {
                    // The trailing space separates the plain sentence from the bold text appended
                    // right after it.
                    append("${stringResource(R.string.moving_abroad_description_contact)} ")
                    // Only text appended inside this block gets the bold font; text appended
                    // before it stays unstyled.
                    withStyle(
                        SpanStyle(
                            fontFamily = boldFont,
                        )
                    ) {
                        append(stringResource(id = R.string.moving_norbeto))
                    }
                }
                // Span styles in the annotated string override the base style only for their own
                // range.
                Text(
                    text = contactTitle,
                    style = Typography.mediumTypography.ICONS
                )
            }

            // Bottom button container
            Column(
                modifier = Modifier.align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Store CTA
                BottomButton(
                    text = stringResource(R.string.go_to_store),
                    onClick = {
                        interaction.onSeeLocationsClicked()
                        onNavigateToStoreTab.invoke()
                    }
                )
                // Cancellation CTA
                BottomButton(
                    modifier = Modifier.padding(top = Dimensions.SIZE_5, bottom = Dimensions.SIZE_40),
                    isTextButton = true,
                    text = stringResource(R.string.description_cancel),
                    onClick = {
                        interaction.onCancelSubscriptionClicked()
                        onNavigateToCancellationFlow.invoke()
                    }
                )
            }
        }
    }
}
