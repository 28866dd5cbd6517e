package com.norbeto.data.models

/**
 * Both fields are required and non-null; neither has a default.
 */
data class Remark(
    val name: String,
    val description: Description
)
