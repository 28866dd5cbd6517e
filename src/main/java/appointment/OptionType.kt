package appointment

import com.norbeto.R

/**
 * The two ways to restore a cancelled appointment: the earliest slot at the store or at home. The
 * start screen draws each as a card with its icon and title; a titleRes of 0 means the card is
 * titled by the store's own name.
 */
enum class OptionType(val titleRes: Int, val iconRes: Int) {
    STORE_OPTION(0, R.drawable.ic_store_normal),
    FIELD_OPTION(R.string.appointment_on_location, R.drawable.ic_location)
}
