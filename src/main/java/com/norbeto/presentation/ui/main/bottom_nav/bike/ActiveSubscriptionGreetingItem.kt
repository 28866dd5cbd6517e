/*
 * Shows a greeting headline formatted from greetings_label with the user's first name, padded 20dp
 * from the start and 17dp from the top.
 */
package com.norbeto.presentation.ui.main.bottom_nav.bike

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbeto.R
import com.norbeto.presentation.theme.getAppTypography

@Composable
private fun LazyItemScope.ActiveSubscriptionGreetingItem(
    userFirstName: String?,
) {
    // A null first name is formatted as an empty string rather than as null.
    Text(
        style = getAppTypography().h4,
        modifier = Modifier.padding(start = 20.dp, top = 17.dp),
        text = stringResource(
            R.string.greetings_label,
            userFirstName.orEmpty(),
        ),
    )
}
