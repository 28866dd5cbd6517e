/*
 * Builds the start-appointment page. The route connects the lifecycle resume, back navigation and
 * the continue button to the view model. It places the screen inside a scaffold with a top app
 * bar. The screen shows an intro text, two bullet points, a closing text and a bottom button. Of
 * the scaffold's inner padding, the screen uses only the bottom inset.
 */
package app.dorleno.startappointment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.config.DisposableLifecycleEffect
import app.ui.buttons.BottomButton
import ui.components.BulletList
import ui.components.ScaffoldWithTopAppBar
import app.ui.theme.Typography
import com.norbeto.R

@Composable
fun StartAppointmentRoute(
    viewModel: StartAppointmentViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit
) {
    // Passes the view model's resume handler, which records a screen view, as this effect's
    // onResume callback.
    DisposableLifecycleEffect(
        onResume = viewModel::onLifecycleResume,
    )

    // On back, the view model records the event first, and only then does the caller's handler
    // navigate away.
    ScaffoldWithTopAppBar(
        titleResId = R.string.dorleno_start_appointment_toolbar_title,
        onNavigateBack = {
            viewModel.onBackClick()
            onNavigateBackHandler()
        }
    ) {
        // "it" is the scaffold's content padding; the continue click goes straight to the view
        // model.
        StartAppointmentScreen(
            it, viewModel::onContinueClick
        )
    }
}

@Composable
fun StartAppointmentScreen(
    paddingValues: PaddingValues,
    onContinueClick: () -> Unit
) {
    // The top padding is a fixed 24dp rather than the scaffold's top inset, so only the bottom
    // inset from paddingValues applies here.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = 20.dp,
                top = 24.dp,
                end = 20.dp,
                bottom = paddingValues.calculateBottomPadding()
            )
    ) {
        Text(
            text = stringResource(R.string.dorleno_start_appointment_title),
            style = Typography.mediumTypography.body1,
        )
        // Each dot is a 4 by 4 dp square, inset 4dp from the start and 8dp from the top; the two
        // points appear in the order listed.
        BulletList(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, start = 5.dp, end = 20.dp),
            dotModifier = Modifier
                .padding(start = 4.dp, top = 8.dp)
                .height(4.dp)
                .width(4.dp),
            points = listOf(
                stringResource(R.string.dorleno_start_appointment_bullet_1),
                stringResource(R.string.dorleno_start_appointment_bullet_2)
            )
        )
        Text(
            text = stringResource(R.string.dorleno_start_appointment_final),
            modifier = Modifier
                .padding(top = 28.dp),
            style = Typography.mediumTypography.body1
        )
        // The Box fills the height left below the texts, so aligning the button to BottomCenter
        // keeps it 40dp above the column's bottom edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            BottomButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 40.dp),
                onClick = onContinueClick,
                text = stringResource(R.string.dorleno_start_appointment_make_appointment)
            )
        }
    }
}
