/*
 * Lists nineteen sub-defect name constants as an enum, in this order.
 */
package com.norbeto.data.models.defects

enum class SubDefectSwapName {
    Lost,
    NotWorking,
    DoesNotCharge,
    LockOrKeyBroken,
    CoverDamaged,
    Other,
    Loose,
    NotReadable,
    ErrorW011,
    ErrorW013,
    ErrorStartsWithE,
    MakesNoise,
    RimBroken,
    SpokeBroken,
    HubBroken,
    TireFlat,
    ValveBroken,
    Broken,
    HeightNotAdjusted
}
