/*
 * Gson-mapped error payload carrying an optional errorCode string, null when absent.
 */
package com.norbeto.utils

import com.google.gson.annotations.SerializedName

data class ErrorResponseDTO(
    @SerializedName("errorCode") val errorCode: String? = null,
    )
