/*
 * Models one subscription from the user API response: Gson fills the fields from JSON, and the
 * derived flags and checks read them, mostly by comparing the numeric status with
 * SubscriptionStatus codes. The class is Parcelable, so writeToParcel and the nested Creator must
 * handle fields in exactly the same order. The shared CREATOR in the companion rebuilds instances
 * from a Parcel.
 */
package com.norbeto.data.api.responses.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Compared against customerType by exact, case-sensitive match, so a null or differently cased
 * value is neither a heavy user nor a student.
 */
private const val CUSTOMER_TYPE_HEAVY_USER = "HeavyUser"

private const val CUSTOMER_TYPE_STUDENT = "Student"

data class Subscription(
    // identification
    @SerializedName("uuid") val uuid: String,
    @SerializedName("subscriptionNumber") val subscriptionNumber: Int,
    @SerializedName("businessUnitId") val businessUnitId: String,
    @SerializedName("businessUnitName") val businessUnitName: String,
    // dates
    @SerializedName("start") val startDate: String?,
    @SerializedName("end") val endDate: String?,
    // payment
    @SerializedName("rate") val rate: String,
    @SerializedName("initialRate") val initialRate: String,
    @SerializedName("currentSymbol") val currentSymbol: String,
    @SerializedName("currency") val currency: String,
    // asset
    @SerializedName("assets") val assets: List<Asset>,
    // status
    @SerializedName("status") val status: Int,
    @SerializedName("minimunEndDate") val minimumEndDate: String?,
    // customer type
    @SerializedName("customerType") val customerType: String?,
) : Parcelable {

    /**
     * True only for status 4, so a subscription in any other status never counts as having a
     * cancellation requested.
     */
    val cancellationRequested: Boolean
        get() = status == SubscriptionStatus.PICKUP_SCHEDULED.status

    val fdWithSwap: Boolean
        get() = status == SubscriptionStatus.DELIVERY_SCHEDULED.status

    val fdWithoutSwap: Boolean
        get() = status == SubscriptionStatus.REQUIRES_PLANNING.status

    /**
     * Needs both status 3 and a non-null end date; status 3 with a null endDate gives false.
     */
    val cancellationWithoutSwap: Boolean
        get() = status == SubscriptionStatus.DELIVERY_COMPLETE.status && isCancelled()

    fun isHeavyCustomer(): Boolean = customerType == CUSTOMER_TYPE_HEAVY_USER

    fun isStudent(): Boolean = customerType == CUSTOMER_TYPE_STUDENT

    /**
     * Status 3 with an empty asset list counts as not linked, while status 3 with one or more
     * assets does not.
     */
    fun isBikeNotLinked(): Boolean = status == SubscriptionStatus.DELIVERY_COMPLETE.status && assets.isEmpty()

    fun isBikeHandedIn(): Boolean = status == SubscriptionStatus.PICKED_UP.status

    /**
     * Depends only on whether an end date is present, whatever the status value.
     */
    fun isCancelled(): Boolean {
        return endDate != null
    }

    override fun describeContents(): Int = 0

    /**
     * Writes must stay in the same order as the reads in Creator.createFromParcel, or fields
     * shift; nullable strings go through writeString, which accepts null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeInt(subscriptionNumber)
        out.writeString(businessUnitId)
        out.writeString(businessUnitName)
        out.writeString(startDate)
        out.writeString(endDate)
        out.writeString(rate)
        out.writeString(initialRate)
        out.writeString(currentSymbol)
        out.writeString(currency)
        // The count comes before the assets so the reader knows how many Asset entries to rebuild.
        out.writeInt(assets.size)
        assets.forEach { it.writeToParcel(out, flags) }
        out.writeInt(status)
        out.writeString(minimumEndDate)
        out.writeString(customerType)
    }

    class Creator : Parcelable.Creator<Subscription> {
        override fun createFromParcel(parcel: Parcel): Subscription {
            // Each !! throws a NullPointerException if a non-null field was written as null.
            return Subscription(
                uuid = parcel.readString()!!,
                subscriptionNumber = parcel.readInt(),
                businessUnitId = parcel.readString()!!,
                businessUnitName = parcel.readString()!!,
                startDate = parcel.readString(),
                endDate = parcel.readString(),
                rate = parcel.readString()!!,
                initialRate = parcel.readString()!!,
                currentSymbol = parcel.readString()!!,
                currency = parcel.readString()!!,
                assets = parcel.readInt().let { size ->
                    ArrayList<Asset>(size).apply {
                        repeat(times = size) {
                            add(Asset.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                status = parcel.readInt(),
                minimumEndDate = parcel.readString(),
                customerType = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Subscription?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subscription> = Creator()
    }
}
