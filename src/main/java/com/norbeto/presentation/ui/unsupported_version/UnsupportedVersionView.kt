/*
 * Lays out the unsupported-version title above its message in a full-width column with 24 dp
 * padding on every side, using the theme's Material typography.
 */
package com.norbeto.presentation.ui.unsupported_version

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbeto.R

/**
 * Tells the user that the app no longer runs on this Android version.
 */
@Composable
fun UnsupportedVersionView() {
    Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
        Text(text = stringResource(R.string.unsupported_version_title), style = MaterialTheme.typography.h5)
        // The 16 dp top padding separates the body1 message from the h5 title. Both texts come
        // from string resources, so they follow the device locale.
        Text(
            text = stringResource(R.string.unsupported_version_message),
            modifier = Modifier.padding(top = 16.dp),
            style = MaterialTheme.typography.body1
        )
    }
}
