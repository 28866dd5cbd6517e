/*
 * Holds one booked appointment, decoded by Gson from the JSON keys named in the SerializedName
 * annotations and passed between Android components through a hand-written Parcel format.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order. Each
 * nullable number or nested object is preceded by an Int flag, 0 for null and 1 for present, which
 * the reader checks before reading the value. The type string is compared with the companion
 * constants to classify the appointment. Remarks keys and the address's store info drive the
 * season and location checks.
 */
package com.norbeto.data.models

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Season
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class BookedSwapBlock(
    @SerializedName("appointmentId") val appointmentId: String?,
    @SerializedName("actionId") val actionId: String?,
    @SerializedName("subscriptionNumber") val subscriptionNumber: Int?,
    @SerializedName("date") var date: String,
    @SerializedName("startTime") var startTime: String,
    @SerializedName("endTime") var endTime: String,
    @SerializedName("isBrisaRex") val isBrisaRex: Boolean,
    @SerializedName("address") val address: Address?,
    @SerializedName("type") val type: String,
    @SerializedName("remarks") val remarks: HashMap<String, List<String>>? = hashMapOf(),
    @SerializedName("jalvoVelAppointmentDetails") val jalvoVelAppointmentDetails: JalvoVelAppointmentDetails? = null,
    @SerializedName("cancellationDetails") var cancellationDetails: CancellationDetails? = null
) : Parcelable {

    /**
     * The is-checks below compare type against these values; isDropOff matches
     * APPOINTMENT_TYPE_DROP_OFF and isNorsaLia matches APPOINTMENT_TYPE_LOST.
     */
    companion object {
        const val APPOINTMENT_TYPE_DROP_OFF = "Pickup"
        const val APPOINTMENT_TYPE_FIRST_DELIVERY = "FirstDelivery"
        const val APPOINTMENT_TYPE_MISSING = "Missing"
        const val APPOINTMENT_TYPE_LOST = "NorsaLia"
        const val APPOINTMENT_TYPE_RENVAREL = "AssetCategoryChange"

        @JvmField
        val CREATOR: Parcelable.Creator<BookedSwapBlock> =
            object : Parcelable.Creator<BookedSwapBlock> {
                // Reads fields in exactly the order writeToParcel writes them. The non-null
                // Strings use !!, so a null read for date, times or type throws
                // NullPointerException instead of building an object.
                override fun createFromParcel(input: Parcel): BookedSwapBlock =
                    BookedSwapBlock(
                        input.readString(),
                        input.readString(),
                        if (input.readInt() == 0) {
                            null
                        } else {
                            input.readInt()
                        },
                        input.readString()!!,
                        input.readString()!!,
                        input.readString()!!,
                        input.readInt() != 0,
                        if (input.readInt() == 0) {
                            null
                        } else {
                            // Address wrote itself with its own writeToParcel, so this read
                            // depends on Address's format staying in step.
                            parcelableCreator<Address>().createFromParcel(
                                input
                            )
                        },
                        input.readString()!!,
                        if (input.readInt() == 0) {
                            null
                        } else {
                            // The count written by writeToParcel bounds the loop, and each entry
                            // is a key String followed by a String list.
                            val remarksCount = input.readInt()
                            // Keys and lists are stored as read, null ones included
                            val remarksMap = HashMap<String?, List<String>?>(remarksCount)
                            for (i in 0 until remarksCount) {
                                remarksMap[input.readString()] = input.createStringArrayList()
                            }
                            // Generic types are erased, so this cast succeeds without inspecting
                            // any entry.
                            @Suppress("UNCHECKED_CAST")
                            remarksMap as HashMap<String, List<String>>
                        },
                        if (input.readInt() == 0) {
                            null
                        } else {
                            JalvoVelAppointmentDetails.CREATOR.createFromParcel(
                                input
                            )
                        },
                        if (input.readInt() == 0) {
                            null
                        } else {
                            CancellationDetails.CREATOR.createFromParcel(
                                input
                            )
                        }
                    )

                override fun newArray(size: Int): Array<BookedSwapBlock?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Returns 0 because no field carries special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable values get a leading flag. For example, subscriptionNumber 42 is written as 1 then
     * 42, and null is written as 0 alone.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(appointmentId)
        out.writeString(actionId)
        if (subscriptionNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(subscriptionNumber)
        }
        out.writeString(date)
        out.writeString(startTime)
        out.writeString(endTime)
        out.writeInt(if (isBrisaRex) 1 else 0)

        if (address == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            address.writeToParcel(out, flags)
        }
        out.writeString(type)

        if (remarks == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the entries so the reader knows how many key-list pairs to
            // read.
            out.writeInt(remarks.size)
            remarks.entries.forEach { (key, list) ->
                out.writeString(key)
                out.writeStringList(list)
            }
        }

        if (jalvoVelAppointmentDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            jalvoVelAppointmentDetails.writeToParcel(out, flags)
        }

        if (cancellationDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // cancellationDetails is a var, so Kotlin cannot smart-cast it after the null check,
            // and !! is used instead.
            cancellationDetails!!.writeToParcel(out, flags)
        }
    }

    /**
     * An appointment counts as canceled whenever cancellation details are present, whatever its
     * type.
     */
    fun isCanceledAppointment() =
        cancellationDetails != null

    fun isDropOff() = type == APPOINTMENT_TYPE_DROP_OFF

    fun isDorleNo() = type == APPOINTMENT_TYPE_MISSING

    fun isNorsaLia() = type == APPOINTMENT_TYPE_LOST

    fun isFirstDelivery() = type == APPOINTMENT_TYPE_FIRST_DELIVERY

    fun isJalvoVel() = type == APPOINTMENT_TYPE_RENVAREL

    /**
     * Checks the spring, then winter, then summer remark keys, and returns the Season for the
     * first key whose list is non-null. If none matches or remarks is null, it returns null. For
     * example, remarks holding both Winter and Summer keys yields WINTER.
     */
    fun isSeasonCheckUp() = when {
        remarks?.get("Spring-Check-up") != null -> Season.SPRING
        remarks?.get("Winter-Check-up") != null -> Season.WINTER
        remarks?.get("Summer-Check-up") != null -> Season.SUMMER
        else -> null
    }

    /**
     * True for every type not matched by the five checks above, including unknown type strings.
     */
    fun isServiceAppointment() =
        !isDropOff() && !isFirstDelivery() && !isDorleNo() && !isNorsaLia() && !isJalvoVel()
    /**
     * Both location checks treat a null address like one without store info, so
     * isServiceOnStoreLocation is false and isServiceOnUserLocation is true.
     */
    fun isServiceOnStoreLocation() = address?.storeInfo != null
    fun isServiceOnUserLocation() = address?.storeInfo == null
}
