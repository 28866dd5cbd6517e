package com.norbeto.presentation.ui.developer_mode

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.developermode.DeveloperModeScreen
import app.developermode.DeveloperModeViewModel
import com.norbeto.presentation.ui.start.StartActivity

class DeveloperModeActivity : DeveloperModeBaseActivity() {
    private val viewModel by viewModels<DeveloperModeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // onConfirmClick saves the developer settings before StartActivity is launched, so the
            // restarted flow sees them. onBackButton only finishes and applies nothing.
            DeveloperModeScreen(
                viewModel = viewModel,
                onConfirmClick = {
                    viewModel.applyDeveloperSettings()
                    StartActivity.start(this)
                },
                onBackButton = { finish() }
            )
        }
    }

    companion object
}
