/*
 * Gson model for an error response: an optional message plus an optional list of per-field
 * validation errors.
 */
package com.norbeto.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiErrorModel(

    @Expose
    @SerializedName("message")
    val message: String?,

    @Expose
    @SerializedName("validationErrors")
    val listOfValidationErrors: List<ValidationErrors>?

)
