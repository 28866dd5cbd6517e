/*
 * Request body of six optional appointment-related fields, all defaulting to null, with a nested
 * Builder that gathers values through chained calls and copies them into a new body on build().
 */
package com.norbeto.data.api.requests

import com.google.gson.annotations.SerializedName

data class BodyRestoreAppointment(
    @SerializedName("actionId")
    val actionId: String? = null,
    @SerializedName("newAppointmentId")
    val newAppointmentId: String? = null,
    @SerializedName("timeslotId")
    val timeslotId: String? = null,
    @SerializedName("startTime")
    val startTime: String? = null,
    @SerializedName("secretKey")
    val secretKey: String? = null,
    @SerializedName("locationId")
    val locationId: String? = null,
) {
    /**
     * actionId and secretKey can only be set through this constructor, because the builder has no
     * setter for them.
     */
    class Builder(
        private var actionId: String? = null,
        private var newAppointmentId: String? = null,
        private var timeslotId: String? = null,
        private var startTime: String? = null,
        private var secretKey: String? = null,
        private var locationId: String? = null,
    ) {
        /**
         * Each setter stores its value and returns this builder through apply, so calls can be
         * chained; a later call overwrites an earlier value, and passing null clears it.
         */
        fun newAppointmentId(newAppointmentId: String?) = apply {
            this.newAppointmentId = newAppointmentId
        }

        fun timeslotId(timeslotId: String?) = apply {
            this.timeslotId = timeslotId
        }

        fun startTime(startTime: String?) = apply {
            this.startTime = startTime
        }

        fun locationId(locationId: String?) = apply {
            this.locationId = locationId
        }

        fun build() = BodyRestoreAppointment(
            actionId = actionId,
            newAppointmentId = newAppointmentId,
            timeslotId = timeslotId,
            startTime = startTime,
            secretKey = secretKey,
            locationId = locationId,
        )
    }
}
