/*
 * Remembers a PagerState across recomposition and saved-state restoration; after a restore, the
 * saved page replaces initialPage.
 */
package pager.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun rememberPagerState(initialPage: Int = 0): PagerState {
    return rememberSaveable(saver = PagerState.getSaver()) {
        PagerState(initialPage)
    }
}
