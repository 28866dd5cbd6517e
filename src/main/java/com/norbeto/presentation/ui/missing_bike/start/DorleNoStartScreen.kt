package com.norbeto.presentation.ui.missing_bike.start

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norbeto.R
import com.norbeto.presentation.components.ModalBottomSheet
import com.norbeto.presentation.components.ScaffoldWithTopAppBar
import com.norbeto.presentation.components.buttons.BottomButton
import com.norbeto.presentation.components.dialog.SharedDialogs
import com.norbeto.presentation.components.text.ClickableMultiStyleText
import com.norbeto.presentation.components.text.ResponsiveText
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.appTypography
import app.config.DisposableLifecycleEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Entry composable for this screen. It wires the view model's state flows, navigation events and
 * click handlers into the scaffold and the modal bottom sheet, and leaves layout to DorleNoScreen
 * and ModalBottomSheetContent.
 */
@Composable
fun DorleNoStartRoute(
    mViewModel: DorleNoStartViewModel = hiltViewModel(),
    onNavigateBackHandler: () -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Because
    // startUiState is a delegated property, Kotlin cannot smart-cast it, so the Success checks
    // below cast it explicitly.
    val startUiState by mViewModel.startUiState.collectAsStateWithLifecycle()
    val dialogState by mViewModel.dialogState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // The resume callback is handed to the lifecycle wrapper at the end of this file, so the view
    // model's onLifecycleResume is tied to lifecycle resume rather than to recomposition.
    OnLifeCycleResumeDisposableEffect(onResume = mViewModel::onLifecycleResume)
    // navigationEvents is collected inside a LaunchedEffect with a constant key. It starts once
    // when this route enters composition and is cancelled when it leaves. collectLatest cancels an
    // unfinished handler if a newer event arrives.
    OnClickRedirectLaunchedEffect {
        mViewModel.navigationEvents.collectLatest {
            handleOpenBrowserEvent(context, it)
        }
    }

    // The same navigationEvents flow is also passed to SharedDialogs, so dialogs and the browser
    // handler above both read from it.
    SharedDialogs(
        dialogState = dialogState,
        navigationEvents = mViewModel.navigationEvents,
        confirmationPositiveText = R.string.alert_ok
    )

    // The sheet and the screen receive the same coroutine scope and sheet state. That lets the
    // screen's continue button open the sheet and the sheet's close icon hide it.
    ModalBottomSheet(
        skipHalfExpanded = true,
        confirmStateChange = true,
        sheetContent = { coroutine, sheetState ->
            if (startUiState is DorleNoStartViewModel.StartUiState.Success) {
                // This cast is safe only because of the is-check on the line above. If the state
                // is not Success, the sheet composes no content at all.
                val state =
                    startUiState as DorleNoStartViewModel.StartUiState.Success

                // Each callback object is built from the view model on every recomposition of the
                // sheet content. The context is captured for the frame-number copy handler.
                ModalBottomSheetContent(
                    bikeFrameNumber = state.bikeFrameNumber,
                    depotWebsiteUrl = state.dutchDepotUrl,
                    onDepotUrlClick = LostAndFoundWebsiteClick(mViewModel),
                    onCopyTextToClipBoard = FrameNumberCopyHandler(mViewModel, context),
                    onContinueClick = PoliceReportClick(mViewModel),
                    onIFoundMyBikeClick = IFoundMyBikeClick(mViewModel),
                    onCloseBottomSheet = HideSheetAction(coroutine, sheetState)
                )
            }
        }
    ) { coroutine, sheetState ->
        ScaffoldWithTopAppBar(
            showTopAppBar = false,
            topBarPadding = 20.dp,
            subTitlePadding = 20.dp,
            subTitle = R.string.missing_bike_start_sub_header,
            showTitle = false,
            showSubTitle = !mViewModel.hideTopAppBarSubtitleOnError.value,
            onNavigateBack = BackButtonClick(mViewModel, onNavigateBackHandler),
            content = { paddingValues ->
                if (startUiState is DorleNoStartViewModel.StartUiState.Success) {
                    // Only the Success state renders the body. Any other state leaves the scaffold
                    // content empty.
                    val state =
                        startUiState as DorleNoStartViewModel.StartUiState.Success

                    // ModalBottomSheetState.show is a suspend function, so opening the sheet has
                    // to be launched on the scope the sheet component provided.
                    DorleNoScreen(
                        paddingValues = paddingValues,
                        extraCostUrl = state.extraCostsUrl,
                        onContinueClick = { coroutine.launch { sheetState.show() } },
                        onExtraCostUrlClick = ExtraCostsClick(mViewModel, state)
                    )
                }
            }
        )
    }
}

/**
 * Stateless body of the screen: a heading, three numbered steps and a continue button. The only
 * link is in step 3; its URL comes from the caller.
 */
@Composable
fun DorleNoScreen(
    paddingValues: PaddingValues,
    extraCostUrl: String,
    onContinueClick: () -> Unit,
    onExtraCostUrlClick: () -> Unit
) {
    // Only the bottom inset from the scaffold is applied. The top uses a fixed 24dp, so the
    // scaffold's top padding does not shift this column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = 20.dp,
                end = 20.dp,
                top = 24.dp,
                bottom = paddingValues.calculateBottomPadding()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.missing_bike_next_steps),
            style = appTypography.subtitle1
        )

        // Because the Box fills the remaining size, the continue button can be pinned to its
        // bottom while the steps stay at the top.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
            ) {
                StepItem(
                    id = R.drawable.ic_step_1_green,
                    text = stringResource(id = R.string.missing_bike_start_step_1)
                )

                StepItem(
                    id = R.drawable.ic_step_2_green,
                    text = stringResource(id = R.string.missing_bike_start_step_2)
                )

                // Step 3 is the only clickable step. Its link text is appended after the step
                // text, and taps go to onExtraCostUrlClick.
                StepItem(
                    id = R.drawable.ic_step_3_green,
                    isTextClickable = true,
                    text = stringResource(id = R.string.missing_bike_start_step_3),
                    clickableText = stringResource(id = R.string.more_information_here),
                    url = extraCostUrl,
                    onTextClick = onExtraCostUrlClick
                )
            }


            // Aligned to BottomCenter of the full-size Box and lifted 40dp from the bottom edge.
            // If the steps grow tall enough, the button can overlap them.
            BottomButton(
                modifier = Modifier
                    .align(alignment = Alignment.BottomCenter)
                    .padding(bottom = 40.dp),
                onClick = onContinueClick,
                text = stringResource(id = R.string.pick_swap_location_continue_button)
            )
        }
    }
}

/**
 * Sheet body. A close icon on the right, a title, a depot paragraph with a link, an optional
 * frame-number block, a primary continue button and an outlined secondary button. All actions are
 * delegated to the caller's lambdas.
 */
@Composable
fun ModalBottomSheetContent(
    bikeFrameNumber: String?,
    depotWebsiteUrl: String,
    onDepotUrlClick: (url: String) -> Unit,
    onCopyTextToClipBoard: (text: String) -> Unit,
    onContinueClick: () -> Unit,
    onIFoundMyBikeClick: () -> Unit,
    onCloseBottomSheet: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 24.dp,
                top = 24.dp,
                end = 24.dp,
                bottom = 32.dp
            )
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The icon's tint is Unspecified, so the drawable keeps its own colours. The whole
            // icon is the tap target for closing the sheet.
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = stringResource(id = R.string.alert_close),
                modifier = Modifier
                    .clickable(onClick = onCloseBottomSheet),
                tint = Color.Unspecified
            )
        }

        Text(
            text = stringResource(id = R.string.missing_bike_bottom_sheet_title),
            style = appTypography.h5
        )

        val depotAndWebsite =
            stringResource(R.string.bike_taken_away_municipality)
        val openCities =
            stringResource(R.string.missing_bike_depot_website)
        val clickable = stringResource(R.string.dutch_depot_website_name)

        // The trailing lambda ignores whatever the text component reports and always passes
        // depotWebsiteUrl to onDepotUrlClick.
        ClickableMultiStyleText(
            modifier = Modifier
                .padding(top = 16.dp),
            boldText = depotAndWebsite,
            text = openCities,
            clickableText = clickable,
            url = depotWebsiteUrl
        ) { onDepotUrlClick(depotWebsiteUrl) }

        // When bikeFrameNumber is null, both the frame-number heading and the copy box are
        // omitted, and the continue button follows the depot text directly.
        bikeFrameNumber?.let {
            Text(
                modifier = Modifier
                    .padding(top = 24.dp),
                text = stringResource(id = R.string.missing_bike_frame_number_is),
                style = appTypography.subtitle1
            )
            CopyToClipBoard(
                bikeFrameNumber = it,
                onTextCopied = onCopyTextToClipBoard
            )
        }

        BottomButton(
            modifier = Modifier
                .padding(top = 24.dp),
            onClick = onContinueClick,
            text = stringResource(id = R.string.action_sure_continue)
        )


        BottomButton(
            modifier = Modifier
                .padding(top = 16.dp),
            onClick = onIFoundMyBikeClick,
            text = stringResource(id = R.string.action_i_found_my_bike),
            isOutLined = true
        )
    }
}

/**
 * Shows the frame number inside a dashed rounded border. Tapping the icon on the right hands the
 * number to onTextCopied. Any copying is done by the callback, not here.
 */
@Composable
private fun CopyToClipBoard(
    bikeFrameNumber: String,
    onTextCopied: (text: String) -> Unit
) {
    // Dashed border drawn around the frame number
    val pathEffect =
        PathEffect.dashPathEffect(
            intervals = floatArrayOf(20f, 20f)
        )
    // Stroke width and dash intervals are in pixels, not dp. The border is drawn as 2px lines,
    // with 20px dashes and 20px gaps.
    val stroke = Stroke(width = 2f, pathEffect = pathEffect)

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .drawBehind {
                // drawBehind comes after padding in the modifier chain, so the rectangle covers
                // only the area below the 24dp top padding.
                drawRoundRect(
                    color = Palette.borderGray,
                    cornerRadius = CornerRadius(3.dp.toPx()),
                    style = stroke
                )
            }
    ) {
        val (textCopy, icon) = createRefs()

        // The text is constrained between the parent start and the icon's start, and its width
        // fills those constraints. A long number is kept to one line and never runs under the
        // icon. The 16dp top and bottom margins set the box height.
        ResponsiveText(
            modifier = Modifier.constrainAs(textCopy) {
                start.linkTo(parent.start, margin = 16.dp)
                end.linkTo(icon.start, margin = 8.dp)
                top.linkTo(parent.top, margin = 16.dp)
                bottom.linkTo(parent.bottom, margin = 16.dp)
                width = Dimension.fillToConstraints
            },
            text = bikeFrameNumber,
            style = TextStyle(
                fontFamily = FontFamily(
                    Font(
                        resId = R.font.gt_walsheim_bold,
                        weight = FontWeight.Bold
                    )
                ),
                fontSize = 16.sp,
                color = Palette.black,
                lineHeight = 24.sp
            ),
            maxLines = 1
        )

        // Linking both top and bottom to the parent centres the icon vertically against the
        // text-driven height.
        Icon(
            painter = painterResource(
                id = R.drawable.ic_copy_to_clipboard
            ),
            contentDescription = null,
            modifier = Modifier
                .clickable { onTextCopied(bikeFrameNumber) }
                .constrainAs(icon) {
                    end.linkTo(parent.end, margin = 16.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            tint = Color.Unspecified
        )
    }
}

/**
 * One numbered step row with a 26dp icon on the left and text on the right. The text is plain by
 * default. With isTextClickable it becomes text followed by a link. The clickableText, url and
 * onTextClick defaults are only meaningful when isTextClickable is true.
 */
@Composable
private fun StepItem(
    id: Int,
    isTextClickable: Boolean = false,
    text: String,
    clickableText: String = "",
    url: String = "",
    onTextClick: () -> Unit = {}
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
    ) {
        val (icon, textLabel) = createRefs()

        Icon(
            imageVector = ImageVector.vectorResource(id = id),
            contentDescription = "",
            modifier = Modifier
                .size(26.dp)
                .constrainAs(icon) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            tint = Color.Unspecified
        )

        // The text starts 16dp after the icon and fills the width up to the parent's end. Its top
        // is aligned with the icon's top, so text that wraps grows downward from the icon's top
        // edge.
        val textLabelModifier = Modifier.constrainAs(textLabel) {
            start.linkTo(icon.end, margin = 16.dp)
            end.linkTo(parent.end)
            top.linkTo(icon.top)
            width = Dimension.fillToConstraints
        }
        if (isTextClickable) {
            // A leading space is added so the link text does not run into the end of the step
            // sentence.
            ClickableMultiStyleText(
                modifier = textLabelModifier,
                text = text,
                clickableText = " $clickableText",
                url = url,
                onTextClick = onTextClick
            )
        } else {
            Text(
                modifier = textLabelModifier,
                text = text,
                style = appTypography.subtitle1
            )
        }
    }
}

/**
 * Thin wrapper that passes the resume callback to the app's DisposableLifecycleEffect.
 */
@Composable
private fun OnLifeCycleResumeDisposableEffect(onResume: () -> Unit) {
    DisposableLifecycleEffect(onResume = onResume)
}

@Composable
private fun OnClickRedirectLaunchedEffect(block: suspend CoroutineScope.() -> Unit) {
    // With the constant null key, the block is never restarted by recomposition. It runs once per
    // entry into composition.
    LaunchedEffect(key1 = null) { block() }
}
