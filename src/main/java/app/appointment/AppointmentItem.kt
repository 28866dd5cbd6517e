/*
 * Defines the kinds of rows an appointment list can hold, each carrying its own data. Most rows
 * hold string resource ids, while the info rows hold already formatted address and date text. A
 * `when` over the sealed subtypes can be exhaustive without an `else`.
 */
package app.appointment

import androidx.annotation.StringRes

sealed class AppointmentItem {

    data class Header(@StringRes val text: Int): AppointmentItem()

    data class SubHeader(@StringRes val text: Int): AppointmentItem()

    data class BringToAppointment(@StringRes val text: Int,
                                  val items: List<Int>): AppointmentItem()

    data class MakeSureToBringBackItems(@StringRes val text: Int,
                                        val items: List<Int>): AppointmentItem()

    /**
     * The fields are declared in the order storeName, address, dateAndTime, street, city, so
     * positional construction must follow that order.
     */
    data class StoreAppointmentInfo(val storeName: String?,
                                    val address: String,
                                    val dateAndTime: String,
                                    val street: String?,
                                    val city: String?): AppointmentItem()

    data class LocationAppointmentInfo(val address: String,
                                       val dateAndTime: String): AppointmentItem()

    /**
     * The map may be null, and such a row is still created.
     */
    data class Remark(val remarks: HashMap<String, List<String>>?): AppointmentItem()

    data class ThingsToBringToAppointment(val text: Int, @StringRes val contentText: Int): AppointmentItem()
}
