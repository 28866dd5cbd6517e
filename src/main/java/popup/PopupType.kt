package popup

/**
 * Which message a popup banner shows: the home screen's default (offer applied) or alternative
 * (appointment planned) banner, or the profile's success after a change of address or of service
 * city.
 */
enum class PopupType {
    Default,
    Alternative,
    ChangeAddress,
    GarviNo
}
