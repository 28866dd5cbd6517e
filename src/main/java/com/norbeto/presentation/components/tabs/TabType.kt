/*
 * Tab kinds, each pairing a string resource title with an optional drawable logo. CHOOSE_LOCATION
 * gives no logo, so its logo is null.
 */
package com.norbeto.presentation.components.tabs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norbeto.R

enum class TabType(
    @StringRes val title: Int,
    @DrawableRes val logo: Int? = null
) {
    IN_STORE(
        R.string.tab_in_store_title,
        R.drawable.ic_leaf_green
    ),
    CHOOSE_LOCATION(
        R.string.tab_choose_location_title
    );
}
