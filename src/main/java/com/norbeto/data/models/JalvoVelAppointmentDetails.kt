/*
 * Carries one e-bike flag read by Gson from the isEBike key, and passes it between Android
 * components as a hand-written Parcelable.
 */
package com.norbeto.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JalvoVelAppointmentDetails(
    @SerializedName("isEBike") val isEbike: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stores the flag as 1 or 0, so createFromParcel must read exactly one int back.
        parcel.writeInt(if (isEbike) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<JalvoVelAppointmentDetails> {
        override fun createFromParcel(parcel: Parcel): JalvoVelAppointmentDetails {
            return JalvoVelAppointmentDetails(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<JalvoVelAppointmentDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android looks to rebuild the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<JalvoVelAppointmentDetails> = Creator()
    }
}
