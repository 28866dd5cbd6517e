package app.utils

import app.config.reformatDate

/** The date, given in inputPattern, as the app shows dates ("d MMMM yyyy"). */
fun formatDate(inputPattern: String, date: String?): String = reformatDate(expectedFormat = inputPattern, date = date)
