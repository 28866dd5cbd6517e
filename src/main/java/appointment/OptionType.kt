package appointment

/**
 * The two ways to restore a cancelled appointment: the earliest slot at the store or at home.
 */
enum class OptionType {
    STORE_OPTION,
    FIELD_OPTION
}
