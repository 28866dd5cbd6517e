/*
 * Immutable record of one appointment, holding its ids, card type, time text and split address
 * parts, with coordinates that are nullable but default to zero.
 */
package appointment

data class AppointmentInfo(
    val appointmentId: String? = null,
    val uiCard: OptionType,
    val locationId: String? = null,
    val timeSlotId: String? = null,
    val secretKey: String? = null,
    val startTime: String? = null,
    val dateAndTime: String = "",
    val address: String = "",
    val street: String = "",
    val houseNumber: String = "",
    val postalCode: String = "",
    val city: String = "",
    val latitude: Double? = 0.0,
    val longitude: Double? = 0.0
)
