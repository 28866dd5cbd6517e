/*
 * Bundles an appointment id, a store id and a date range, all as strings, into one value built
 * through a chained builder whose setters each return the same instance.
 */
package com.norbeto.data.api.requests.planning_engine

data class GetStoreTimeSlotRequest(
    val appointmentId: String,
    val storeId: String,
    val dateFrom: String,
    val dateTo: String,
) {
    class Builder {
        /**
         * Every field starts as an empty string, so build() never fails on a missing value; a
         * field that was never set is passed on as that empty string.
         */
        private var appointmentId: String = ""
        private var storeId: String = ""
        private var dateFrom: String = ""
        private var dateTo: String = ""

        /**
         * Copies the values exactly as given, with no check on their content or on how dateFrom
         * relates to dateTo.
         */
        fun build() = GetStoreTimeSlotRequest(
            appointmentId = appointmentId,
            storeId = storeId,
            dateFrom = dateFrom,
            dateTo = dateTo,
        )

        fun appointmentId(appointmentId: String): Builder {
            this.appointmentId = appointmentId
            return this
        }

        fun storeId(storeId: String): Builder {
            this.storeId = storeId
            return this
        }

        fun dateFrom(dateFrom: String): Builder {
            this.dateFrom = dateFrom
            return this
        }

        fun dateTo(dateTo: String): Builder {
            this.dateTo = dateTo
            return this
        }
    }
}
