/*
 * Parcelable result holding one refresh flag, false unless set.
 */
package app.navigation.nested

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize data class BikeNavigationResult(val refresh: Boolean = false) : Parcelable
