// Stand-in for a bundled library's callback waiting for a value, handed in by the caller.
package E6

fun interface c_2 {
    fun a(value: Any?)
}
