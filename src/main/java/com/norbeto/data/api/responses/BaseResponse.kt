package com.norbeto.data.api.responses

import com.norbeto.data.api.BaseResultResponse

/**
 * The API's payload wrapper under the name most callers use: the payload sits under "result".
 */
typealias BaseResponse<T> = BaseResultResponse<T>
