/*
 * Describes the outcome of a service-area check and answers three questions about it through
 * shared helpers. Only ServiceAreaSuccess can make any answer true; the loading and error objects
 * always answer false. No two answers hold together, and a success may answer false to all three.
 */
package lormeNex

sealed interface ServiceAreaState {
    fun isInServiceArea(): Boolean
    fun isCloseToServiceDepot(): Boolean
    fun isNotInServiceArea(): Boolean

    private object ServiceAreaHelpers {
        /**
         * Inside the area only when the flag is set and no reason is given; for example,
         * ServiceAreaSuccess(true, "MemberIsNotInTheServiceArea") is not in the area.
         */
        fun isInServiceArea(state: ServiceAreaState) = state is ServiceAreaSuccess
                && state.insideServiceArea
                && state.coordinatesInvalidReason == null

        /**
         * Requires the flag to be false and an exact, case-sensitive reason match. Any other
         * reason, such as null with the flag false, makes both this and isNotInServiceArea false.
         */
        fun isCloseToServiceDepot(state: ServiceAreaState) = state is ServiceAreaSuccess
                && !state.insideServiceArea
                && state.coordinatesInvalidReason == "MemberLivesCloseToServiceDepot"

        fun isNotInServiceArea(state: ServiceAreaState) = state is ServiceAreaSuccess
                && !state.insideServiceArea
                && state.coordinatesInvalidReason == "MemberIsNotInTheServiceArea"
    }

    object ServiceAreaLoading : ServiceAreaState {
        override fun isInServiceArea() = ServiceAreaHelpers.isInServiceArea(this)
        override fun isCloseToServiceDepot() = ServiceAreaHelpers.isCloseToServiceDepot(this)
        override fun isNotInServiceArea() = ServiceAreaHelpers.isNotInServiceArea(this)
    }

    object ServiceAreaError : ServiceAreaState {
        override fun isInServiceArea() = ServiceAreaHelpers.isInServiceArea(this)
        override fun isCloseToServiceDepot() = ServiceAreaHelpers.isCloseToServiceDepot(this)
        override fun isNotInServiceArea() = ServiceAreaHelpers.isNotInServiceArea(this)
    }

    data class ServiceAreaSuccess(
        val insideServiceArea: Boolean,
        val coordinatesInvalidReason: String? = null
    ) : ServiceAreaState {
        override fun isInServiceArea() = ServiceAreaHelpers.isInServiceArea(this)
        override fun isCloseToServiceDepot() = ServiceAreaHelpers.isCloseToServiceDepot(this)
        override fun isNotInServiceArea() = ServiceAreaHelpers.isNotInServiceArea(this)

        override fun toString() =
            "Success(isInsideServiceArea=$insideServiceArea, coordinatesInvalidReason=$coordinatesInvalidReason)"
    }
}
