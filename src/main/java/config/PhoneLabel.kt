package config

/** The phone number a label shows and dials, or null when there is none to show. */
fun resolvePhoneLabel(phoneLabel: String?): String? = phoneLabel?.takeIf { it.isNotBlank() }
