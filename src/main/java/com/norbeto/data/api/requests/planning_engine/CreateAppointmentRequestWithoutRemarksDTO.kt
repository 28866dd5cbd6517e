/*
 * Gson body for creating an appointment. It reuses the address and member types nested in
 * CreateAppointmentRequestDTO, and it has no remarks field.
 */
package com.norbeto.data.api.requests.planning_engine

import com.google.gson.annotations.SerializedName

data class CreateAppointmentRequestWithoutRemarksDTO(
    @SerializedName("address")
    val address: CreateAppointmentRequestDTO.CreateAppointmentAddressDTO,
    @SerializedName("member")
    val member: CreateAppointmentRequestDTO.CreateAppointmentRequestMemberDTO,
    @SerializedName("productTypeId")
    val productTypeId: String,
    @SerializedName("regionId")
    val regionId: String,
    @SerializedName("swapType")
    val swapType: String
)
