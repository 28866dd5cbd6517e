package com.norbeto.data.api

import json.JsonKey

/**
 * Unwraps a JSON object whose payload sits under the key "result".
 */
data class BaseResultResponse<T>(
    @JsonKey("result")
    var result: T
)
