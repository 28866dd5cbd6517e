/*
 * Names the two planning steps whose position StepHandler reports.
 */
package com.norbeto.data.repositories

enum class Step {
    SWAP_STORE,
    TIME_BLOCKS
}
