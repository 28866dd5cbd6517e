/*
 * Thank-you screen shown after the survey. A centered icon, title and body sit above a bottom
 * button. Tapping the button logs an analytics action and then navigates home. A screen-view event
 * is recorded on composition. The content column and the button are placed independently inside
 * one Box, so moving the column does not move the button.
 */
package telvania.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbeto.R
import app.analytics.telvania.TelvaNiaThankYouAnalyticsEvents
import app.analytics6.TrackScreenViewEvent
import app.ui.buttons.BottomButton
import com.norbeto.presentation.ui.get_help.common.innerColumnModifier as screenContainer
import app.ui.theme.Typography
import app.ui.theme.Dimensions

@Composable
fun ThankYouScreen(
    onNavigateToHome: () -> Unit,
) {
    // This is fetched on every composition and used only inside the button's click handler.
    val telvaNiaThankYouAnalyticsEvents = TelvaNiaThankYouAnalyticsEvents.createInteractionInstance()

    TrackScreenViewEvent("churn_survey_thank_you")

    Box(
        modifier = Modifier.screenContainer(),
    ) {
        // The column is centered in the Box and then moved up 83 dp, so the group sits above the
        // vertical center.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .offset(
                    y = -83.dp,
                ),
        ) {
            Image(
                painter = painterResource(R.drawable.icon_alert),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        top = Dimensions.size28,
                    ),
            )

            // The title sits 43 dp below the icon; the body is a further Dimensions.size28 below
            // the title.
            Text(
                text = stringResource(id = R.string.thankyou_title),
                style = Typography.mediumTypography.h6,
                modifier = Modifier
                    .padding(
                        top = 43.dp,
                    )
                    .fillMaxWidth(),
            )

            // The style copies body1 and changes only the font size to 16 sp, keeping its other
            // attributes.
            Text(
                text = stringResource(id = R.string.thankyou_body),
                modifier = Modifier
                    .padding(
                        top = Dimensions.size28,
                    )
                    .fillMaxWidth(),
                style = Typography.mediumTypography.body1.copy(
                    fontSize = 16.sp,
                ),
            )
        }

        // The button is aligned to the Box's bottom center, unaffected by the column's offset. The
        // click logs the primary action before calling onNavigateToHome.
        BottomButton(
            onClick = {
                telvaNiaThankYouAnalyticsEvents.onPrimaryAction()
                onNavigateToHome()
            },
            text = stringResource(id = R.string.common_plans),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(
                    bottom = Dimensions.size33,
                ),
        )
    }
}
