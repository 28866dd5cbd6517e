/*
 * Carries start and close time strings for each weekday, filled by Gson from snake_case keys, and
 * lets Android pass them between components as a Parcelable. writeToParcel writes the fourteen
 * strings in a fixed order, from Monday start to Sunday close. CREATOR reads them back by position
 * into the constructor in that same order, so both lists must change together.
 */
package com.norbeto.data.api.responses.locations

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and mutable with an empty-string default, and writeString and readString
 * both carry null, so a null time survives a parcel round trip.
 */
data class OpeningHours(
    @SerializedName("monday_start") var mondayStart: String? = "",
    @SerializedName("monday_close") var mondayClose: String? = "",
    @SerializedName("tuesday_start") var tuesdayStart: String? = "",
    @SerializedName("tuesday_close") var tuesdayClose: String? = "",
    @SerializedName("wednesday_start") var wednesdayStart: String? = "",
    @SerializedName("wednesday_close") var wednesdayClose: String? = "",
    @SerializedName("thursday_start") var thursdayStart: String? = "",
    @SerializedName("thursday_close") var thursdayClose: String? = "",
    @SerializedName("friday_start") var fridayStart: String? = "",
    @SerializedName("friday_close") var fridayClose: String? = "",
    @SerializedName("saturday_start") var saturdayStart: String? = "",
    @SerializedName("saturday_close") var saturdayClose: String? = "",
    @SerializedName("sunday_start") var sundayStart: String? = "",
    @SerializedName("sunday_close") var sundayClose: String? = ""
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(mondayStart)
            writeString(mondayClose)
            writeString(tuesdayStart)
            writeString(tuesdayClose)
            writeString(wednesdayStart)
            writeString(wednesdayClose)
            writeString(thursdayStart)
            writeString(thursdayClose)
            writeString(fridayStart)
            writeString(fridayClose)
            writeString(saturdayStart)
            writeString(saturdayClose)
            writeString(sundayStart)
            writeString(sundayClose)
        }
    }

    /**
     * Zero means the parcelled content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR is what the Android framework looks up as the static creator field when it
     * unparcels this type.
     */
    companion object CREATOR : Parcelable.Creator<OpeningHours> {
        override fun createFromParcel(parcel: Parcel): OpeningHours {
            // The values are read by position: the nth readString fills the nth constructor
            // parameter, matching the nth write in writeToParcel.
            return OpeningHours(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<OpeningHours?> {
            return arrayOfNulls(size)
        }
    }
}
