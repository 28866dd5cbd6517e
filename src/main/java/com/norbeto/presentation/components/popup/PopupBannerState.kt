/*
 * Maps each banner case to the string resource ID of its success message. Because every case is a
 * singleton object in a sealed class, a when over these cases can be exhaustive.
 */
package com.norbeto.presentation.components.popup

import com.norbeto.R

sealed class PopupBannerState(val text: Int) {
    object ChangePassword : PopupBannerState(R.string.change_password_success)
    object ChangeNotificationSettings : PopupBannerState(R.string.notification_settings_update_success)
    object OfferApplied : PopupBannerState(R.string.banner_changed_plan_success)
    object AppointmentPlanned : PopupBannerState(R.string.appointment_planned_success)
}
