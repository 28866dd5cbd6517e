package com.norbeto.data

import kotlinx.parcelize.Parcelize

/**
 * Issue specification for issues with a list of subtypes
 */
@Parcelize
data class IssueSubtypeList(
    val values: List<IssueSubtype>,
    val selected: ArrayList<IssueSubtype> = arrayListOf()
) : IssueSpecification() {
    override fun toRemarksFormat(): String {
        // Issue subtypes as a list of quoted remarks keys
        val strList = selected.joinToString(", ") { "\"" + it.remarksKey + "\"" }
        // For RIM and TIRE this gives ["rim", "tire"]; nothing selected gives [].
        return "[$strList]"
    }

    override fun toListFormat() = selected.map { it.remarksKey }

    fun selectItem(item: IssueSubtype) {
        // Duplicates are not prevented, and remove drops only the first match.
        selected.add(item)
    }

    fun deselectItem(item: IssueSubtype) {
        selected.remove(item)
    }
}
