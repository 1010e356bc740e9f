// Stand-in for Flutter's method and message channel interfaces.
package H5

// A reply to a message: the same interface as B.h_2.
typealias c_2 = B.h_2

interface b_2 {
    fun i(message: Any?, reply: B.h_2)
}

class n_2(val a: String, val b: Any?)

interface p_2 {
    fun success(value: Any?)
    fun error(code: String, message: String?, details: Any?)
}

interface o_2 {
    fun onMethodCall(call: n_2, result: p_2)
}
