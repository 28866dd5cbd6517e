package oblavo

/**
 * The ways to reach the debt-collection agency, one row each in the sheet, in this order.
 */
enum class ContactType {
    WEBSITE,
    EMAIL,
    PHONE,
}
