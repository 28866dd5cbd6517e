package com.norbeto.data.api.requests

import i6.c_2

/**
 * Nothing here checks that newPassword equals confirmPassword.
 */
data class BodyChangePassword(
    @c_2(value = "oldPassword")
    val oldPassword: String,
    @c_2(value = "newPassword")
    val newPassword: String,
    @c_2(value = "confirmPassword")
    val confirmPassword: String,
)
