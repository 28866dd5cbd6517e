/*
 * Generic wrapper that reads any payload from the JSON key "result".
 */
package com.norbeto.data.api

import com.google.gson.annotations.SerializedName

data class BaseResultResponse<T>(
    @SerializedName("result")
    var result: T
)
