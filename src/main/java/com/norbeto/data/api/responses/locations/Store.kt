/*
 * Holds one store location, filled by Gson from the JSON keys named in the annotations, and passes
 * it between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order. Before each nullable Double and before the opening hours
 * goes an int flag, so a null value survives the round trip. Builder fills the same ten fields
 * step by step and ends in the primary constructor.
 */
package com.norbeto.data.api.responses.locations

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field is mutable and may hold null; an argument left out of the constructor gets the
 * default shown.
 */
data class Store(
    @SerializedName("locationId")
    var locationId: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("street")
    var street: String? = "",
    @SerializedName("houseNumber")
    var houseNumber: String? = "",
    @SerializedName("zipcode")
    var zipCode: String? = "",
    @SerializedName("city")
    var city: String? = "",
    @SerializedName("latitude")
    var latitude: Double? = 0.0,
    @SerializedName("longitude")
    var longitude: Double? = 0.0,
    @SerializedName("phoneNumber")
    var phoneNumber: String? = "",
    @SerializedName("openinghours")
    var openingHours: OpeningHours? = OpeningHours()
) : Parcelable {

    /**
     * Returns 0 because no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(locationId)
        out.writeString(name)
        out.writeString(street)
        out.writeString(houseNumber)
        out.writeString(zipCode)
        out.writeString(city)
        // The int flag comes first because writeDouble cannot carry null: latitude 52.3 writes 1
        // then 52.3, and null writes only 0.
        if (latitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(latitude!!)
        }

        if (longitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(longitude!!)
        }
        out.writeString(phoneNumber)
        // After a flag of 1, the opening hours write themselves, so OpeningHours.CREATOR must read
        // back exactly that layout.
        if (openingHours == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            openingHours!!.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<Store> {
        override fun createFromParcel(parcel: Parcel): Store {
            // Arguments run left to right, in the order they were written; each readInt uses up a
            // flag, and only a flag of 1 leads to reading the value, so the next field still
            // starts at the right place.
            return Store(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else OpeningHours.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Store?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Store> = Creator()
    }

    /**
     * Starts from the same defaults as the constructor; each setter returns the builder for
     * chaining, and each build call makes a new Store from the current values.
     */
    class Builder {
        private var locationId: String? = ""
        private var name: String? = ""
        private var street: String? = ""
        private var houseNumber: String? = ""
        private var zipCode: String? = ""
        private var city: String? = ""
        private var latitude: Double? = 0.0
        private var longitude: Double? = 0.0
        private var phoneNumber: String? = ""
        private var openingHours: OpeningHours? = OpeningHours()

        fun setCity(city: String?) = apply { this.city = city }
        fun setHouseNumber(houseNumber: String?) = apply { this.houseNumber = houseNumber }
        fun setLatitude(latitude: Double?) = apply { this.latitude = latitude }
        fun setLocationId(locationId: String?) = apply { this.locationId = locationId }
        fun setLongitude(longitude: Double?) = apply { this.longitude = longitude }
        fun setName(name: String?) = apply { this.name = name }
        fun setOpeningHours(openingHours: OpeningHours?) = apply { this.openingHours = openingHours }
        fun setPhoneNumber(phoneNumber: String?) = apply { this.phoneNumber = phoneNumber }
        fun setStreet(street: String?) = apply { this.street = street }
        fun setZipCode(zipCode: String?) = apply { this.zipCode = zipCode }
        fun build() = Store(
            locationId, name, street, houseNumber, zipCode, city, latitude, longitude, phoneNumber, openingHours
        )
    }

}
