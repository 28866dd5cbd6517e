/*
 * Renders the screen for moving within one country and sends its user actions to analytics and
 * navigation. The country code is turned into a localized country name, which is formatted into
 * the headline, the description and the note. Below these come two icon steps, a divider and a
 * sentence with one tappable link to the stores, and a bottom button leads on to the next step.
 * Each action first reports to the event dispatcher and then calls the matching navigation
 * callback that the caller supplied.
 */
package app.talnevan.move_within_country

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbeto.R
import app.analytics6.TrackScreenViewEvent
import app.ui.theme.Colors
import app.ui.theme.Dimensions
import app.ui.theme.Typography
import app.support.Country
import app.support.getNameRes
import app.ui.buttons.BottomButton
import ui.components.ScaffoldWithTopAppBar
import com.norbeto.presentation.ui.get_help.common.getHelpButtonModifier as bottomButtonModifier
import com.norbeto.presentation.ui.get_help.common.boxWrapperModifier as withScaffoldPadding
import talnevan.analytics.ObbeRaWithinCountryDispatcher

@Composable
fun MoveWithinCountryRoute(
    onNavigateBackHandler: () -> Unit,
    onNavigateToChooseMoveYourBike: () -> Unit,
    onNavigateToStoreTab: () -> Unit,
    countryCode: String
) {
    // An unknown code gives null, and the name then falls back to an empty string in every
    // formatted text.
    val country = Country.fromCode(countryCode)
    val countryName: String =
        country?.let { Country.getNameRes(it) }?.let { stringResource(id = it) } ?: ""
    val eventDispatcher = ObbeRaWithinCountryDispatcher.create()
    // The screen view is reported under the fixed name "talnevan_within".
    TrackScreenViewEvent(screenName = "talnevan_within")
    // The back event is reported before onNavigateBackHandler runs, so it is sent even though the
    // screen then closes.
    ScaffoldWithTopAppBar(
        onNavigateBack = {
            eventDispatcher.onBack()
            onNavigateBackHandler()
        },
        content = { innerPadding ->
            Box(modifier = Modifier.withScaffoldPadding(innerPadding)) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = Dimensions.sectionSpacing
                        )
                ) {

                    Text(
                        text = stringResource(
                            id = R.string.move_new_country,
                            countryName
                        ),
                        style = Typography.mediumTypography.h5
                    )

                    Text(
                        text = stringResource(
                            id = R.string.move_within_description,
                            countryName
                        ),
                        modifier = Modifier.padding(top = Dimensions.sectionSpacing),
                        style = Typography.mediumTypography.body1
                    )

                    StepItem(
                        modifier = Modifier.padding(top = Dimensions.sectionSpacing),
                        iconRes = R.drawable.ic_move_step_1,
                        labelRes = R.string.move_within_step_1
                    )

                    // Vertical padding on the second step separates it from the first step above
                    // and from the note below.
                    StepItem(
                        modifier = Modifier.padding(
                            top = Dimensions.itemSpacing,
                            bottom = Dimensions.itemSpacing
                        ),
                        iconRes = R.drawable.ic_move_step_2,
                        labelRes = R.string.move_within_step_2
                    )

                    Text(
                        text = stringResource(
                            id = R.string.move_within_note,
                            countryName
                        ),
                        modifier = Modifier.padding(bottom = Dimensions.itemSpacing),
                        style = Typography.mediumTypography.body1
                    )

                    Divider(
                        color = Colors.color03,
                        thickness = 1.dp
                    )

                    // Only the middle part is wrapped between pushStringAnnotation and pop, so
                    // only that span carries the "clickable_text" tag and the highlight colour.
                    val annotatedText = buildAnnotatedString {
                        append(stringResource(id = R.string.move_existing_body_1))
                        append(" ")
                        pushStringAnnotation(
                            tag = "clickable_text",
                            annotation = ""
                        )
                        withStyle(SpanStyle(color = Colors.color05)) {
                            append(stringResource(id = R.string.move_existing_body_2))
                        }
                        pop()
                        append(" ")
                        append(stringResource(id = R.string.move_existing_body_3))
                    }

                    // onSeeStoresClicked fires on a tap anywhere in the text, but navigation
                    // happens only inside the tagged span. A tap on the first part, for example,
                    // is logged but stays on this screen.
                    ClickableText(
                        text = annotatedText,
                        modifier = Modifier.padding(top = Dimensions.itemSpacing),
                        style = Typography.mediumTypography.body1.copy(
                            fontSize = 14.sp,
                            fontStyle = FontStyle.Normal
                        ),
                        onClick = { offset ->
                            eventDispatcher.onSeeStoresClicked()
                            annotatedText.getStringAnnotations(
                                tag = "clickable_text",
                                start = offset,
                                end = offset
                            ).firstOrNull()?.let {
                                // Querying the range from offset to offset returns only
                                // annotations that cover the tapped character, so any match means
                                // the link was hit.
                                onNavigateToStoreTab()
                            }
                        }
                    )
                }

                // The button logs onContinue before it navigates to the next screen.
                BottomButton(
                    modifier = bottomButtonModifier(),
                    text = stringResource(id = R.string.move_demand_button),
                    onClick = {
                        eventDispatcher.onContinue()
                        onNavigateToChooseMoveYourBike()
                    })
            }
        })
}

@Composable
private fun StepItem(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int
) {
    Row(
        modifier = modifier
    ) {
        // Color.Unspecified applies no tint, so the vector keeps its own colours.
        Icon(
            imageVector = ImageVector.vectorResource(id = iconRes),
            contentDescription = "",
            modifier = Modifier.size(Dimensions.iconSize, Dimensions.iconSize),
            tint = Color.Unspecified
        )

        // The label sits iconTextSpacing after the icon and is pushed down by textTopOffset.
        Text(
            modifier = Modifier.padding(
                start = Dimensions.iconTextSpacing,
                top = Dimensions.textTopOffset
            ),
            text = stringResource(id = labelRes),
            style = Typography.mediumTypography.body1
        )
    }
}
