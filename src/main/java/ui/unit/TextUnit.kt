/*
 * Stores a text size's unit kind and float amount in one Long, and decodes both parts again on
 * every property read.
 */
package ui.unit

@JvmInline
value class TextUnit private constructor(private val packedValue: Long) {

    // Bits 32-39 hold the index of the unit type, the low 32 bits hold the float value.
    internal val rawType: Long get() = packedValue and 0xFF00000000

    /**
     * For a packed value of 0x141800000, the shifted rawType gives index 1 (Sp) and the low bits
     * 0x41800000 give 16.0, so the value prints as 16.0.sp.
     */
    val type: TextUnitType get() = TextUnitTypes[(rawType ushr 32).toInt()]

    val value: Float get() = Float.fromBits((packedValue and 0xFFFFFFFF).toInt())

    override fun toString(): String = when (type) {
        TextUnitType.Unspecified -> "Unspecified"
        TextUnitType.Sp -> "$value.sp"
        TextUnitType.Em -> "$value.em"
        else -> "Invalid"
    }

    companion object {

        private val TextUnitTypes = arrayOf(TextUnitType.Unspecified, TextUnitType.Sp, TextUnitType.Em)

        val UnspecifiedValue = TextUnitFactory.pack(0L, Float.NaN)

    }

}
