/*
 * Holds two composable lambdas in nested objects, each created once: a fixed close icon and a
 * content lambda for DialogStates that draws nothing.
 */
package com.norbeto.presentation.components.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.norbeto.R
import com.norbeto.presentation.theme.Palette
import com.norbeto.presentation.ui.base.DialogStates

internal object ComposableSingletons {

    internal object CustomDialogImplKt {

        // Close icon shown in the dialog
        @Suppress("ObjectPropertyName")
        val `lambda-1`: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Palette.black
            )
        }
    }

    internal object SharedDialogKt {

        // Empty dialog content
        @Suppress("ObjectPropertyName")
        val `lambda-1`: @Composable (DialogStates) -> Unit = { }
    }
}
