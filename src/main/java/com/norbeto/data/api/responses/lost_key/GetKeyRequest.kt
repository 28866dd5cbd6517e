/*
 * Gson-mapped request body carrying one key request id as "keyRequestId".
 */
package com.norbeto.data.api.responses.lost_key

import com.google.gson.annotations.SerializedName

data class GetKeyRequest(@SerializedName("keyRequestId") val keyRequestId: String)
