/*
 * Groups small Int helpers in a companion object; only intEquals and identity are Java static
 * methods.
 */
package intutils

abstract class IntUtils {
    companion object Constants {
        @JvmStatic
        fun intEquals(a: Int, b: Int) = a == b
        fun getFirstValue() = IntValues.getFirstValue()
        fun getSecondValue() = IntValues.getSecondValue()
        @JvmStatic
        fun identity(value: Int) = value
    }

}
