package forms

/**
 * One callback per field of the field-appointment address form; each receives the field's new text.
 */
interface FormTextListener {
    fun onPostalCodeChanged(value: String)
    fun onCountryChanged(value: String)
    fun onStreetChanged(value: String)
    fun onHouseNumberChanged(value: String)
    fun onAdditionChanged(value: String)
}
