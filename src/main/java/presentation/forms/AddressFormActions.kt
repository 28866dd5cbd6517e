package presentation.forms

/** The home-address form's field callbacks: the address fields and the city. */
interface AddressFormActions : FormChangeListeners {
    fun city(value: String)
}
