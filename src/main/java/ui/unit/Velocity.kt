/*
 * Holds a 2D velocity as two float bit patterns in one Long; each operator unpacks both parts,
 * computes per axis and repacks through VelocityFactory.
 */
package ui.unit

@JvmInline
value class Velocity private constructor(@PublishedApi internal val packedValue: Long) {

    // x is stored in the high 32 bits, y in the low 32 bits.
    val x: Float get() = Float.fromBits((packedValue shr 32).toInt())

    val y: Float get() = Float.fromBits((packedValue and 0xFFFFFFFF).toInt())

    fun copy(x: Float = this.x, y: Float = this.y) = VelocityFactory.pack(x, y)

    operator fun minus(other: Velocity) = VelocityFactory.pack(x - other.x, y - other.y)

    operator fun plus(other: Velocity) = VelocityFactory.pack(x + other.x, y + other.y)

    /**
     * Scales both axes by the same factor; for example, (2, -3) times 1.5 gives (3, -4.5).
     */
    operator fun times(operand: Float) = VelocityFactory.pack(x * operand, y * operand)

    override fun toString(): String = "($x, $y) px/sec"

    companion object {
        val Zero = VelocityFactory.pack(0f, 0f)
    }

}
