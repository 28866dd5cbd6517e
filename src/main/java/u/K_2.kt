/*
 * Wraps the result of a.a for a converter, together with b and c, into a v0_2.
 */
package u

class K_2(
    private val a: A_2,
    private val b: X_2,
    private val c: d0_2,
) : i_2 {
    override fun a(converter: l0_2): o0_2 {
        val vectorizedAnimation = a.a(converter)
        val vectorized = v0_2(vectorizedAnimation, b, c)
        return vectorized
    }

    override fun equals(other: Any?): Boolean {
        if (other !is K_2) {
            return false
        }
        val compared = other
        // b is compared by identity, a and c by equals; hashCode mixes all three as (a*31 + b)*31
        // + c.
        val areEqual = compared.a == a && compared.b === b && compared.c == c
        return areEqual
    }

    override fun hashCode(): Int {
        var result = a.hashCode() * 31 + b.hashCode()
        result = result * 31 + c.hashCode()
        return result
    }
}
