/*
 * Carries the id of the appointment that replaced a cancelled one. BookedSwapBlock treats its
 * presence as the cancellation marker and parcels it through this CREATOR and writeToParcel.
 */
package com.norbeto.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CancellationDetails(
    @SerializedName("newAppointmentId") val newAppointmentId: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancellationDetails> =
            object : Parcelable.Creator<CancellationDetails> {
                // readString with !! throws if the Parcel holds null here, matching the non-null
                // field that writeToParcel writes.
                override fun createFromParcel(input: Parcel): CancellationDetails = CancellationDetails(
                    input.readString()!!
                )

                override fun newArray(size: Int): Array<CancellationDetails?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(newAppointmentId)
    }
}
