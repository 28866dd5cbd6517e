/*
 * Runs the photo step of the lost-key flow: it asks for camera permission, launches the system
 * camera into a prepared file, and shows either a prompt with a placeholder or the captured photo.
 * The view model's state drives the screen. A captured image switches the header, the top button
 * and the content to their photo versions, and `startAddressConfirmation` triggers navigation. The
 * `isCameraLaunched` flag links a permission request made from the button to the later launch in
 * `SideEffect`. The view model gets the result through `onActivityResults` after each successful
 * capture.
 */
package com.norbeto.presentation.ui.lost_key.take_photo

import android.Manifest
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale
import com.norbeto.R
import com.norbeto.presentation.components.RationaleAlert
import com.norbeto.presentation.components.StepProgressViewToolbar
import com.norbeto.presentation.components.buttons.BottomBarButtons
import com.norbeto.presentation.theme.AppTheme
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.theme.walsheimTypography
import com.norbeto.utils.ComposeFileProvider
import app.config.DisposableLifecycleEffect
import com.norbeto.utils.navigateToSettings

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun TakePhotoScreen(
    viewModel: TakePhotoViewModel,
    onBackButton: () -> Unit,
    onNavigateToAddress: () -> Unit,
    onResume: () -> Unit,
) {
    DisposableLifecycleEffect(onResume = onResume)

    val viewState by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on the flag, so the effect reruns only when the flag changes. Navigation fires each
    // time it becomes true, and not on later recompositions while it stays true.
    LaunchedEffect(viewState.startAddressConfirmation) {
        if (viewState.startAddressConfirmation) onNavigateToAddress()
    }

    val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA)
    val context = LocalContext.current
    val capturedImageUriState = remember {
        mutableStateOf<Uri?>(null)
    }
    // Remembered until a photo is captured, so the launch calls and the result callback use the
    // same file, and a retake writes a new one.
    val uri = remember(viewState.capturedImageUri) { ComposeFileProvider.getImageUri(context = context) }
    // Marks a camera launch as pending until permission is granted. Only the top button sets it to
    // true when permission is missing, and `SideEffect` consumes it.
    val isCameraLaunched = remember {
        mutableStateOf(value = false)
    }
    // On a cancelled or failed capture nothing changes, so any earlier photo stays in the view
    // state.
    val cameraLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                // Reset on a successful capture as well, so the SideEffect does not launch the camera
                // again on later recompositions.
                isCameraLaunched.value = false // change state to initial state to take picture again
                // Copies the uri that the launch used, which is the file the camera just wrote.
                capturedImageUriState.value = uri
                viewModel.onActivityResults(
                    uri = capturedImageUriState.value,
                    filePath = ComposeFileProvider.getImageFilePath(),
                )
            }
        }

    AppTheme {
        val permissionStatus = cameraPermissionState.status
        // A denial without rationale renders nothing extra, and the screen shows only the
        // `Scaffold` below.
        when (permissionStatus) {
            is PermissionStatus.Denied -> {
                // The alert only offers the app's system settings, because the button action does
                // not request the permission again.
                if (permissionStatus.shouldShowRationale) {
                    val buttonAction: () -> Unit = {
                        context.navigateToSettings()
                    }
                    RationaleAlert(
                        notificationTextResId = R.string.no_camera_permission_alert_message,
                        buttonAction = buttonAction,
                    )
                }
            }

            is PermissionStatus.Granted -> {
                // `SideEffect` runs after every successful composition. The flag is cleared before
                // launching so that the camera opens only once after the grant, not on each later
                // recomposition.
                SideEffect {
                    if (isCameraLaunched.value) {
                        isCameraLaunched.value = false
                        viewModel.onTakePhotoClick()
                        cameraLauncher.launch(uri)
                    }
                }
            }
        }
        Scaffold(
            topBar = {
                StepProgressViewToolbar(
                    onBackButton = onBackButton,
                    totalSteps = 4,
                    currentStep = 2,
                    headerText = if (viewState.capturedImageUri != null) R.string.use_photo_header else R.string.take_photo_header,
                )
            },
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(it.calculateBottomPadding()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Only the last four characters of the frame number are shown, for example
                    // "AB123456" becomes "3456". Shorter values stay whole, and null hides the
                    // frame phrase.
                    TakePhotoContent(
                        modifier = Modifier
                            .weight(1f),
                        hasImage = viewState.capturedImageUri != null,
                        capturedImage = viewState.capturedImageUri,
                        frameNumber = viewState.frameNumber?.takeLast(4),
                    )
                    // The top button has three branches. With a photo it confirms it and returns
                    // early. With permission it launches the camera at once. Otherwise it defers
                    // the launch until the permission request succeeds.
                    BottomBarButtons(
                        onTopButtonClick = {
                            viewState.capturedImageUri?.also {
                                isCameraLaunched.value = false // change state to initial state to take picture again
                                viewModel.onUsePhotoClicked()
                                return@BottomBarButtons
                            }
                            if (cameraPermissionState.status.isGranted) {
                                isCameraLaunched.value = false // change state to initial state to take picture again
                                viewModel.onTakePhotoClick()
                                cameraLauncher.launch(uri)
                            } else {
                                // Set before the request so that, when the status flips to
                                // `Granted`, `SideEffect` performs the launch the user asked for.
                                isCameraLaunched.value = true
                                cameraPermissionState.launchPermissionRequest()
                            }
                        },
                        onTopButtonText = if (viewState.capturedImageUri != null) R.string.action_use_photo else R.string.action_take_a_photo,
                        onBottomButtonClick = {
                            viewState.capturedImageUri?.also {
                                // The retake runs only while a photo exists. Without one the click
                                // does nothing and the button text resource is 0.
                                viewModel.onRetakePhotoClick()
                                cameraLauncher.launch(uri)
                            }
                        },
                        onBottomButtonText = if (viewState.capturedImageUri != null) R.string.action_retake_photo else 0,
                    )
                }
            },
        )
    }
}

@Composable
fun TakePhotoContent(
    modifier: Modifier = Modifier,
    hasImage: Boolean = false,
    capturedImage: Uri? = null,
    frameNumber: String?,
) {
    // Takes the caller's modifier so the weight from the screen's `Column` lets the content fill
    // the space above the buttons.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(15.dp))

        // The instruction text appears only before a capture. Once a photo exists, the header and
        // image replace it.
        if (!hasImage) {
            Text(
                text = buildAnnotatedString {
                    // The trailing space separates the instruction from the bold frame phrase
                    // appended after it.
                    append(stringResource(id = R.string.take_photo_sub_header) + " ")
                    if (frameNumber != null) {
                        // The frame number is formatted into the string resource, and only this
                        // part gets the bold font.
                        val frame = stringResource(id = R.string.lost_key_frame_number_ends, frameNumber)
                        withStyle(
                            style = SpanStyle(
                                fontFamily = FontFamily(Font(R.font.gt_walsheim_bold)),
                            ),
                        ) { append(frame) }
                    }
                },
                style = walsheimTypography.h5,
            )
        }
        // Uses a tighter gap of 20 dp when the photo is shown and 24 dp below the instruction
        // text.
        Spacer(modifier = Modifier.height(if (hasImage) 20.dp else 24.dp))
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(3.dp),
            backgroundColor = Palette.white,
            elevation = 0.dp,
        ) {
            if (hasImage) {
                // Loads the photo asynchronously from the uri held in the view state.
                AsyncImage(
                    modifier = Modifier
                        .height(340.dp)
                        .fillMaxWidth()
                        .aspectRatio(1f),
                    model = capturedImage,
                    contentDescription = "",
                    contentScale = ContentScale.FillWidth,
                )
            } else {
                // A placeholder image stands where the photo will appear until one is captured.
                Image(
                    modifier = Modifier
                        .height(166.dp),
                    painter = painterResource(id = R.drawable.ic_qr_code_place_holder),
                    contentDescription = "",
                    contentScale = ContentScale.FillWidth,
                )
            }
        }
    }
}

@Composable
fun PreviewTakePhotoWithoutImage() {
    // Because `hasImage` is false, the empty uri is never loaded, and only the instruction with
    // frame "1234" and the placeholder render.
    TakePhotoContent(
        hasImage = false,
        capturedImage = Uri.EMPTY,
        frameNumber = "1234",
    )
}
