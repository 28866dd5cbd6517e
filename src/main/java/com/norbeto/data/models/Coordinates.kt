/*
 * Holds a latitude and longitude pair, each nullable, and parcels them with a leading 0 or 1 flag
 * per value so that null survives the round trip.
 */
package com.norbeto.data.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Omitted arguments give 0.0, not null. Null appears only when passed explicitly or when a flag of
 * 0 is read from a Parcel.
 */
data class Coordinates(val latitude: Double? = 0.0, val longitude: Double? = 0.0) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coordinates> = object : Parcelable.Creator<Coordinates> {
            override fun createFromParcel(parcel: Parcel): Coordinates {
                return Coordinates(
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readDouble()
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readDouble()
                        }
                )
            }

            override fun newArray(size: Int): Array<Coordinates?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, Coordinates(1.5, null) writes 1, 1.5 and then 0, and createFromParcel reads
     * them back in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (latitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(latitude)
        }
        if (longitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(longitude)
        }
    }
}
