/*
 * Asset record parsed from JSON by Gson and made Parcelable, so it can be written to an Android
 * Parcel and rebuilt from it.
 */
package com.norbeto.data.api.responses.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The JSON key businessUnit fills businessUnitId; assetCategory and businessUnitId are the only
 * nullable fields.
 */
data class Asset(
    @SerializedName("assetId") val assetId: String,
    @SerializedName("code") val code: String,
    @SerializedName("assetColor") val assetColor: String,
    @SerializedName("assetCategory") val assetCategory: String?,
    @SerializedName("assetCategoryCode") val assetCategoryCode: String,
    @SerializedName("assetCategoryId") val assetCategoryId: String,
    @SerializedName("businessUnit") val businessUnitId: String?,
    @SerializedName("canSwap") val canSwap: Boolean
) : Parcelable {
    /**
     * An e-scooter or e-kick (category codes "escooter", "ekick"), which the older screens give one issue only.
     */
    fun isScooterOrKick() = assetCategoryCode == "escooter" || assetCategoryCode == "ekick"

    /**
     * Writes fields in a fixed order that createFromParcel must read in the same order; canSwap is
     * written as the int 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(assetId)
        out.writeString(code)
        out.writeString(assetColor)
        out.writeString(assetCategory)
        out.writeString(assetCategoryCode)
        out.writeString(assetCategoryId)
        out.writeString(businessUnitId)
        out.writeInt(if (canSwap) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Asset> {
        override fun createFromParcel(parcel: Parcel): Asset {
            // Reads in write order; !! asserts the non-null fields, the two nullable strings pass
            // through, and any nonzero int gives canSwap true.
            return Asset(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Asset?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Asset> = Creator()
    }
}
