/*
 * Renders the account tab body: a centered spinner while the state reports loading, otherwise the
 * account list, whose item and logout callbacks forward to the view model.
 */
package com.norbeto.presentation.ui.main.bottom_nav.account

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norbeto.presentation.components.selector.model.RowSelectorItemIDs

@Suppress("FunctionName")
@Composable
internal fun AccountScreenContent(
    paddingValues: PaddingValues,
    viewModel: AccountViewModel,
    stateDelegate: State<AccountViewModelState>,
    context: Context,
) {
    // Reading the state through the delegate subscribes this composable, so it recomposes whenever
    // the state changes.
    val state by stateDelegate
    if (state.loading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(50.dp),
            )
        }
    } else {
        val accountListModelMap = state.accountListModelMap
        // A null email becomes an empty string before it reaches the list.
        val userEmail = state.userEmail ?: ""

        // The scaffold padding is applied only to the list; the loading box fills the whole area
        // without it.
        AccountList(
            accountListModelMap,
            userEmail,
            { itemId: RowSelectorItemIDs -> viewModel.onItemSelected(itemId) },
            { viewModel.onLogoutClicked(context) },
            Modifier.padding(paddingValues)
        )
    }
}
