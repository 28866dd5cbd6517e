/*
 * Runs a camera-capture step: it asks for the CAMERA permission, opens the system camera to write
 * into a newly created content URI, and shows either instructions or the captured photo.
 * TakePhotoScreen takes all display state from the view model's state flow and passes it to
 * TakePhotoContent, a stateless layout. The top button either starts a capture or, once a photo
 * exists, calls onUsePhotoClicked. Every camera launch is preceded by a view model call, and a
 * successful capture reports back through onActivityResults. Navigation happens only when the
 * state's startAddressConfirmation flag turns true.
 */
package takephoto

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.norbeto.R
import app.ui.theme.AppTheme
import app.ui.theme.Colors
import app.ui.theme.Typography
import app.ui.buttons.BottomBarButtons
import ui.components.RationaleAlert
import ui.components.ScaffoldWithProgressBar
import com.norbeto.presentation.ui.get_help.common.innerColumnModifier as screenContent
import app.config.ImageCaptureProvider
import app.config.DisposableLifecycleEffect
import app.config.openAppSettings
import coil.compose.AsyncImage
import com.norbeto.presentation.ui.lost_key.take_photo.TakePhotoViewModel

/**
 * Stateless layout: hasPhoto alone picks between the instruction text with placeholder image and
 * the captured photo, and photoUri is only read when hasPhoto is true.
 */
@Composable
fun TakePhotoContent(
    modifier: Modifier = Modifier,
    hasPhoto: Boolean = false,
    photoUri: Uri? = null,
    photoNameSuffix: String?,
) {
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(15.dp))
        if (!hasPhoto) {
            Text(
                text = buildAnnotatedString {
                    append(stringResource(R.string.active_plan_select_bike_take_photo_description) + " ")
                    // With a null suffix only the description is shown; otherwise the formatted
                    // string is appended in the icon font, so characters in it render as glyphs
                    // from that font.
                    photoNameSuffix?.let {
                        withStyle(
                            SpanStyle(
                                fontFamily = FontFamily(Font(R.font.smart_rider_icons)),
                            ),
                        ) {
                            append(stringResource(R.string.garmin_the_icon_cam, it))
                        }
                    }
                },
                style = Typography.mediumTypography.body2,
            )
        }
        // Without the instruction text above, the photo gets a 20dp gap instead of 24dp.
        Spacer(modifier = Modifier.height(if (hasPhoto) 20.dp else 24.dp))
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(3.dp),
            color = Colors.color02,
            elevation = 0.dp,
        ) {
            if (hasPhoto) {
                // The photo is loaded asynchronously from the content URI the camera wrote to, at
                // a fixed 340dp height.
                AsyncImage(
                    model = photoUri,
                    contentDescription = "",
                    modifier = Modifier
                        .height(340.dp)
                        .fillMaxWidth()
                        .aspectRatio(1f),
                    contentScale = ContentScale.FillHeight,
                )
            } else {
                Image(
                    painter = painterResource(R.drawable.garmin_bk_photo),
                    contentDescription = "",
                    modifier = Modifier.height(166.dp),
                    contentScale = ContentScale.FillHeight,
                )
            }
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun TakePhotoScreen(
    viewModel: TakePhotoViewModel = hiltViewModel(),
    onBackButton: () -> Unit,
    onNavigateToAddress: () -> Unit,
) {
    // Registers the view model's resume handler, so it runs each time the lifecycle returns to
    // resumed, for example after coming back from app settings.
    DisposableLifecycleEffect(onResume = viewModel::onLifeCycleResume)

    // State is collected only while the lifecycle is at least STARTED, so updates made while the
    // camera activity is in front are applied on return.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on startAddressConfirmation, so the navigation runs once each time the flag changes
    // and is true, not on every recomposition.
    LaunchedEffect(uiState.startAddressConfirmation) {
        if (uiState.startAddressConfirmation) {
            onNavigateToAddress()
            // Clearing the flag after navigating lets a later true value count as a key change and
            // start the effect again.
            viewModel.resetStartAddressConfirmation()
        }
    }

    val permissionState =
        rememberPermissionState(android.Manifest.permission.CAMERA)
    val context = LocalContext.current
    var photoUri by remember { mutableStateOf<Uri?>(null) }
    // Set when the camera should open as soon as the permission is granted
    val permissionRequested = remember { mutableStateOf(false) }
    // Remembered until a photo is captured, so the launch sites and the result callback use the
    // same URI that createImageUri produced, and a retake writes a new file.
    val newPhotoUri = remember(uiState.capturedImageUri) { ImageCaptureProvider.createImageUri(context) }

    // On a cancelled or failed capture the callback does nothing, so the previous photo and URIs
    // stay as they were.
    val takePictureLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
        if (isSuccess) {
            permissionRequested.value = false
            photoUri = newPhotoUri
            // ImageCaptureProvider.imagePath is read when the result arrives, not when the camera
            // was launched.
            viewModel.onActivityResults(photoUri, ImageCaptureProvider.imagePath)
        }
    }

    AppTheme(false) {
        when (permissionState.status) {
            is PermissionStatus.Denied -> {
                // A denial without rationale shows nothing here. The permission request is only
                // started from the top button.
                if (permissionState.status.shouldShowRationale) {
                    RationaleAlert(R.string.photos_access_rationale) {
                        // The rationale's action sends the user to the app's system settings,
                        // since the in-app request may no longer show a dialog.
                        context.openAppSettings()
                    }
                }
            }
            is PermissionStatus.Granted -> {
                // Runs after every successful composition while the permission is granted. The
                // flag limits it to the one launch the user asked for before granting. It is
                // cleared before launching so the next recomposition does not open the camera
                // again.
                SideEffect {
                    if (permissionRequested.value) {
                        permissionRequested.value = false
                        viewModel.onTakePhotoClick()
                        takePictureLauncher.launch(newPhotoUri)
                    }
                }
            }
        }
        ScaffoldWithProgressBar(
            20.dp,
            false,
            2,
            {
                // The view model is notified before the caller navigates back.
                viewModel.onBackClick()
                onBackButton()
            },
            4,
            if (uiState.capturedImageUri != null) {
                R.string.active_plan_select_bike_review_photo_title
            } else {
                R.string.active_plan_select_bike_take_photo_title
            },
            true,
            20.dp,
        ) {
            Column(modifier = Modifier.screenContent()) {
                TakePhotoContent(
                    modifier = Modifier.weight(1f),
                    hasPhoto = uiState.capturedImageUri != null,
                    photoUri = uiState.capturedImageUri,
                    photoNameSuffix = uiState.frameNumber?.takeLast(4),
                )
                BottomBarButtons(
                    bottomButtonText = if (uiState.capturedImageUri != null) {
                        R.string.cencel
                    } else {
                        0
                    },
                    topButtonText = if (uiState.capturedImageUri != null) {
                        R.string.general_cta_retake
                    } else {
                        R.string.general_cta_take
                    },
                    bottomButtonClick = {
                        if (uiState.capturedImageUri != null) {
                            viewModel.onRetakePhotoClick()
                            takePictureLauncher.launch(newPhotoUri)
                        }
                    },
                    onTopButtonClick = {
                        if (uiState.capturedImageUri != null) {
                            permissionRequested.value = false
                            viewModel.onUsePhotoClicked()
                        } else {
                            if (permissionState.status.isGranted) {
                                permissionRequested.value = false
                                viewModel.onTakePhotoClick()
                                takePictureLauncher.launch(newPhotoUri)
                            } else {
                                // The flag is set before the request so it is already true when
                                // the granted status triggers recomposition.
                                permissionRequested.value = true
                                permissionState.launchPermissionRequest()
                            }
                        }
                    },
                )
            }
        }
    }
}
