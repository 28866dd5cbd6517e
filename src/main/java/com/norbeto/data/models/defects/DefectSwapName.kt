/*
 * Lists eleven defect category names as enum constants, in this order.
 */
package com.norbeto.data.models.defects

enum class DefectSwapName {
    EbikeGeneric,
    Battery,
    Display,
    Engine,
    Charger,
    FrontWheel,
    RearWheel,
    LightGeneric,
    Saddle,
    KickStand,
    OtherGeneric
}
