/*
 * Shows a dialog with a message from a string resource and a continue button, and hides it after
 * either choice. Whether it shows is held in a remembered flag that starts true, so the dialog
 * appears on first composition. Confirming calls onConfirm and then clears the flag. Dismissing
 * clears the flag without calling onConfirm.
 */
package ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.norbeto.R

@Composable
fun RationaleAlert(
    @StringRes messageRes: Int,
    onConfirm: () -> Unit,
) {
    // Nothing sets this back to true, so once hidden the dialog stays gone until this composable
    // leaves the composition and is composed again.
    var showDialog by remember { mutableStateOf(true) }

    if (showDialog) {
        // A back press or a tap outside goes to onDismissRequest, which hides the dialog without
        // confirming.
        Dialog(
            onDismissRequest = { showDialog = false },
            properties = DialogProperties()
        ) {
            Surface(
                modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                shape = MaterialTheme.shapes.small,
            ) {
                Column(
                    modifier = Modifier.padding(16.dp)
                ) {
                    Text(text = stringResource(id = messageRes))
                    Spacer(
                        modifier = Modifier
                            .height(24.dp)
                    )
                    // The button is aligned to the end of the column; onConfirm runs first, then
                    // clearing the flag recomposes without the dialog.
                    Button(onClick = {
                        onConfirm()
                        showDialog = false
                    }, modifier = Modifier.align(Alignment.End)) {
                        Text(text = stringResource(id = R.string.app_Continue))
                    }
                }
            }
        }
    }
}
