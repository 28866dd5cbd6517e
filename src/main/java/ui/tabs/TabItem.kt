/*
 * Lists the tabs CustomTabs can show, each with a label string and optional drawables before or
 * after it.
 */
package ui.tabs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norbeto.R

/**
 * A null icon means CustomTabs draws no image on that side, so GET_HELP_CHOOSE_LOCATION shows text
 * only.
 */
enum class TabItem(@StringRes val textRes: Int, @DrawableRes val leadingIcon: Int? = null, @DrawableRes val trailingIcon: Int? = null) {
    GET_HELP_IN_STORE(
        textRes = R.string.get_help_in_store,
        trailingIcon = R.drawable.mds_ico_store
    ),
    GET_HELP_CHOOSE_LOCATION(
        textRes = R.string.get_help_choose_location
    ),
    CANCELLED_APPOINTMENT_IN_STORE(
        textRes = R.string.cancelled_appointment,
        leadingIcon = R.drawable.mds_ico_chevron_left,
    ),
    CANCELLED_APPOINTMENT_ON_LOCATION(
        textRes = R.string.cancelled_appointment_on_location,
        leadingIcon = R.drawable.mds_ico_location,
    )
}
