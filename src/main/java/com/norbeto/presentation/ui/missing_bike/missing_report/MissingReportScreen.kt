/*
 * Builds one step of the missing-bike report as a scaffold with a progress bar, a header title and
 * a fixed subtitle, with the caller's content placed below them. The progress step and total come
 * from the supplied screen data. The caller's content lambda receives the scaffold's content
 * padding and is drawn after the subtitle.
 */
package com.norbeto.presentation.ui.missing_bike.missing_report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues

import com.norbeto.R
import com.norbeto.presentation.components.ScaffoldWithProgressBar
import com.norbeto.presentation.theme.appTypography

@Composable
fun DorleNoReportScreen(
    missingReportDisplayData: MissingReportViewModel.MissingReportScreenData,
    onNavigateBackButton: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    // Adding 1 turns questionIndex into a one-based step, so index 0 with a questionCount of 5
    // shows step 1 of 5.
    ScaffoldWithProgressBar(
        currentStep = (missingReportDisplayData.questionIndex + 1),
        totalSteps = missingReportDisplayData.questionCount,
        onNavigateBackButton = onNavigateBackButton,
        isHeaderTextVisible = true,
        subTitlePadding = 20.dp,
        appBarPadding = 20.dp,
        headerText = R.string.missing_bike_report_title,
        enableDefaultScreenPadding = false
    ) { contentPadding ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(
                    R.string.missing_bike_report_subtitle
                ),
                modifier = Modifier
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp),
                style = appTypography.subtitle1
            )
            // Default screen padding is switched off above, so the content receives the scaffold's
            // padding and must apply it itself.
            content(contentPadding)
        }
    }
}
