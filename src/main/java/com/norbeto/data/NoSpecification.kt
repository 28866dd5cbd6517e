/*
 * Singleton specification with no details: its remark text is "true" and its list is empty.
 */
package com.norbeto.data

import kotlinx.parcelize.Parcelize

@Parcelize
object NoSpecification : IssueSpecification() {
    override fun toRemarksFormat(): String = "true"
    override fun toListFormat(): List<String> = emptyList()
}
