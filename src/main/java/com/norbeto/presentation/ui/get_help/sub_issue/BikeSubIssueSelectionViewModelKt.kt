/*
 * Holds the limit on the length of the sub-issue description.
 */
package com.norbeto.presentation.ui.get_help.sub_issue

/**
 * updateDescription keeps only the first 140 characters of typed text.
 */
const val MAX_CHAR = 140
