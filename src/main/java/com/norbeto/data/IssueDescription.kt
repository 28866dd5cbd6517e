/*
 * Free-text specification for an issue, kept as one string and sent through a Parcel as that
 * string alone.
 */
package com.norbeto.data

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class IssueDescription(var text: String = "") : IssueSpecification(),
    Parcelable {
    override fun toRemarksFormat(): String {
        // Quoted and escaped as a JSON string so it fits as a string value in Issue.toRemarksFormat.
        return JSONObject.quote(text)
    }

    /**
     * Returns a single-element list, so even empty text yields one entry.
     */
    override fun toListFormat(): List<String> {
        return listOf(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<IssueDescription> {
        /**
         * readString()!! throws if the parcel holds null where the text was expected.
         */
        override fun createFromParcel(parcel: Parcel): com.norbeto.data.IssueDescription {
            return com.norbeto.data.IssueDescription(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<com.norbeto.data.IssueDescription?> = arrayOfNulls(size)
    }
}
