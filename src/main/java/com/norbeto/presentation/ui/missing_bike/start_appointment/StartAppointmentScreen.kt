/*
 * Builds the first screen of the missing-bike appointment flow with Jetpack Compose. The route
 * composable gets its view model from Hilt, hands the view model's resume handler to a lifecycle
 * effect, and wraps the content in a scaffold with a top bar. On back, it logs the press through
 * the view model before calling the caller's navigation handler. The screen composable takes only
 * padding and a continue callback, so it can run in a preview without a view model.
 */
package com.norbeto.presentation.ui.missing_bike.start_appointment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norbeto.R
import com.norbeto.presentation.components.BulletPointWithText
import com.norbeto.presentation.components.ScaffoldWithTopAppBar
import com.norbeto.presentation.components.buttons.BottomButton
import com.norbeto.presentation.theme.appTypography
import app.config.DisposableLifecycleEffect

@Composable
fun StartAppointmentRoute(mViewModel: StartAppointmentViewModel = hiltViewModel(), onNavigateBackHandler: () -> Unit) {
    DisposableLifecycleEffect(onResume = mViewModel::onLifecycleResume)
    // Default screen padding is off because the screen sets its own side and top padding and takes
    // only the bottom inset from the scaffold.
    ScaffoldWithTopAppBar(
        enableDefaultScreenPadding = false,
        topBarPadding = 20.dp,
        subTitlePadding = 20.dp,
        title = R.string.missing_bike_appointment_start_title,
        showSubTitle = false,
        showTopAppBar = true,
        onNavigateBack = { mViewModel.logBackButton(); onNavigateBackHandler() },
    ) { paddingValues ->
        StartAppointmentScreen(paddingValues = paddingValues, onContinueClick = mViewModel::onContinueClick)
    }
}

@Composable
fun StartAppointmentScreen(paddingValues: PaddingValues, onContinueClick: () -> Unit) {
    // The top padding is a fixed 24.dp rather than the scaffold's top inset, so the scaffold
    // passes in only its bottom padding.
    Column(
        Modifier
            .fillMaxSize()
            .padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.missing_bike_appointment_start_paragraph),
            style = appTypography.subtitle1
        )
        // The list order is the order handed to BulletPointWithText, and the list is rebuilt on
        // every recomposition.
        val bullets = mutableListOf(
            stringResource(R.string.missing_bike_appointment_start_bullet_one),
            stringResource(R.string.missing_bike_appointment_start_bullet_two)
        )
        // The second modifier gives a 4.dp by 4.dp size, offset 4.dp from the start and 8.dp from
        // the top.
        BulletPointWithText(
            Modifier
                .fillMaxWidth()
                .padding(start = 5.dp, top = 8.dp, end = 20.dp),
            Modifier
                .padding(start = 4.dp, top = 8.dp)
                .height(4.dp)
                .width(4.dp),
            bullets
        )
        Text(
            stringResource(R.string.missing_bike_appointment_bottom_paragraph),
            modifier = Modifier.padding(top = 28.dp),
            style = appTypography.subtitle1
        )
        // The Box fills the space left in the column. The button's own BottomCenter alignment
        // overrides the TopStart default, so the button sits 40.dp above the bottom.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            BottomButton(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 40.dp),
                text = stringResource(R.string.missing_bike_appointment_start_cta),
                onClick = onContinueClick
            )
        }
    }
}

@Preview
@Composable
fun StartAppointmentScreenPreview() {
    // Zero padding and an empty callback let the screen render here without a scaffold or view
    // model.
    StartAppointmentScreen(paddingValues = PaddingValues(0.dp), onContinueClick = {})
}
