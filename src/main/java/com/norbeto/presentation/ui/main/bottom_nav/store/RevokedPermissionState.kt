/*
 * Result of a location permission check: either granted with a possibly null location, or revoked.
 */
package com.norbeto.presentation.ui.main.bottom_nav.store

import com.google.android.gms.maps.model.LatLng

sealed interface RevokedPermissionState {
    data class PermissionSuccess(val location: LatLng?): RevokedPermissionState
    object RevokedPermissions : RevokedPermissionState
}
