/*
 * Sealed parcelable base for issue details, exportable as a string list or as remark text.
 */
package com.norbeto.data

import android.os.Parcelable

sealed class IssueSpecification : Parcelable {
    abstract fun toListFormat(): List<String>
    abstract fun toRemarksFormat(): String
}
