/*
 * One field-level validation error parsed from an error body; the JSON keys "message" and "type"
 * map to errorMessage and errorCode.
 */
package com.norbeto.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ValidationErrors(

    @Expose
    @SerializedName("message")
    val errorMessage: String,

    @Expose
    @SerializedName("type")
    val errorCode: String,

    @Expose
    @SerializedName("field")
    val field: String

)
