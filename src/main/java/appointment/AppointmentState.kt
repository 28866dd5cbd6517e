/*
 * Models appointment loading as sealed states in which only Success carries data; two helpers pass
 * a present appointment to a callback without casts.
 */
package appointment

sealed interface AppointmentState {

    object Idle : AppointmentState
    object Empty : AppointmentState

    data class Success(
        val fieldAppointment: AppointmentInfo?,
        val storeAppointment: AppointmentInfo?,
        val showEarliestOptionBadge: OptionType?,
        val earliestOptionList: List<OptionType>,
        val isStillLoading: Boolean,
    ) : AppointmentState

    /**
     * Calls cb at most once, and only for Success with a non-null field appointment; for Idle,
     * Empty or a null field it does nothing.
     */
    fun onFieldAppointment(cb: (AppointmentInfo) -> Unit) {
        if (this is Success) {
            val appointment = fieldAppointment
            if (appointment != null) {
                cb.invoke(appointment)
            }
        }
    }

    fun onStoreAppointment(cb: (AppointmentInfo) -> Unit) {
        if (this is Success) {
            val appointment = storeAppointment
            if (appointment != null) {
                cb.invoke(appointment)
            }
        }
    }
}
