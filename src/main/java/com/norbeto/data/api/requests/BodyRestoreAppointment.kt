package com.norbeto.data.api.requests

import i6.c_2

/**
 * Every field defaults to null, so any subset can be set.
 */
data class BodyRestoreAppointment(
    @c_2("actionId")
    val actionId: String? = null,
    @c_2("newAppointmentId")
    val newAppointmentId: String? = null,
    @c_2("timeslotId")
    val timeslotId: String? = null,
    @c_2("startTime")
    val startTime: String? = null,
    @c_2("secretKey")
    val secretKey: String? = null,
    @c_2("locationId")
    val locationId: String? = null,
) {
    /**
     * No setters exist for actionId or secretKey; those are set only through the constructor.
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
         * Each setter returns this builder via apply, so calls can be chained.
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

        /**
         * Snapshots the current builder state; later setter calls leave built instances unchanged.
         */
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
