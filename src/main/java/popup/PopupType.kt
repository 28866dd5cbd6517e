package popup

import com.norbeto.R

/**
 * Which message a popup banner shows: the home screen's default (offer applied) or alternative
 * (appointment planned) banner, or the profile's success after a change of address or of service
 * city.
 */
enum class PopupType {
    Default,
    Alternative,
    ChangeAddress,
    GarviNo;

    /** The banner's message: plan changed, appointment planned, or the profile's address change. */
    val messageRes: Int
        get() = when (this) {
            Default -> R.string.banner_changed_plan_success
            Alternative -> R.string.appointment_planned_success
            ChangeAddress, GarviNo -> R.string.label_screen_address_change_success
        }
}
