package presentation.forms

/**
 * One callback per field of the address form; each receives the field's new text.
 */
interface AddressListener {
    fun onCityChanged(value: String)
    fun onStreetChanged(value: String)
    fun onHouseNumberSuffixChanged(value: String)
    fun onZipCodeChanged(value: String)
    fun onHouseNumberChanged(value: String)
}
