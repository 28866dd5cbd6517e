/*
 * Draws a full-width row with a 28 dp icon on the left and the caller's content stacked in a
 * top-aligned column to its right. It is a class that can be passed wherever a composable lambda
 * is expected. The icon resource, the icon modifier and the body are fixed when it is built and
 * used again on each composition.
 */
package com.norbeto.presentation.components.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

class CardItemRowContent(
    private val iconResId: Int,
    private val iconModifier: Modifier,
    private val body: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row (
            modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = iconModifier.size(28.dp),
                tint = Color.Unspecified
            )
            Column (
                modifier = Modifier.padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                body()
            }
        }
    }
}
