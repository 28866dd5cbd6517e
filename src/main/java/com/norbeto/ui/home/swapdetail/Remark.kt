/*
 * Pairs a remark name with its single, multiple or absent description.
 */
package com.norbeto.ui.home.swapdetail

data class Remark(val name: String, val description: Description)
