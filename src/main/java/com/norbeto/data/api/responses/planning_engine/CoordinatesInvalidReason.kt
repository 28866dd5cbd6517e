/*
 * Two named reasons why given coordinates may be judged invalid.
 */
package com.norbeto.data.api.responses.planning_engine

enum class CoordinatesInvalidReason {
    MemberIsNotInTheServiceArea,
    MemberLivesCloseToServiceDepot
}
