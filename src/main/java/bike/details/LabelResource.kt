package bike.details

import androidx.annotation.StringRes

/**
 * One row of a bike's specs: the title and the value, both string resources.
 */
data class LabelResource(
    @StringRes val title: Int,
    @StringRes val value: Int,
)
